package com.renmefen.tool.utils;

import java.io.File;

public class FileUtil {

    /**
     * Size in bytes of a file, or of everything under a folder (recursive). A missing file gives 0.
     */
    public static long getFileOrFolderSize(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileOrFolderSize(child);
            }
        }
        return size;
    }
}
