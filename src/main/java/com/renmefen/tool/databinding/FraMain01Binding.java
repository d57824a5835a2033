package com.renmefen.tool.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.gopxz.peedgj.R;

/**
 * The views of R.layout.fra_main_01 that the code uses.
 */
public final class FraMain01Binding {
    private final View rootView;
    public final FrameLayout container5;

    private FraMain01Binding(View rootView) {
        this.rootView = rootView;
        container5 = rootView.findViewById(R.id.container5);
    }

    public View getRoot() {
        return rootView;
    }

    public static FraMain01Binding bind(View rootView) {
        return new FraMain01Binding(rootView);
    }

    /**
     * Sets the listener on the views that take clicks: iv_01, iv_02, iv_03, iv_04, iv_05, iv_06, iv_07.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        rootView.findViewById(R.id.iv_01).setOnClickListener(listener);
        rootView.findViewById(R.id.iv_02).setOnClickListener(listener);
        rootView.findViewById(R.id.iv_03).setOnClickListener(listener);
        rootView.findViewById(R.id.iv_04).setOnClickListener(listener);
        rootView.findViewById(R.id.iv_05).setOnClickListener(listener);
        rootView.findViewById(R.id.iv_06).setOnClickListener(listener);
        rootView.findViewById(R.id.iv_07).setOnClickListener(listener);
    }
}
