package com.vallavel.m3u8.model;

/**
 * Callback to be invoked when downloading...
 */
public interface DownloadCallback extends DownloadStateListener {

    /**
     * Adds running byte and per-segment progress and a final success call to the start and
     * failure hooks.
     */
    void onProgress(long fragmentSize);

    void onTsDownloaded(long fragmentLength, int curr, int total);

    void onSuccess();

}
