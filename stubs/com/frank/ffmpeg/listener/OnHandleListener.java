// Stand-in for the FFmpeg wrapper library (com.frank.ffmpeg): what FFmpegHandler.executeSync
// reports while the machine's ffmpeg runs.
package com.frank.ffmpeg.listener;

public interface OnHandleListener {

    void onBegin();

    /**
     * ffmpeg's exit code (0 on success, -1 when it could not be run) and its last output line.
     */
    void onEnd(int resultCode, String resultMsg);

    /**
     * progress in percent of the input's duration, duration in whole seconds.
     */
    void onProgress(int progress, int duration);

    /**
     * One line of ffmpeg's own output.
     */
    void onMsg(String msg);
}
