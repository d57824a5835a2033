// Stand-in for the file-picker library com.kathline.library (ZFile): scans external storage for
// files with the given extensions.
package com.kathline.library.loader;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.kathline.library.content.ZFileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class FileLoader {
    private final FileLoadListeners.OnLoadListener listener;

    public FileLoader(Context context, FileLoadListeners.OnLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Walks Environment.getExternalStorageDirectory() on a background thread and hands the files
     * whose extension (with or without the dot, any case) is one of these to onLoaded on the main
     * thread.
     */
    public void load(String[] extensions) {
        Set<String> wanted = new HashSet<>();
        for (String extension : extensions) {
            wanted.add((extension.startsWith(".") ? extension.substring(1) : extension).toLowerCase(Locale.ROOT));
        }
        new Thread(() -> {
            List<ZFileBean> found = new ArrayList<>();
            scan(Environment.getExternalStorageDirectory(), wanted, found);
            new Handler(Looper.getMainLooper()).post(() -> listener.onLoaded(found));
        }, "FileLoader").start();
    }

    private static void scan(File dir, Set<String> wanted, List<ZFileBean> found) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file, wanted, found);
            } else {
                String name = file.getName();
                int dot = name.lastIndexOf('.');
                if (dot >= 0 && wanted.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT))) {
                    found.add(new ZFileBean(file));
                }
            }
        }
    }
}
