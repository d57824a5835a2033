package com.vallavel.m3u8.model;

/**
 * Callback to be invoked when downloading...
 */
public interface DownloadStateListener {

    /**
     * Shared start and failure hooks; the failure arrives as a Throwable, not text.
     */
    void onStart();

    void onError(Throwable errorMsg);

}
