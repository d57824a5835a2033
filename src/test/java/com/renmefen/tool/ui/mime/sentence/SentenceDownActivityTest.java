/*
 * Tests the sentence screen opened from the home tile iv_06. The first visit resolves the data id,
 * fetches the sentence JSON, stores six rows and sets the initData flag, while later visits list
 * from the table without fetching. A failed load leaves the flag unset, so the next visit fetches
 * again. Row buttons copy text to the clipboard, toggle collection, save a PNG that is passed to
 * the media scanner, and open a cover dialog. openFromHome, click and dao are package-level
 * helpers that the tests share.
 */
package com.renmefen.tool.ui.mime.sentence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.gopxz.peedgj.R;
import com.renmefen.tool.AppTestRule;
import com.renmefen.tool.dao.DatabaseManager;
import com.renmefen.tool.dao.SentenceDao;
import com.renmefen.tool.entitys.SentenceEntity;
import com.renmefen.tool.server.DataServer;
import com.renmefen.tool.ui.mime.main.MainActivity;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Sentences, from the home tile iv_06. */
@RunWith(RobolectricTestRunner.class)
public class SentenceDownActivityTest {
    /**
     * ID_URL resolves the sentence data id to a file URL, and DATA_URL is the file the stub data
     * maps it to. Each should be requested once per fetch.
     */
    private static final String ID_URL = "https://resource.files.example/data/getOssUrlByDataId?dataId=ISJRUSHJ987804466621460480";
    private static final String DATA_URL = "https://s1.files.example/moban/sentence_data.json";

    @Rule
    public AppTestRule app = new AppTestRule();
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void freshFlag() {
        SPUtils.getInstance().clear(); // SPUtils keeps its preferences across tests
    }

    /** Opens the sentence screen as the home tile does and waits until it lists n rows. */
    static Activity openFromHome(int n) {
        MainActivity main = AppTestRule.openMain();
        main.findViewById(R.id.iv_06).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SentenceDownActivity.class.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(SentenceDownActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_sentence);
        // The wait needs both n items and at least one laid-out child, so click can find bound
        // view holders afterwards.
        AppTestRule.idleUntil(() -> list.getAdapter().getItemCount() == n && list.getChildCount() > 0);
        return activity;
    }

    static void click(Activity activity, int row, int id) {
        RecyclerView list = activity.findViewById(R.id.rv_sentence);
        // The list scrolls to the row and the looper is idled so that row's holder is laid out and
        // bound before it is looked up.
        list.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        // id names a button inside the row's item view: tv_copy, tv_collect, tv_down or iv_cover.
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(id).performClick();
    }

    static SentenceDao dao() {
        return DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getSentenceEntityDao();
    }

    @Test
    public void firstVisitLoadsThroughDataIdAndLaterVisitListsFromTable() {
        // The first visit makes one id lookup and one data fetch, then sets the flag.
        openFromHome(6);
        assertEquals(1, app.server.count(ID_URL));
        assertEquals(1, app.server.count(DATA_URL));
        assertTrue(SPUtils.getInstance().getBoolean("initData"));

        // The io worker may run before the fragment is attached: let it run at once.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Activity second;
        try {
            second = openFromHome(6);
        } finally {
            RxJavaPlugins.reset();
        }
        // The data count stays at 1, so the second visit read from the table instead of fetching.
        assertEquals(1, app.server.count(DATA_URL));
        assertEquals(6, dao().getAll().size());
        // The empty-state label is hidden because rows are listed.
        assertEquals(View.GONE, second.findViewById(R.id.tv_data_empty).getVisibility());
    }

    @Test
    public void failedLoadLeavesFlagUnsetSoNextVisitRetries() throws Exception {
        File data = tmp.newFolder();
        // The id maps to a file this folder lacks, so the lookup succeeds but the data fetch
        // fails.
        Files.write(new File(data, "dataids.properties").toPath(), "ISJRUSHJ987804466621460480=http://s1.files.example/none.json".getBytes());
        app.server.stop();
        // The rule's server field is replaced, so later code uses this server.
        app.server = DataServer.start(data);
        // The screen is opened directly rather than from main, and any toast signals that the load
        // has failed.
        Robolectric.buildActivity(SentenceDownActivity.class).setup();
        AppTestRule.idleUntil(() -> ShadowToast.shownToastCount() > 0);
        assertFalse(SPUtils.getInstance().getBoolean("initData"));
        assertEquals(0, dao().getAll().size());

        app.server.stop();
        // The default stubs are served again, and openFromHome(6) succeeding shows that the unset
        // flag leads to a retry.
        app.server = DataServer.start();
        openFromHome(6);
    }

    @Test
    public void rowsCopySaveCollectAndShowCover() {
        Activity activity = openFromHome(6);
        List<SentenceEntity> rows = dao().getAll();

        click(activity, 0, R.id.tv_copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts row 0's sentence into the clipboard's primary clip as its first item.
        assertEquals(rows.get(0).getSentence(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Collecting rows 0 and 1 gives two collected rows. A second tap on row 1 uncollects it
        // with its own toast, leaving one.
        click(activity, 0, R.id.tv_collect);
        click(activity, 1, R.id.tv_collect);
        assertEquals(2, dao().getCollected().size());
        click(activity, 1, R.id.tv_collect);
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(1, dao().getCollected().size());

        // The save needs storage permissions, so both are granted before the download tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Down saves the row as a PNG under the app's external wallpaper folder, and the wait
        // lasts until the save toast appears.
        click(activity, 2, R.id.tv_down);
        AppTestRule.idleUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = new File(activity.getExternalFilesDir(null), "wallpaper").listFiles();
        // Exactly one non-empty PNG is expected, and its absolute path must appear among those
        // passed to the media scanner.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png") && saved[0].length() > 0);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getAbsolutePath()));

        // Tapping the cover of row 3 opens a dialog.
        click(activity, 3, R.id.iv_cover);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
