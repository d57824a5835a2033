/*
 * A single Robolectric test method that walks the launch flow through to the main screen and then
 * saves what that screen looks like. It first waits for data to be stored, then draws the decor
 * view into a bitmap and walks the view tree for the texts that are visible.
 */
package com.renmefen.tool;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gopxz.peedgj.R;
import com.renmefen.tool.dao.DatabaseManager;
import com.renmefen.tool.ui.mime.launcher.LauncherActivity;
import com.renmefen.tool.ui.mime.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

/**
 * The start: runs the app under Robolectric, its host, with the data server. It launches
 * LauncherActivity, accepts the consent dialog, follows to MainActivity and writes
 * target/main-screen.png and the screen's visible texts to target/main-screen.txt.
 * Not part of the test run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * Starts the data server before the test, then stops it and resets the database singleton
     * afterwards.
     */
    @Rule
    public AppTestRule app = new AppTestRule();

    @Test
    public void start() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Taps the consent button in the dialog the launcher shows, which leads to the next
        // activity being started.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        // Robolectric only records started activities, so the recorded intent is taken and
        // MainActivity is built from it by hand.
        Intent toMain = shadowOf(launcher).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        // Waits for the wallpaper data to be stored, so the screen is drawn with content.
        AppTestRule.idleUntil(() -> DatabaseManager.getInstance(main).getWallpaperDao().countByCategory("最新静态壁纸") > 0);

        View root = main.getWindow().getDecorView();
        // The size comes from the qualifiers: 360 by 640 dp at xhdpi, which is 720 by 1280 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // UTF-8 keeps the Chinese texts readable in the file.
        try (PrintWriter texts = new PrintWriter(new File("target/main-screen.txt"), "UTF-8")) {
            printTexts(root, texts);
        }
        System.out.println("Wrote target/main-screen.png and target/main-screen.txt");
    }

    private static void printTexts(View view, PrintWriter out) {
        // Hidden views, and views with no part on screen, are skipped along with all their
        // children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Only non-empty texts are written, in depth-first order following child index.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), out);
            }
        }
    }
}
