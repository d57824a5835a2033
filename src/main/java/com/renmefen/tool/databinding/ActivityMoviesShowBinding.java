/*
 * Keeps the views of an already inflated activity_movies_show root, each looked up once by id: a
 * RecyclerView, seven TextViews, three ImageViews including iv_sc, and a FrameLayout.
 * setOnClickListener attaches one listener to iv_back and iv_sc and looks them up again at call
 * time.
 */
package com.renmefen.tool.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gopxz.peedgj.R;

/**
 * The views of R.layout.activity_movies_show that the code uses.
 */
public final class ActivityMoviesShowBinding {
    private final View rootView;
    public final RecyclerView recycler;
    public final ImageView ivImg;
    public final ImageView ivImg02;
    public final TextView tvTitle;
    public final TextView tvContent;
    public final TextView tvType;
    public final TextView tv01;
    public final TextView tv02;
    public final TextView tv03;
    public final TextView tvScore;
    public final ImageView ivSc;
    public final FrameLayout container5;

    private ActivityMoviesShowBinding(View rootView) {
        this.rootView = rootView;
        recycler = rootView.findViewById(R.id.recycler);
        ivImg = rootView.findViewById(R.id.iv_img);
        ivImg02 = rootView.findViewById(R.id.iv_img02);
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvContent = rootView.findViewById(R.id.tv_content);
        tvType = rootView.findViewById(R.id.tv_type);
        tv01 = rootView.findViewById(R.id.tv_01);
        tv02 = rootView.findViewById(R.id.tv_02);
        tv03 = rootView.findViewById(R.id.tv_03);
        tvScore = rootView.findViewById(R.id.tv_score);
        // This is the same view that the listener below is set on, so a caller can change this
        // image and also receive its clicks.
        ivSc = rootView.findViewById(R.id.iv_sc);
        container5 = rootView.findViewById(R.id.container5);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityMoviesShowBinding bind(View rootView) {
        return new ActivityMoviesShowBinding(rootView);
    }

    /**
     * Sets the listener on the views that take clicks: iv_back, iv_sc.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        // iv_back has no field here and is found only for the listener. Both ids must exist under
        // the root, or the call throws NullPointerException, and the one listener must tell the
        // two apart by view id.
        rootView.findViewById(R.id.iv_back).setOnClickListener(listener);
        rootView.findViewById(R.id.iv_sc).setOnClickListener(listener);
    }
}
