package com.renmefen.tool.ui.mime.main;

import static org.junit.Assert.assertEquals;

import androidx.viewpager2.widget.ViewPager2;

import com.gopxz.peedgj.R;
import com.renmefen.tool.AppTestRule;
import com.renmefen.tool.dao.DatabaseManager;
import com.renmefen.tool.dao.WallpaperDao;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 2: the main screen, its three tabs, and the wallpaper table filled once. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public AppTestRule app = new AppTestRule();

    @Test
    public void tabsSwitchPagesAndOnlyTheFirstRunFetches() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.main_page);
        int[][] buttonToPage = {{R.id.rb_two, 1}, {R.id.rb_my, 2}, {R.id.rb_one, 0}};
        for (int[] step : buttonToPage) {
            activity.findViewById(step[0]).performClick();
            assertEquals(step[1], pager.getCurrentItem());
        }

        DatabaseManager db = DatabaseManager.getInstance(activity);
        WallpaperDao dao = db.getWallpaperDao();
        AppTestRule.idleUntil(() -> dao.countByCategory("最新静态壁纸") > 0 && db.getMovieDao().getCount() > 0);
        assertEquals(4, dao.queryByType("表情包大全").size());
        assertEquals(6, dao.queryByType("最新静态壁纸").size());

        Robolectric.buildActivity(MainActivity.class).setup();
        Thread.sleep(500);
        AppTestRule.idleUntil(() -> true);
        assertEquals(10, dao.queryByType("表情包大全").size() + dao.queryByType("最新静态壁纸").size());
        for (String url : new String[]{"http://s1.files.example/moban/biaoqing_bao_data.json",
                "http://s1.files.example/moban/new_wallpaper_data.json",
                "http://s1.files.example/moban/movie_data.json"}) {
            assertEquals(url, 1, app.server.count(url));
        }
    }
}
