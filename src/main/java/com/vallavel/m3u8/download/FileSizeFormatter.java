/*
 * Formats byte counts as short readable strings through a lazily created singleton: callers get
 * the instance with getInstance and pass sizes to formatSize, which picks the largest 1024-based
 * unit the value reaches.
 */
package com.vallavel.m3u8.download;

public class FileSizeFormatter {
    private static FileSizeFormatter instance = null;

    private FileSizeFormatter() {
        // 私有化构造函数
    }

    /**
     * 获取单例实例
     */
    public static FileSizeFormatter getInstance() {
        // Locking on the class object keeps two threads from both seeing null and creating
        // separate instances.
        synchronized (FileSizeFormatter.class) {
            if (instance == null) {
                instance = new FileSizeFormatter();
            }
        }
        return instance;
    }

    /**
     * 将以字节为单位的文件大小转换为以GB、MB、KB或B为单位的字符串
     *
     * @param sizeInBytes 文件大小，以字节为单位
     * @return 文件大小的格式化字符串
     */
    public String formatSize(long sizeInBytes) {
        if (sizeInBytes >= 1024 * 1024 * 1024) {
            float sizeInGb = sizeInBytes / (float) (1024 * 1024 * 1024);
            return String.format("%.1f GB", sizeInGb);
        } else if (sizeInBytes >= 1024 * 1024) {
            float sizeInMb = sizeInBytes / (float) (1024 * 1024);
            // Values above 100 drop the decimal, so 157286400 bytes prints "150 MB" while 52428800
            // bytes prints "50.0 MB".
            if (sizeInMb > 100) {
                return String.format("%.0f MB", sizeInMb);
            } else {
                return String.format("%.1f MB", sizeInMb);
            }
        } else if (sizeInBytes >= 1024) {
            float sizeInKb = sizeInBytes / (float) 1024;
            if (sizeInKb > 100) {
                return String.format("%.0f KB", sizeInKb);
            } else {
                return String.format("%.1f KB", sizeInKb);
            }
        } else {
            // Anything under 1024, including negative sizes, prints as a plain integer, so 512
            // gives "512 B".
            return String.format("%d B", sizeInBytes);
        }
    }
}
