// Stand-in for the closed-source com.viterbi.common screen framework: short toasts from any thread.
package com.viterbi.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.viterbi.common.base.VTBApplication;

public class ToastUtils {

    public static void showShort(String msg) {
        Context context = VTBApplication.getInstance() != null ? VTBApplication.getInstance() : Utils.getApp();
        show(context, msg);
    }

    public static void showToastOnUiThread(Context context, String msg) {
        show(context.getApplicationContext(), msg);
    }

    private static void show(Context context, String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
        }
    }
}
