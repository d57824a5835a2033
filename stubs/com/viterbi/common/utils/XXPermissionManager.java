// Stand-in for the closed-source com.viterbi.common screen framework: runtime permissions behind a confirm prompt.
package com.viterbi.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.viterbi.common.widget.dialog.ConfirmDialog;

/**
 * All granted: the listener hears true at once. Otherwise a ConfirmDialog (title, msg); cancel: false;
 * confirm: the system request (all-files access: its settings page), then true when all are granted;
 * on refusal the prompt is shown as a toast. The three flags change nothing in this stand-in.
 */
public class XXPermissionManager {
    private static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

    public interface PermissionListener {
        void requestResult(boolean granted);
    }

    public static void requestPersmissionsOnConfirmPopupPrompt(Fragment fragment, boolean flag1, boolean flag2, String title, String msg,
                                                               boolean flag3, String prompt, PermissionListener listener, String... permissions) {
        requestPersmissionsOnConfirmPopupPrompt(fragment.requireActivity(), flag1, flag2, title, msg, flag3, prompt, listener, permissions);
    }

    /** context must be a FragmentActivity. */
    public static void requestPersmissionsOnConfirmPopupPrompt(Context context, boolean flag1, boolean flag2, String title, String msg,
                                                               boolean flag3, String prompt, PermissionListener listener, String... permissions) {
        if (isGranted(context, permissions)) {
            listener.requestResult(true);
            return;
        }
        new ConfirmDialog(context, title, msg, new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void confirm() {
                RequestFragment fragment = new RequestFragment();
                fragment.listener = listener;
                fragment.permissions = permissions;
                fragment.prompt = prompt;
                ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                        .add(fragment, "XXPermissionManager").commitAllowingStateLoss();
            }

            @Override
            public void cancel() {
                listener.requestResult(false);
            }
        }).show();
    }

    static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            boolean granted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
                    || (MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager(Environment.getExternalStorageDirectory()));
            if (!granted) {
                return false;
            }
        }
        return true;
    }

    /** Headless fragment that makes the system request and receives its result. */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 1021;
        PermissionListener listener;
        String[] permissions;
        String prompt;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) { // recreated by the system: the caller is gone
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && java.util.Arrays.asList(permissions).contains(MANAGE_EXTERNAL_STORAGE)) {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + requireContext().getPackageName())), REQUEST_CODE);
            } else {
                requestPermissions(permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            deliver();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            deliver();
        }

        private void deliver() {
            boolean granted = isGranted(requireContext(), permissions);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!granted && !TextUtils.isEmpty(prompt)) {
                ToastUtils.showShort(prompt);
            }
            listener.requestResult(granted);
        }
    }
}
