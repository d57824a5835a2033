// Stand-in for the file-picker library com.kathline.library (ZFile): one file found by FileLoader,
// with what a list row shows; size and date come as display text.
package com.kathline.library.content;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ZFileBean {
    private final String fileName;
    private final String filePath;
    private final String size;
    private final String date;

    public ZFileBean(File file) {
        fileName = file.getName();
        filePath = file.getAbsolutePath();
        size = formatSize(file.length());
        date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(file.lastModified()));
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Size as text in powers of 1024, e.g. "512 B", "1.5 KB", "2.0 MB".
     */
    public String getSize() {
        return size;
    }

    /**
     * Last modified, as "yyyy-MM-dd HH:mm".
     */
    public String getDate() {
        return date;
    }

    private static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.ROOT, "%.1f %s", value, units[unit]);
    }
}
