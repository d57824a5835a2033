// Stand-in for the closed-source com.viterbi.common screen framework: app folders and saving to the gallery.
package com.viterbi.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class VtbFileUtil {

    /** The folder dir under the app's external files dir, created if missing. */
    public static String getBaseFilePath(Context context, String dir) {
        return getBaseFilePath(context, dir, false);
    }

    /** As getBaseFilePath(Context, String); the flag changes nothing in this stand-in. */
    public static String getBaseFilePath(Context context, String dir, boolean flag) {
        File folder = new File(context.getExternalFilesDir(null), dir);
        folder.mkdirs();
        return folder.getAbsolutePath();
    }

    /** Copies the video into the public Movies folder and scans it; returns the copy's path, null on failure. */
    public static String saveVideoToAlbum(Context context, String path) {
        File source = new File(path);
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        folder.mkdirs();
        File target = new File(folder, source.getName());
        if (!FileUtils.copy(source, target)) {
            return null;
        }
        MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, null, null);
        return target.getAbsolutePath();
    }

    /** Writes bitmap as a JPEG into Pictures/dir/fileName (scanned into the gallery when scan); returns its path, null on failure. */
    public static String saveImageToGalleryJPG(Context context, Bitmap bitmap, String dir, String fileName, boolean scan) {
        if (bitmap == null) {
            return null;
        }
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), dir);
        folder.mkdirs();
        File file = new File(folder, fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        if (scan) {
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        }
        return file.getAbsolutePath();
    }
}
