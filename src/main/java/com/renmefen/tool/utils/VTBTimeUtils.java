package com.renmefen.tool.utils;

public class VTBTimeUtils {

    /**
     * The current time in milliseconds. Callers use it for time stamps (createTime), differences
     * in milliseconds (DownM3U8Activity's 5000 ms click guard) and unique file-name suffixes.
     */
    public static long currentDateParserLong() {
        return System.currentTimeMillis();
    }
}
