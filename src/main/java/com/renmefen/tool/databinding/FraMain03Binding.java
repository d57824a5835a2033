package com.renmefen.tool.databinding;

import android.view.View;

/**
 * The views of R.layout.fra_main_03 that the code uses.
 */
public final class FraMain03Binding {
    private final View rootView;

    private FraMain03Binding(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }

    public static FraMain03Binding bind(View rootView) {
        return new FraMain03Binding(rootView);
    }

    /**
     * No view of this layout takes clicks, so the listener is not set anywhere.
     */
    public void setOnClickListener(View.OnClickListener listener) {
    }
}
