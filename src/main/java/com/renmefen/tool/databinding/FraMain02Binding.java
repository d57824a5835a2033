/*
 * Keeps the RecyclerView and the container of an already inflated fra_main_02 root and sets one
 * click listener on iv_01 and tv_more.
 */
package com.renmefen.tool.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gopxz.peedgj.R;

/**
 * The views of R.layout.fra_main_02 that the code uses.
 */
public final class FraMain02Binding {
    private final View rootView;
    public final RecyclerView recycler;
    public final FrameLayout container;

    private FraMain02Binding(View rootView) {
        this.rootView = rootView;
        recycler = rootView.findViewById(R.id.recycler);
        container = rootView.findViewById(R.id.container);
    }

    public View getRoot() {
        return rootView;
    }

    public static FraMain02Binding bind(View rootView) {
        return new FraMain02Binding(rootView);
    }

    /**
     * Sets the listener on the views that take clicks: iv_01, tv_more.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        // Neither clickable view is kept as a field. Both are looked up on each call, a missing
        // one throws NullPointerException, and the shared listener has to tell them apart by view
        // id.
        rootView.findViewById(R.id.iv_01).setOnClickListener(listener);
        rootView.findViewById(R.id.tv_more).setOnClickListener(listener);
    }
}
