/*
 * Checks that MainActivity's three tab buttons switch the ViewPager2 pages. It also checks that
 * the first run fills the wallpaper table with fixed rows in insertion order. Finally, it checks
 * that a second MainActivity subscribes to no Observable, so each of the three remote lists is
 * fetched only once in total.
 */
package com.renmefen.tool.ui.mime.main;

import static org.junit.Assert.assertEquals;

import androidx.viewpager2.widget.ViewPager2;

import com.gopxz.peedgj.R;
import com.renmefen.tool.AppTestRule;
import com.renmefen.tool.dao.DatabaseManager;
import com.renmefen.tool.dao.WallpaperDao;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main screen, its three tabs, and the wallpaper table filled once. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public AppTestRule app = new AppTestRule();

    @Test
    public void tabsSwitchPagesAndOnlyTheFirstRunFetchesFirstListFirst() {
        MainActivity activity = AppTestRule.openMain();
        ViewPager2 pager = activity.findViewById(R.id.main_page);
        // Each pair is a button id and its expected page index, and the walk ends back on page 0.
        int[][] buttonToPage = {{R.id.rb_two, 1}, {R.id.rb_my, 2}, {R.id.rb_one, 0}};
        for (int[] step : buttonToPage) {
            activity.findViewById(step[0]).performClick();
            assertEquals(step[1], pager.getCurrentItem());
        }

        // Rows in insertion order: the emoji list, then the new wallpapers, each in its file's order.
        WallpaperDao dao = DatabaseManager.getInstance(activity).getWallpaperDao();
        List<String> names = new ArrayList<>();
        // Ids are read upward from 1 until query returns null, which assumes the rows have
        // contiguous ids starting at 1.
        for (long id = 1; dao.query(id) != null; id++) {
            names.add(dao.query(id).getName());
        }
        // The first two names come from the emoji list and the remaining eight from the new
        // wallpaper list.
        assertEquals(Arrays.asList("开心", "冒泡", "粉色", "绿色", "湖光", "远山", "星空", "晚霞", "街灯", "高楼"), names);

        int[] subscribed = {0};
        // The hook counts every Observable subscription made while the second activity is set up,
        // and returns the observer unchanged so behaviour is unaffected.
        RxJavaPlugins.setOnObservableSubscribe((observable, observer) -> {
            subscribed[0]++;
            return observer;
        });
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
        } finally {
            // The reset sits in finally so the hook cannot leak into later tests even when setup
            // throws.
            RxJavaPlugins.reset();
        }
        assertEquals(0, subscribed[0]);
        for (String url : new String[]{"https://s1.files.example/moban/biaoqing_bao_data.json",
                "https://s1.files.example/moban/new_wallpaper_data.json",
                "https://s1.files.example/moban/movie_data.json"}) {
            // Each URL must have been requested exactly once across both activities, with the URL
            // shown as the failure message.
            assertEquals(url, 1, app.server.count(url));
        }
    }
}
