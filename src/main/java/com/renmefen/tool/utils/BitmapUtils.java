package com.renmefen.tool.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

public class BitmapUtils {

    /**
     * Asks the media scanner to index the file at path so the gallery shows it.
     */
    public static void ablumUpdate(Context context, String path) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }
}
