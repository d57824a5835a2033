/*
 * Fetches an M3U8 playlist over HTTP and parses it into an M3u8Playlist of TsSegment entries,
 * selects the segments inside the playlist's limit range by sequence number, and concatenates the
 * matching segment files into one output file. parseM3u8 produces the playlist, getLimitTsList
 * filters it, and mergeTs writes the result, expecting each segment already saved under
 * parentFileUrl by its file name. deleteRecursively and copyFile are standalone file helpers.
 */
package com.vallavel.m3u8.download;

import common.util.io.core.FileUtils2;
import common.util.io.core.IoUtils;

import android.util.Log;

import com.vallavel.m3u8.model.M3u8Playlist;
import com.vallavel.m3u8.model.TsSegment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class M3u8Utils {
    public static void mergeTs(M3u8Playlist m3u8Playlist, String newFilePath, String parentFileUrl) throws IOException {
        List<TsSegment> list = getLimitTsList(m3u8Playlist);
        File file = new File(newFilePath);
        // FileOutputStream truncates any existing file at newFilePath, and try-with-resources
        // closes it even when a copy throws.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            for (TsSegment ts : list) {
                File tsFile = new File(parentFileUrl, ts.getFileName());
                // A segment whose file is absent is skipped without error, so the merged output
                // simply lacks that part.
                if (tsFile.isFile() && tsFile.exists()) {
                    IoUtils.copy(new FileInputStream(tsFile), fos);
                }
            }
        }
    }

    public  static void deleteRecursively(File file) {
        if (file.exists()){
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                // Children go first because File.delete removes a directory only when it is empty.
                for (int i = 0; i < files.length; i++) {
                    deleteRecursively(files[i]);
                }
                file.delete();
            }
        }
    }

    public static List<TsSegment> getLimitTsList(M3u8Playlist m3u8Playlist) {
        List<TsSegment> segList = new ArrayList<>();
        // 限定范围超出播放列表范围时返回全部ts
        if (m3u8Playlist.getLimitStartTime() != -1 && m3u8Playlist.getLimitStartTime() < m3u8Playlist.getStartTime() || m3u8Playlist.getLimitEndTime() > m3u8Playlist.getEndTime()) {
            return m3u8Playlist.getTsList();
        }
        // Both limits unset, or an end not after the start, also yields the whole list; for
        // example start 5 with end 5 returns every segment.
        if (m3u8Playlist.getLimitStartTime() == -1 && m3u8Playlist.getLimitEndTime() == -1 || m3u8Playlist.getLimitEndTime() <= m3u8Playlist.getLimitStartTime()) {
            segList = m3u8Playlist.getTsList();
        } else if (m3u8Playlist.getLimitStartTime() == -1 && m3u8Playlist.getLimitEndTime() > -1) {
            List<TsSegment> full = m3u8Playlist.getTsList();
            for (TsSegment ts : full) {
                // Limits are compared with getSequence, the number in the segment name, so an end
                // of 3 keeps 0.ts through 3.ts.
                if (ts.getSequence() <= m3u8Playlist.getLimitEndTime()) {
                    segList.add(ts);
                }
            }
        } else if (m3u8Playlist.getLimitStartTime() > -1 && m3u8Playlist.getLimitEndTime() == -1) {
            List<TsSegment> full = m3u8Playlist.getTsList();
            for (TsSegment ts : full) {
                if (ts.getSequence() >= m3u8Playlist.getLimitStartTime()) {
                    segList.add(ts);
                }
            }
        } else {
            List<TsSegment> full = m3u8Playlist.getTsList();
            for (TsSegment ts : full) {
                // Both bounds are inclusive: start 2 and end 4 keep 2.ts, 3.ts and 4.ts.
                if (m3u8Playlist.getLimitStartTime() <= ts.getSequence() && ts.getSequence() <= m3u8Playlist.getLimitEndTime()) {
                    segList.add(ts);
                }
            }
        }
        Log.e("hdltag", "getLimitM3U8Ts(MUtils.java:152):" + segList);
        return segList;
    }

    public static M3u8Playlist parseM3u8(String url) throws IOException {
        // 建立网络连接
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Any response other than 200 makes the method return null instead of a playlist.
        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {

            //处理重定向
            String realUrl = conn.getURL().toString();

            // 获取网络连接输入流
            BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));

            String line;
            // seconds carries the latest #EXTINF duration to the next segment line and is reset to
            // 0 once used.
            float seconds = 0f;
            // Keeps everything through the last slash, so a URL ending in /a/index.m3u8 gives a
            // prefix ending in /a/.
            String prefix = realUrl.substring(0, realUrl.lastIndexOf("/") + 1);
            M3u8Playlist m3u8 = new M3u8Playlist();
            m3u8.setBasePath(prefix);

            // 获取各个ts文件的地址以及对应时间
            while ((line = br.readLine()) != null) {
                // 不包含#的就是ts文件名
                if (line.startsWith("#") || line.trim().isEmpty()) {
                    if (line.startsWith("#EXTINF:")) { //以"#EXTINF:"开头时，该行记录ts文件的播放时间
                        // Drops the 8-character "#EXTINF:" tag and everything from the comma
                        // on, so "#EXTINF:9.5," and "#EXTINF:9.5,Title" give 9.5.
                        line = line.substring(8);
                        if (line.contains(",")) {
                            line = line.substring(0, line.indexOf(","));
                        }
                        // A non-numeric duration makes parseFloat throw NumberFormatException,
                        // which propagates out of this method.
                        seconds = Float.parseFloat(line);
                    }
                } else if (line.endsWith("m3u8")) {
                    // A line ending in m3u8 names a nested playlist; parsing restarts on it
                    // relative to the current prefix, and its result replaces everything gathered
                    // so far.
                    br.close();
                    return parseM3u8(prefix + line);
                } else {
                    // Any other line is a segment URI, stored exactly as written, whether relative
                    // or absolute.
                    m3u8.addTs(new TsSegment(line, seconds));
                    seconds = 0f;
                }
            }
            br.close();
            return m3u8;
        }
        return null;
    }

    /** Returns false when the copy failed. */
    public static boolean copyFile(String source, String sink) {
        try {
            FileUtils2.copyFile(new File(source), new File(sink));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

}
