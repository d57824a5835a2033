/*
 * Keeps a TextView, an ExoPlayer PlayerView and an ImageView of an already inflated
 * vbv_activity_video_show root, and sets one click listener on tv_button.
 */
package com.renmefen.tool.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;

import com.gopxz.peedgj.R;

/**
 * The views of R.layout.vbv_activity_video_show that the code uses.
 */
public final class VbvActivityVideoShowBinding {
    private final View rootView;
    public final TextView tv01;
    public final PlayerView playerView;
    public final ImageView iv;

    private VbvActivityVideoShowBinding(View rootView) {
        this.rootView = rootView;
        // tv_01 is kept as a field but takes no click here; tv_button is the only clickable view
        // this binding wires.
        tv01 = rootView.findViewById(R.id.tv_01);
        playerView = rootView.findViewById(R.id.player_view);
        iv = rootView.findViewById(R.id.iv);
    }

    public View getRoot() {
        return rootView;
    }

    public static VbvActivityVideoShowBinding bind(View rootView) {
        return new VbvActivityVideoShowBinding(rootView);
    }

    /**
     * Sets the listener on the views that take clicks: tv_button.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        // tv_button is looked up on each call, so a root without it throws NullPointerException.
        rootView.findViewById(R.id.tv_button).setOnClickListener(listener);
    }
}
