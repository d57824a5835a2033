package com.renmefen.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.renmefen.tool.dao.DatabaseManager;
import com.renmefen.tool.server.DataServer;
import com.renmefen.tool.ui.mime.main.MainActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Starts the data server before a test and, after it, stops the server and drops the app's
 * database singleton, so each test starts from an empty database. Each test starts as a fresh
 * install: all-files access at the app-op default (this host's default is allowed).
 */
public class AppTestRule extends ExternalResource {
    public DataServer server;

    @Override
    protected void before() throws Throwable {
        server = DataServer.start();
        allFilesAccess(AppOpsManager.MODE_DEFAULT);
    }

    private static void allFilesAccess(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    /**
     * The all-files access prompt (showing text) after a press on button: 取消 starts nothing; a
     * second press, then confirmAllFilesPrompt granting access.
     */
    public static void grantAllFilesThroughPrompt(Activity activity, View button, String text) {
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(text, shadowOf(prompt).getMessage().toString());
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idleUntil(() -> true);
        assertNull(shadowOf(activity).getNextStartedActivity());
        button.performClick();
        confirmAllFilesPrompt(activity, true);
    }

    /** 确定 on the showing all-files prompt: the app's settings page, access granted there or not, back. */
    public static void confirmAllFilesPrompt(Activity activity, boolean grant) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> true);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        assertEquals("package:com.gopxz.peedgj", settings.getDataString());
        if (grant) {
            allFilesAccess(AppOpsManager.MODE_ALLOWED);
        }
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        idleUntil(() -> true);
    }

    @Override
    protected void after() {
        server.stop();
        try {
            Field instance = DatabaseManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (background work: Rx, Glide, threads). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 20 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens MainActivity and idles until its first-run fetches are stored (wallpapers of both
     * kinds, movies), so no late delivery reaches the next test.
     */
    public static MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DatabaseManager db = DatabaseManager.getInstance(main);
        idleUntil(() -> db.getWallpaperDao().countByCategory("表情包大全") > 0
                && db.getWallpaperDao().countByCategory("最新静态壁纸") > 0 && db.getMovieDao().getCount() > 0);
        return main;
    }
}
