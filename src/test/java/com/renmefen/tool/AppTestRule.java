package com.renmefen.tool;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renmefen.tool.dao.DatabaseManager;
import com.renmefen.tool.server.DataServer;
import com.renmefen.tool.ui.mime.main.MainActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Starts the data server before a test and, after it, stops the server and drops the app's
 * database singleton, so each test starts from an empty database.
 */
public class AppTestRule extends ExternalResource {
    public DataServer server;

    @Override
    protected void before() throws Throwable {
        server = DataServer.start();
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
