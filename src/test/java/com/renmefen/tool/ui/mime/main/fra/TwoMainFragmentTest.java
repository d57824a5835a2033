/*
 * Walks the movies tab from the fetch to the detail page. Opening rb_two resolves the movie data
 * id once, stores twelve rows with counts in fixed ranges, and lists the first ten. The test lays
 * out the RecyclerView so its first row exists and can be tapped. It opens MoviesShowActivity from
 * that row and toggles collection in the database, checking the stored state on a reopened page.
 * It then opens the "more" list, which shows all twelve.
 */
package com.renmefen.tool.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gopxz.peedgj.R;
import com.renmefen.tool.AppTestRule;
import com.renmefen.tool.dao.DatabaseManager;
import com.renmefen.tool.dao.MovieCollectionDao;
import com.renmefen.tool.entitys.MovieEntity;
import com.renmefen.tool.ui.mime.main.MainActivity;
import com.renmefen.tool.ui.mime.movies.MoviesMoreActivity;
import com.renmefen.tool.ui.mime.movies.MoviesShowActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The movies tab, the movie page with its collect toggle, and "more". */
@RunWith(RobolectricTestRunner.class)
public class TwoMainFragmentTest {
    @Rule
    public AppTestRule app = new AppTestRule();

    @Test
    public void moviesAreFetchedStoredAndShownThenOpenWithAStoredCollectToggleAndMoreListsAll() {
        MainActivity main = AppTestRule.openMain();
        main.findViewById(R.id.rb_two).performClick();
        DatabaseManager db = DatabaseManager.getInstance(main);
        // The data id lookup is made exactly once when the tab opens.
        assertEquals(1, app.server.count("https://resource.files.example/data/getOssUrlByDataId?dataId=UUGJJOKH985987956617785344"));
        List<MovieEntity> all = db.getMovieDao().getAllMovies();
        assertEquals(12, all.size());
        for (MovieEntity m : all) {
            // Both ranges include their bounds: collection counts run from 3000 to 100000, and
            // airplay from 100000 to 1000000.
            assertTrue(m.getCollectionCount() >= 3000 && m.getCollectionCount() <= 100000);
            assertTrue(m.getAirplay() >= 100000 && m.getAirplay() <= 1000000);
        }
        View tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TwoMainFragment).findFirst().get().getView();
        RecyclerView list = tab.findViewById(R.id.recycler);
        // The tab shows ten of the twelve stored movies.
        assertEquals(10, list.getAdapter().getItemCount());

        // Measuring and laying out at 720x2000 pixels creates the view holders, without which
        // findViewHolderForAdapterPosition(0) returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent show = shadowOf(main).getNextStartedActivity();
        assertEquals(MoviesShowActivity.class.getName(), show.getComponent().getClassName());
        MovieEntity movie = all.get(0);
        MoviesShowActivity page = Robolectric.buildActivity(MoviesShowActivity.class, show).setup().get();
        assertEquals(movie.getTitle(), ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // The type label shows only the first two characters of the stored type.
        assertEquals(movie.getType().substring(0, 2), ((TextView) page.findViewById(R.id.tv_03)).getText().toString());
        assertEquals(10, ((RecyclerView) page.findViewById(R.id.recycler)).getAdapter().getItemCount());

        MovieCollectionDao collections = db.getMovieCollectionDao();
        // The first tap stores a collection row under the movie's _id.
        page.findViewById(R.id.iv_sc).performClick();
        assertNotNull(collections.query(movie.get_id()));
        // A reopened page must read the stored row and show the ic_sc icon, which is identified
        // through the resource id the drawable was made from. Tapping it again deletes the row.
        MoviesShowActivity reopened = Robolectric.buildActivity(MoviesShowActivity.class, show).setup().get();
        ImageView collect = reopened.findViewById(R.id.iv_sc);
        assertEquals(R.mipmap.ic_sc, shadowOf(collect.getDrawable()).getCreatedFromResId());
        collect.performClick();
        assertNull(collections.query(movie.get_id()));

        // The "more" link opens the full list, which is built from the intent and must show all
        // twelve movies.
        tab.findViewById(R.id.tv_more).performClick();
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(MoviesMoreActivity.class.getName(), more.getComponent().getClassName());
        MoviesMoreActivity moreList = Robolectric.buildActivity(MoviesMoreActivity.class, more).setup().get();
        assertEquals(12, ((RecyclerView) moreList.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }
}
