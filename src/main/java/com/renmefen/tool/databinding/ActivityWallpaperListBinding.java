/*
 * Keeps the RecyclerView, the container FrameLayout and textView2 of an already inflated
 * activity_wallpaper_list root, each found once by id in the private constructor that bind calls.
 */
package com.renmefen.tool.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gopxz.peedgj.R;

/**
 * The views of R.layout.activity_wallpaper_list that the code uses.
 */
public final class ActivityWallpaperListBinding {
    private final View rootView;
    public final RecyclerView recycler;
    public final FrameLayout container;
    public final TextView textView2;

    private ActivityWallpaperListBinding(View rootView) {
        this.rootView = rootView;
        recycler = rootView.findViewById(R.id.recycler);
        container = rootView.findViewById(R.id.container);
        // Assigning to a TextView field casts the found view, so a different view class under this
        // id throws ClassCastException.
        textView2 = rootView.findViewById(R.id.textView2);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityWallpaperListBinding bind(View rootView) {
        return new ActivityWallpaperListBinding(rootView);
    }
}
