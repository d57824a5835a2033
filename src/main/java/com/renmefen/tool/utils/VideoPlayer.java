/*
 * Wraps a SimpleExoPlayer and reports progress through a Runnable on a main-looper Handler.
 * Whenever playback starts, onIsPlayingChanged starts the loop, which reports position, buffer and
 * duration about every 1000 ms and stops itself once the player is no longer playing. After each
 * initMediaSource, the first transition to STATE_READY also reports the duration once. release()
 * ends the loop before releasing the player.
 */
package com.renmefen.tool.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * A SimpleExoPlayer with play/pause, a media source from a path, and progress reports every second
 * while playing.
 */
public class VideoPlayer {

    public interface OnProgressUpdateListener {
        void onFirstTimeUpdate(long duration, long bufferedPosition);

        void onProgressUpdate(long currentDuration, long bufferedPosition, long duration);
    }

    private static final long UPDATE_INTERVAL_MS = 1000;

    private final SimpleExoPlayer player;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnProgressUpdateListener updateListener;
    /**
     * Reset by initMediaSource, so each new source gets exactly one onFirstTimeUpdate.
     */
    private boolean firstTimeReported;

    private final Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            // A report is sent at once when playback starts, then about once per interval.
            if (updateListener != null) {
                updateListener.onProgressUpdate(player.getCurrentPosition(), player.getBufferedPosition(), player.getDuration());
            }
            // The runnable posts itself again only while the player is playing, so the loop ends
            // on its own when playback pauses or ends.
            if (player.isPlaying()) {
                handler.postDelayed(this, UPDATE_INTERVAL_MS);
            }
        }
    };

    public VideoPlayer(Context context) {
        player = new SimpleExoPlayer.Builder(context).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY && !firstTimeReported) {
                    firstTimeReported = true;
                    if (updateListener != null) {
                        updateListener.onFirstTimeUpdate(player.getDuration(), player.getBufferedPosition());
                    }
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // Removing any pending post first means two loops never run at the same time, even
                // if the playing flag flips quickly.
                handler.removeCallbacks(updateRunnable);
                if (isPlaying) {
                    handler.post(updateRunnable);
                }
            }
        });
    }

    public Player getPlayer() {
        return player;
    }

    /**
     * Loads the file (or uri) at path and prepares it; playback starts once play(true) is set.
     */
    public void initMediaSource(Context context, String path) {
        firstTimeReported = false;
        player.setMediaItem(MediaItem.fromUri(path));
        player.prepare();
    }

    public void play(boolean play) {
        player.setPlayWhenReady(play);
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void setUpdateListener(OnProgressUpdateListener listener) {
        this.updateListener = listener;
    }

    public void release() {
        // The loop is stopped before the player is released, so the runnable never queries a
        // released player.
        handler.removeCallbacks(updateRunnable);
        updateListener = null;
        player.release();
    }
}
