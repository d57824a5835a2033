/*
 * Shows a VideoView's playback position as a horizontal progress bar. A self-reposting Runnable on
 * the main looper sets max to the video duration and progress to the current position about every
 * 500 ms. The loop runs only while a video view is bound and the bar is attached; setVideoView and
 * onDetachedFromWindow cancel pending posts.
 */
package com.renmefen.tool.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.VideoView;

/**
 * A horizontal progress bar that follows the playback position of a VideoView, checked twice a
 * second while the bar is attached to a window.
 */
public class VideoProgressBar extends ProgressBar {

    private static final long INTERVAL_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private VideoView videoView;

    /**
     * The runnable always posts itself again, so only removeCallbacks stops it.
     */
    private final Runnable update = new Runnable() {
        @Override
        public void run() {
            int duration = videoView.getDuration();
            // VideoView reports a duration of -1 until the video is prepared, so the bar is left
            // unchanged until then. Max is in milliseconds: a 90000 ms video at 45000 ms fills
            // half the bar.
            if (duration > 0) {
                setMax(duration);
                setProgress(videoView.getCurrentPosition());
            }
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public VideoProgressBar(Context context) {
        this(context, null);
    }

    public VideoProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void setVideoView(VideoView videoView) {
        this.videoView = videoView;
        // A pending update is cancelled first, so binding again never starts a second loop.
        handler.removeCallbacks(update);
        if (isAttachedToWindow()) {
            handler.post(update);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Nothing starts until a video view has been bound.
        if (videoView != null) {
            handler.post(update);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(update);
        super.onDetachedFromWindow();
    }
}
