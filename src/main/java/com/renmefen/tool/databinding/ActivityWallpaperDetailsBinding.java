/*
 * Keeps two images of an already inflated activity_wallpaper_details root and wires one click
 * listener to iv_back, iv_sc and tv_down.
 */
package com.renmefen.tool.databinding;

import android.view.View;
import android.widget.ImageView;

import com.gopxz.peedgj.R;

/**
 * The views of R.layout.activity_wallpaper_details that the code uses.
 */
public final class ActivityWallpaperDetailsBinding {
    private final View rootView;
    public final ImageView ivSc;
    public final ImageView ivDetails;

    private ActivityWallpaperDetailsBinding(View rootView) {
        this.rootView = rootView;
        ivSc = rootView.findViewById(R.id.iv_sc);
        ivDetails = rootView.findViewById(R.id.iv_details);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityWallpaperDetailsBinding bind(View rootView) {
        return new ActivityWallpaperDetailsBinding(rootView);
    }

    /**
     * Sets the listener on the views that take clicks: iv_back, iv_sc, tv_down.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        // These views are looked up on each call, and only iv_sc is also a field. A missing id
        // throws NullPointerException, and the shared listener must tell the three apart by view
        // id.
        rootView.findViewById(R.id.iv_back).setOnClickListener(listener);
        rootView.findViewById(R.id.iv_sc).setOnClickListener(listener);
        rootView.findViewById(R.id.tv_down).setOnClickListener(listener);
    }
}
