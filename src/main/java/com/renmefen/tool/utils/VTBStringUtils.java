package com.renmefen.tool.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.vallavel.m3u8.download.FileSizeFormatter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VTBStringUtils {

    /**
     * The file path of a picked item: its real path, else the path PictureSelector made available
     * (cropped/compressed/original).
     */
    public static String getPictureSelectorPath(Context context, LocalMedia media) {
        String path = media.getRealPath();
        if (TextUtils.isEmpty(path)) {
            path = media.getAvailablePath();
        }
        return path;
    }

    /**
     * Text shown when a permission was refused for good and has to be granted in the settings.
     */
    public static String getPersmissionsPrompt(Context context) {
        CharSequence appName = context.getApplicationInfo().loadLabel(context.getPackageManager());
        return "「" + appName + "」需要相关权限才能使用此功能，请前往设置页面开启权限";
    }

    /**
     * A bitmap of the drawable at its intrinsic size (at least 1x1); null for null.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * A byte count as text, e.g. 1536 -> "1.5 KB".
     */
    public static String getFileSize(long size) {
        return FileSizeFormatter.getInstance().formatSize(size);
    }

    /**
     * Deletes the image file and its MediaStore row.
     */
    public static void deleteImage(Context context, String path) {
        context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.Media.DATA + "=?", new String[]{path});
        new File(path).delete();
    }

    /**
     * A file name (without extension) from a time in milliseconds given as text, e.g.
     * "1700000000000" -> "20231114_221320" (local time); "" when the text is not a number.
     */
    public static String getSaveFileName(String millis) {
        try {
            return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date(Long.parseLong(millis)));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public static boolean isPathExist(String path) {
        return new File(path).exists();
    }

    /**
     * Fills the %s placeholders of the command template with args, in order. The result is split
     * on spaces when run, so the arguments must not contain spaces.
     */
    public static String getFFmpegCmd(String format, String... args) {
        return String.format(format, (Object[]) args);
    }

    /**
     * The extension of the file name without the dot, e.g. "/a/b.mp4" -> "mp4"; "" if none.
     */
    public static String getFileExtension(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
