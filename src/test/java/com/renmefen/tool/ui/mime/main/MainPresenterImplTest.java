/*
 * Exercises MainPresenterImpl against DataServer instances that serve a private copy of the stub
 * data folder. This lets a test delete a file or an id without touching the shared stubs. A
 * recording MainView collects every wallpaper list it is handed. One test removes the
 * new-wallpaper file and expects nothing to be delivered once the 404 toast appears. The other
 * removes the movie data id and expects the server's message toast, an empty movie table and an
 * empty list on the movies tab.
 */
package com.renmefen.tool.ui.mime.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.gopxz.peedgj.R;
import com.renmefen.tool.AppTestRule;
import com.renmefen.tool.dao.DatabaseManager;
import com.renmefen.tool.entitys.MovieEntity;
import com.renmefen.tool.entitys.WallpaperEntity;
import com.renmefen.tool.server.DataServer;
import com.renmefen.tool.ui.mime.main.fra.TwoMainFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** loadWallpapers when one list fails, and the not-10000 branch of loadMovies. */
@RunWith(RobolectricTestRunner.class)
public class MainPresenterImplTest {
    /**
     * Resolved against the working directory of the test run.
     */
    private static final Path DATA = Paths.get("stubs/server/data");
    /**
     * The data id whose lines are removed from dataids.properties, matched by prefix.
     */
    private static final String MOVIE_ID = "UUGJJOKH985987956617785344";

    @Rule
    public AppTestRule app = new AppTestRule();
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Each getWallpaperSuccess call appends its list here, so an empty record means no delivery at
     * all.
     */
    private final List<List<WallpaperEntity>> delivered = new ArrayList<>();
    /**
     * Only the wallpaper callback records anything, and the other callbacks are left empty.
     */
    private final MainView view = new MainView() {
        public void getSentencesSuccess() {}
        public void getWallpaperSuccess(List<WallpaperEntity> list) { delivered.add(list); }
        public void queryMovieJsonSuccess(List<MovieEntity> list) {}
        public void showLoadingDialog() {}
        public void hideLoading() {}
    };

    // Its own test: the client's pooled connection to the rule's server would outlive a proxy change.
    @Test
    public void loadWallpapersDeliversNothingWhenOneListFails() throws IOException {
        File data = dataCopy();
        Files.delete(data.toPath().resolve("s1.files.example/moban/new_wallpaper_data.json"));
        DataServer server = DataServer.start(data);
        try {
            // The presenter is driven directly with the recording view, with no activity involved.
            new MainPresenterImpl(view).loadWallpapers();
            // String.valueOf turns a missing toast (null) into the text "null", so contains can be
            // called safely before any toast has appeared.
            AppTestRule.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("404"));
            // The emoji list was still fetched once, yet nothing reached the view, so one failed
            // list stops both from being delivered.
            assertEquals(1, server.count("https://s1.files.example/moban/biaoqing_bao_data.json"));
            assertTrue(delivered.isEmpty());
        } finally {
            server.stop();
        }
    }

    @Test
    public void unknownMovieDataIdShowsTheServerMessageAndStoresNothing() throws IOException {
        File data = dataCopy();
        Path ids = data.toPath().resolve("dataids.properties");
        // The file is rewritten with every other line kept in its original order.
        Files.write(ids, Files.readAllLines(ids, StandardCharsets.UTF_8).stream()
                .filter(line -> !line.startsWith(MOVIE_ID)).collect(Collectors.toList()), StandardCharsets.UTF_8);
        DataServer server = DataServer.start(data);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.rb_two).performClick();
            DatabaseManager db = DatabaseManager.getInstance(main);
            // The wait covers both the failure toast and the stored static wallpapers, so the
            // asserts run only after both loads have settled.
            AppTestRule.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null
                    && db.getWallpaperDao().countByCategory("最新静态壁纸") > 0);
            assertEquals("数据不存在: " + MOVIE_ID, ShadowToast.getTextOfLatestToast());
            assertEquals(0, db.getMovieDao().getCount());
            // With the id unresolved, the movie JSON itself is never requested.
            assertEquals(0, server.count("https://s1.files.example/moban/movie_data.json"));
            RecyclerView list = main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof TwoMainFragment).findFirst().get().getView().findViewById(R.id.recycler);
            // The movies tab's list stays empty.
            assertEquals(0, list.getAdapter().getItemCount());
        } finally {
            server.stop();
        }
    }

    /** A copy of the data folder, to be changed and served by a DataServer of its own. */
    private File dataCopy() throws IOException {
        // newFolder creates a data folder under the rule's temporary directory, which the rule
        // removes after the test.
        Path to = tmp.newFolder("data").toPath();
        try (Stream<Path> files = Files.walk(DATA)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                // The relative path goes through toString so it is resolved against the target's
                // own file system.
                Path target = to.resolve(DATA.relativize(p).toString());
                // Files.walk lists a directory before its contents, so parent folders exist before
                // files are copied into them.
                if (Files.isDirectory(p)) Files.createDirectories(target);
                else Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return to.toFile();
    }
}
