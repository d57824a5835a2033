/*
 * Keeps the masker view and the container FrameLayout of an already inflated activity_launcher
 * root, each found once by id; bind creates no views.
 */
package com.renmefen.tool.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.gopxz.peedgj.R;

/**
 * The views of R.layout.activity_launcher that the code uses.
 */
public final class ActivityLauncherBinding {
    private final View rootView;
    public final View masker;
    public final FrameLayout container;

    private ActivityLauncherBinding(View rootView) {
        this.rootView = rootView;
        // Typed as plain View, so any view class under this id fits.
        masker = rootView.findViewById(R.id.masker);
        container = rootView.findViewById(R.id.container);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityLauncherBinding bind(View rootView) {
        return new ActivityLauncherBinding(rootView);
    }
}
