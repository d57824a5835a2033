package com.vallavel.m3u8;

import com.vallavel.m3u8.download.M3u8Utils;
import com.vallavel.m3u8.model.DownloadCallback;
import com.vallavel.m3u8.model.M3u8Playlist;
import com.vallavel.m3u8.model.TsSegment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;

/**
 * Download task for M3U8 links. Each download runs on its own thread: the playlist is parsed, every
 * segment is fetched into a folder beside the save path, the segments are merged into the save
 * path and the folder is deleted. All callbacks arrive on that thread. After stop() the task is
 * stopped for good: running downloads end at their next read without a callback.
 */
public class M3u8DownloadTask {
    private final String taskId;
    private String savePath;
    private volatile boolean stopped;

    public M3u8DownloadTask(String taskId) {
        this.taskId = taskId;
    }

    /**
     * Binds the file the merged segments are written to; a download uses the path bound when it
     * starts.
     */
    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getTaskId() {
        return taskId;
    }

    public void download(String url, DownloadCallback callback) {
        final String path = savePath;
        new Thread(() -> download(url, path, callback), "m3u8-" + taskId).start();
    }

    public void stop() {
        stopped = true;
    }

    private void download(String url, String path, DownloadCallback callback) {
        callback.onStart();
        File tsDir = new File(path + "_ts");
        Exception error = null;
        try {
            M3u8Playlist playlist = M3u8Utils.parseM3u8(url);
            if (playlist == null) {
                throw new IOException("playlist not loaded: " + url);
            }
            List<TsSegment> list = M3u8Utils.getLimitTsList(playlist);
            if (!tsDir.isDirectory() && !tsDir.mkdirs()) {
                throw new IOException("cannot create " + tsDir);
            }
            URL base = new URL(playlist.getBasePath());
            byte[] buffer = new byte[8192];
            long total = 0;
            for (int i = 0; i < list.size(); i++) {
                TsSegment ts = list.get(i);
                long size = 0;
                // Segment lines are resolved against the playlist's base path; absolute ones stay.
                try (InputStream in = new URL(base, ts.getUrl()).openStream();
                     OutputStream out = new FileOutputStream(new File(tsDir, ts.getFileName()))) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (stopped) {
                            throw new InterruptedIOException("stopped");
                        }
                        out.write(buffer, 0, n);
                        size += n;
                    }
                }
                total += size;
                callback.onTsDownloaded(size, i + 1, list.size());
                callback.onProgress(total);
            }
            M3u8Utils.mergeTs(playlist, path, tsDir.getPath());
        } catch (Exception e) {
            error = e;
        }
        M3u8Utils.deleteRecursively(tsDir);
        if (stopped) {
            return;
        }
        if (error != null) {
            callback.onError(error);
        } else {
            callback.onSuccess();
        }
    }
}
