/*
 * Walks the wallpaper path from the main screen: categories, then the wallpapers of one category,
 * then the detail screen. The test checks that each step hands the chosen WallpaperEntity on in
 * the "wallpaper" extra. On the detail screen it checks the collect toggle, which is stored
 * through WallpaperDao and survives a new activity built from the same intent. It also checks that
 * saving writes one file under Pictures/dearxy, however often it is pressed. A second test inserts
 * an entity whose image the test server does not have and expects a failure toast and no saved
 * file.
 */
package com.renmefen.tool.ui.mime.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gopxz.peedgj.R;
import com.renmefen.tool.AppTestRule;
import com.renmefen.tool.dao.DatabaseManager;
import com.renmefen.tool.dao.WallpaperDao;
import com.renmefen.tool.entitys.WallpaperEntity;
import com.renmefen.tool.ui.mime.main.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Wallpaper categories -> wallpapers of one -> detail with collect toggle and save. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperListActivity2Test {
    @Rule
    public AppTestRule app = new AppTestRule();

    private final Application ctx = RuntimeEnvironment.getApplication();
    /**
     * The folder the detail screen saves into. Both tests read it back to count saved files.
     */
    private final File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "dearxy");

    @Before
    public void grant() {
        // The save path needs storage permissions, so they are granted before each test.
        shadowOf(ctx).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void categoryThenWallpaperThenDetailCollectsAcrossReopenAndSavesOnce() {
        MainActivity main = AppTestRule.openMain();
        // The iv_05 tile starts the category screen. The started intent is then built into an
        // activity by hand, because Robolectric does not launch it.
        main.findViewById(R.id.iv_05).performClick();
        WallpaperListActivity2 categories = Robolectric.buildActivity(WallpaperListActivity2.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView grid = categories.findViewById(R.id.recycler);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            labels.add(((TextView) item(grid, i).findViewById(R.id.tv_01)).getText().toString());
        }
        // Labels are sorted before the compare, so the test does not depend on the adapter's
        // order.
        Collections.sort(labels);
        assertEquals(Arrays.asList("动漫", "城市", "风景"), labels);

        item(grid, 0).performClick();
        Intent toList = shadowOf(categories).getNextStartedActivity();
        // The category of the tapped tile, used later to check that the detail entity belongs to
        // it.
        String category = ((WallpaperEntity) toList.getSerializableExtra("wallpaper")).getClasses();
        WallpaperListActivity3 wallpapers = Robolectric.buildActivity(WallpaperListActivity3.class, toList).setup().get();
        grid = wallpapers.findViewById(R.id.recycler);
        // The chosen category holds exactly 2 wallpapers in the seeded data.
        assertEquals(2, grid.getAdapter().getItemCount());
        item(grid, 1).performClick();
        Intent toDetail = shadowOf(wallpapers).getNextStartedActivity();
        WallpaperEntity shown = (WallpaperEntity) toDetail.getSerializableExtra("wallpaper");
        assertEquals(category, shown.getClasses());

        ActivityController<WallpaperDetailsActivity> first = Robolectric.buildActivity(WallpaperDetailsActivity.class, toDetail).setup();
        // The entity starts out not collected, so the plain icon shows before the toggle.
        assertIcon(first.get(), R.mipmap.aa_yl_sc);
        first.get().findViewById(R.id.iv_sc).performClick();
        assertIcon(first.get(), R.mipmap.aa_yl_sc2);
        // The toggle is written to the database, not only to the icon.
        assertTrue(dao().query(shown.get_id()).isSc());
        // Destroying the first screen and building a new one from the same intent shows whether
        // the collected state persists.
        first.pause().stop().destroy();

        WallpaperDetailsActivity detail = Robolectric.buildActivity(WallpaperDetailsActivity.class, toDetail).setup().get();
        assertIcon(detail, R.mipmap.aa_yl_sc2);
        // The detail screen shows a loading dialog while it fetches the image. Saving before the
        // dialog closes would find no image.
        AppTestRule.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        detail.findViewById(R.id.tv_down).performClick();
        // The second press must not add a file: the check below expects exactly one.
        detail.findViewById(R.id.tv_down).performClick();
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        File[] files = saved.listFiles();
        assertEquals(1, files.length);
        // The stub server keeps images under this folder, so the URL's last path segment names the
        // served file.
        String served = "stubs/server/data/s1.files.example/images/" + shown.getUrl().substring(shown.getUrl().lastIndexOf('/') + 1);
        // The saved image must have the same width as the served one, so it was not scaled.
        assertEquals(BitmapFactory.decodeFile(served).getWidth(), BitmapFactory.decodeFile(files[0].getPath()).getWidth());
    }

    @Test
    public void failedFetchSaysSoWhenSaving() {
        WallpaperEntity missing = new WallpaperEntity();
        missing.setUrl("http://s1.files.example/images/missing.png");
        missing.setKind("最新静态壁纸");
        missing.setClasses("风景系列");
        dao().insert(Collections.singletonList(missing));
        // The entity is read back from the DAO so that it carries the id the database gave it.
        Intent intent = new Intent(ctx, WallpaperDetailsActivity.class).putExtra("wallpaper", dao().queryByType("最新静态壁纸").get(0));
        WallpaperDetailsActivity detail = Robolectric.buildActivity(WallpaperDetailsActivity.class, intent).setup().get();
        AppTestRule.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        detail.findViewById(R.id.tv_down).performClick();
        assertEquals("图片下载失败,请重新打开", ShadowToast.getTextOfLatestToast());
        // listFiles returns null for a missing folder, so the failed save did not even create
        // Pictures/dearxy.
        assertNull(saved.listFiles());
    }

    private WallpaperDao dao() {
        return DatabaseManager.getInstance(ctx).getWallpaperDao();
    }

    /**
     * A RecyclerView binds only rows near the visible area, so the test scrolls first and idles
     * until the row's holder exists.
     */
    private static android.view.View item(RecyclerView grid, int position) {
        grid.scrollToPosition(position);
        AppTestRule.idleUntil(() -> grid.findViewHolderForAdapterPosition(position) != null);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void assertIcon(WallpaperDetailsActivity detail, int resId) {
        // Robolectric's shadow records the resource a drawable was made from, which shows the
        // collect icon without comparing bitmaps.
        assertEquals(resId, shadowOf(((ImageView) detail.findViewById(R.id.iv_sc)).getDrawable()).getCreatedFromResId());
    }
}
