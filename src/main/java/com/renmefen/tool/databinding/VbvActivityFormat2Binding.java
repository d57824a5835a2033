/*
 * Keeps a VideoView, the VideoProgressBar and four RadioButtons of an already inflated
 * vbv_activity_format_2 root, and sets one click listener on tv_01 and tv_02.
 */
package com.renmefen.tool.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.VideoView;

import com.renmefen.tool.widget.VideoProgressBar;

import com.gopxz.peedgj.R;

/**
 * The views of R.layout.vbv_activity_format_2 that the code uses.
 */
public final class VbvActivityFormat2Binding {
    private final View rootView;
    public final VideoView videoView;
    public final VideoProgressBar videoProgress;
    public final RadioButton rb01;
    public final RadioButton rb02;
    public final RadioButton rb03;
    public final RadioButton rb04;

    private VbvActivityFormat2Binding(View rootView) {
        this.rootView = rootView;
        videoView = rootView.findViewById(R.id.video_view);
        videoProgress = rootView.findViewById(R.id.video_progress);
        // VideoFormats.loadVideoFormats lists mp4, avi, mkv and mov in the order of rb_01 to
        // rb_04, so the button at position i pairs with entry i of that list.
        rb01 = rootView.findViewById(R.id.rb_01);
        rb02 = rootView.findViewById(R.id.rb_02);
        rb03 = rootView.findViewById(R.id.rb_03);
        rb04 = rootView.findViewById(R.id.rb_04);
    }

    public View getRoot() {
        return rootView;
    }

    public static VbvActivityFormat2Binding bind(View rootView) {
        return new VbvActivityFormat2Binding(rootView);
    }

    /**
     * Sets the listener on the views that take clicks: tv_01, tv_02.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        // tv_01 and tv_02 are not kept as fields. They are looked up on each call, and a root
        // lacking either throws NullPointerException.
        rootView.findViewById(R.id.tv_01).setOnClickListener(listener);
        rootView.findViewById(R.id.tv_02).setOnClickListener(listener);
    }
}
