/*
 * Holds one playlist segment's URI and duration; ordering compares URIs as strings, and
 * getSequence derives a numeric index from the name before its last dot.
 */
package com.vallavel.m3u8.model;

import androidx.annotation.NonNull;

public class TsSegment implements Comparable<TsSegment> {
    private String url;
    private float duration;

    public TsSegment(String url, float duration) {
        this.url = url;
        this.duration = duration;
    }

    public String getFileName() {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    @Override
    public int compareTo(@NonNull TsSegment o) {
        // Plain string comparison means 10.ts sorts before 9.ts.
        return this.url.compareTo(o.url);
    }

    public String getUrl() {
        return url;
    }

    public float getDuration() {
        return duration;
    }

    public long getSequence() {
        try {
            // For "12.ts" this yields 12; a URI with a path such as "a/12.ts", non-digits, or no
            // dot at all ends in the catch and yields 0.
            return Long.parseLong(url.substring(0, url.lastIndexOf(".")));
        } catch (Exception e) {
            return 0L;
        }
    }

    @Override
    public String toString() {
        return url + " (" + duration + "sec)";
    }
}
