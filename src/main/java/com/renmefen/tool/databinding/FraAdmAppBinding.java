/*
 * Keeps the RecyclerView and the tv_error TextView of an already inflated fra_adm_app root, both
 * found once by id; getRoot returns that root unchanged.
 */
package com.renmefen.tool.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gopxz.peedgj.R;

/**
 * The views of R.layout.fra_adm_app that the code uses.
 */
public final class FraAdmAppBinding {
    private final View rootView;
    public final RecyclerView recycler;
    public final TextView tvError;

    private FraAdmAppBinding(View rootView) {
        this.rootView = rootView;
        recycler = rootView.findViewById(R.id.recycler);
        // Null if the root lacks tv_error, because findViewById returns null for a missing id.
        tvError = rootView.findViewById(R.id.tv_error);
    }

    public View getRoot() {
        return rootView;
    }

    public static FraAdmAppBinding bind(View rootView) {
        return new FraAdmAppBinding(rootView);
    }
}
