package com.vallavel.m3u8.model;

/**
 * Callback to be invoked when downloading...
 */
public interface M3u8Callback extends DownloadStateListener {

    /**
     * Receives the parsed playlist on top of the start and failure hooks.
     */
    void onM3u8Loaded(M3u8Playlist m3u8);

}
