package com.renmefen.tool.databinding;

import android.view.View;

import com.gopxz.peedgj.R;

/**
 * The views of R.layout.activity_file_manage that the code uses.
 */
public final class ActivityFileManageBinding {
    private final View rootView;

    private ActivityFileManageBinding(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityFileManageBinding bind(View rootView) {
        return new ActivityFileManageBinding(rootView);
    }

    /**
     * Sets the listener on the views that take clicks: iv_01, iv_02, iv_03, iv_04.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        rootView.findViewById(R.id.iv_01).setOnClickListener(listener);
        rootView.findViewById(R.id.iv_02).setOnClickListener(listener);
        rootView.findViewById(R.id.iv_03).setOnClickListener(listener);
        rootView.findViewById(R.id.iv_04).setOnClickListener(listener);
    }
}
