package com.vallavel.m3u8.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A parsed playlist: the base path its segment lines are resolved against and the segments in
 * file order. Start and end are the sequence numbers of the first and last segment (0 when there
 * are none); both limits stay -1 (open), so the whole list is used.
 */
public class M3u8Playlist {
    private String basePath;
    private final List<TsSegment> tsList = new ArrayList<>();
    private long limitStartTime = -1;
    private long limitEndTime = -1;

    public String getBasePath() {
        return basePath;
    }

    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public void addTs(TsSegment ts) {
        tsList.add(ts);
    }

    public List<TsSegment> getTsList() {
        return tsList;
    }

    public long getStartTime() {
        return tsList.isEmpty() ? 0 : tsList.get(0).getSequence();
    }

    public long getEndTime() {
        return tsList.isEmpty() ? 0 : tsList.get(tsList.size() - 1).getSequence();
    }

    public long getLimitStartTime() {
        return limitStartTime;
    }

    public long getLimitEndTime() {
        return limitEndTime;
    }
}
