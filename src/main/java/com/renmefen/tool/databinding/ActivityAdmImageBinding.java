/*
 * Wraps an already inflated activity_adm_image root and keeps its one RecyclerView, found once at
 * construction; getRoot returns the same view bind was given.
 */
package com.renmefen.tool.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gopxz.peedgj.R;

/**
 * The views of R.layout.activity_adm_image that the code uses.
 */
public final class ActivityAdmImageBinding {
    private final View rootView;
    public final RecyclerView recycler;

    private ActivityAdmImageBinding(View rootView) {
        this.rootView = rootView;
        recycler = rootView.findViewById(R.id.recycler);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityAdmImageBinding bind(View rootView) {
        return new ActivityAdmImageBinding(rootView);
    }
}
