/*
 * Runs the M3U8 download screen end to end against a local HttpServer that serves a three-segment
 * playlist. Each test fills in a URL and a name and presses download through start(), which also
 * passes the all-files prompt when it shows. It then waits through AppTestRule until the database
 * holds a success or failure record. The volatile gate latch lets a test hold back the third
 * segment so progress can be seen mid-download. The tests check the merged .ts file, the stored
 * record, renaming on a name clash, a refused connection and rejected URLs.
 */
package com.renmefen.tool.ui.mime.down;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.gopxz.peedgj.R;
import com.renmefen.tool.AppTestRule;
import com.renmefen.tool.dao.DatabaseManager;
import com.renmefen.tool.entitys.DownRecordEntity;
import com.renmefen.tool.ui.mime.main.MainActivity;
import com.renmefen.tool.ui.mime.main.fra.OneMainFragment;
import com.renmefen.tool.utils.VTBStringUtils;
import com.sun.net.httpserver.HttpServer;
import com.viterbi.common.utils.VtbFileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** M3U8 download. */
@RunWith(RobolectricTestRunner.class)
public class DownM3U8ActivityTest {
    @Rule
    public AppTestRule app = new AppTestRule();

    private HttpServer server;
    /** Holds back the third segment until opened. */
    private volatile CountDownLatch gate = new CountDownLatch(0);

    /** Serves /v/list.m3u8 with three segments (one in a sub-folder); anything else is 404. */
    @Before
    public void setUp() throws Exception {
        // The segment URIs are relative, so seg/3.ts must resolve against /v/ to /v/seg/3.ts. The
        // bodies join to "first-second-third" only when the segments are appended in playlist
        // order.
        Map<String, String> files = Map.of("/v/list.m3u8", "#EXTM3U\n#EXTINF:2.0,\n1.ts\n#EXTINF:2.0,\n2.ts\n#EXTINF:1.5,\nseg/3.ts\n#EXT-X-ENDLIST\n",
                "/v/1.ts", "first-", "/v/2.ts", "second-", "/v/seg/3.ts", "third");
        // Port 0 lets the system choose a free port, which is read back through
        // server.getAddress(). A backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String body = files.get(exchange.getRequestURI().getPath());
            try {
                // Only the third segment waits, for up to 20 s. A timeout of 0 returns at once
                // even while the latch is still closed, so the playlist and the first two segments
                // are never delayed.
                gate.await("third".equals(body) ? 20 : 0, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // An HttpHandler may throw only IOException, so the interruption is wrapped.
                throw new IOException(e);
            }
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 sends a 404 with no body for any path not in the map.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once, without waiting for open exchanges to finish.
        server.stop(0);
    }

    /** The playlist's URL at address (host from the bound address, not the name "localhost"). */
    private static String playlistUrl(InetSocketAddress address) throws URISyntaxException {
        return new URI("http", null, address.getAddress().getHostAddress(), address.getPort(), "/v/list.m3u8", null, null).toString();
    }

    private static List<DownRecordEntity> records(boolean success) {
        return DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getDownRecordDao().queryBySuccess(success);
    }

    private static File downloadDir() {
        return new File(VtbFileUtil.getBaseFilePath(RuntimeEnvironment.getApplication(),
                RuntimeEnvironment.getApplication().getString(R.string.file_name), false));
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Opens a fresh screen (a press within 5 s of the previous one on a screen is ignored) and presses
     * download; without all-files access, through the prompt (cancel once, then confirm and grant).
     */
    private static DownM3U8Activity start(Intent intent, String url, String name) {
        // setup() runs create, start and resume, so the views exist before the fields are filled.
        DownM3U8Activity activity = Robolectric.buildActivity(DownM3U8Activity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_url)).setText(url);
        ((EditText) activity.findViewById(R.id.et_name)).setText(name);
        View button = activity.findViewById(R.id.tv_button);
        button.performClick();
        // A showing dialog right after the press means all-files access is missing. When access is
        // already granted, the press starts the download directly.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        if (prompt != null && prompt.isShowing()) {
            AppTestRule.grantAllFilesThroughPrompt(activity, button, "当前功能需要使用所有文件权限,点击确定获取");
        }
        return activity;
    }

    @Test
    public void homeTileDownloadsSegmentsInOrderIntoNamedTs() throws Exception {
        MainActivity main = AppTestRule.openMain();
        OneMainFragment home = (OneMainFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OneMainFragment).findFirst().get();
        // The home tile's started intent is reused below, so the screen gets exactly what the tile
        // sent.
        home.requireView().findViewById(R.id.iv_01).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DownM3U8Activity.class.getName(), intent.getComponent().getClassName());

        // With the latch closed, the third request blocks, so progress stalls at 2 of 3 until
        // countDown.
        gate = new CountDownLatch(1);
        DownM3U8Activity activity = start(intent, playlistUrl(server.getAddress()), "clip");
        ProgressBar bar = activity.findViewById(R.id.progress);
        AppTestRule.idleUntil(() -> bar.getProgress() == 2);
        // The maximum equals the segment count parsed from the playlist.
        assertEquals(3, bar.getMax());
        gate.countDown();
        AppTestRule.idleUntil(() -> records(true).size() == 1);

        DownRecordEntity record = records(true).get(0);
        assertEquals("clip", record.getName());
        File out = new File(downloadDir(), "clip.ts");
        assertEquals(out.getAbsolutePath(), record.getPath());
        assertEquals("first-second-third", read(out));
        // Only the merged file remains, so the per-segment files and the seg folder are removed
        // after merging.
        assertArrayEquals(new String[]{"clip.ts"}, downloadDir().list()); // segment folder removed
        assertEquals(3, bar.getProgress());
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast());

        // Clearing asks for confirmation first, and only the positive button empties the URL
        // field.
        activity.findViewById(R.id.tv_clear).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ((EditText) activity.findViewById(R.id.et_url)).getText().toString());
    }

    @Test
    public void takenNameGetsTimeSuffix() throws Exception {
        // A pre-existing clip.ts forces the download to choose another name, and its "old" content
        // must survive untouched.
        File taken = new File(downloadDir(), "clip.ts");
        Files.write(taken.toPath(), "old".getBytes(StandardCharsets.UTF_8));

        start(new Intent(), playlistUrl(server.getAddress()), "clip");
        AppTestRule.idleUntil(() -> records(true).size() == 1);

        DownRecordEntity record = records(true).get(0);
        // The new name is clip- followed by digits, and the file on disk carries the same name
        // plus .ts.
        assertTrue(record.getName(), record.getName().matches("clip-\\d+"));
        File out = new File(downloadDir(), record.getName() + ".ts");
        assertEquals(out.getAbsolutePath(), record.getPath());
        assertEquals("first-second-third", read(out));
        assertEquals("old", read(taken));
    }

    @Test
    public void unreachableUrlStoresFailureRecord() throws Exception {
        // A port held bound but never listening: connecting is refused, and no one else can bind it meanwhile.
        try (Socket held = new Socket()) {
            held.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            start(new Intent(), playlistUrl((InetSocketAddress) held.getLocalSocketAddress()), "dead");
            // The toast is awaited inside the try, so the port stays bound and refusing
            // connections until the failure is reported.
            AppTestRule.idleUntil(() -> "下载出错,请检查链接".equals(ShadowToast.getTextOfLatestToast()));
        }

        List<DownRecordEntity> failed = records(false);
        assertEquals(1, failed.size());
        assertEquals("dead", failed.get(0).getName());
        // The failure record keeps the requested name and the path the file would have had, even
        // though nothing was written.
        assertEquals(new File(downloadDir(), "dead.ts").getAbsolutePath(), failed.get(0).getPath());
        assertTrue(records(true).isEmpty());
    }

    @Test
    public void emptyOrNonHttpUrlToastsAndStoresNothing() {
        // Back from the settings page without access: the prompt text, and no download.
        DownM3U8Activity refused = Robolectric.buildActivity(DownM3U8Activity.class).setup().get();
        refused.findViewById(R.id.tv_button).performClick();
        AppTestRule.confirmAllFilesPrompt(refused, false);
        // Declining leaves access missing, so the press ends in the permissions toast instead of a
        // download.
        assertEquals(VTBStringUtils.getPersmissionsPrompt(refused), ShadowToast.getTextOfLatestToast());

        // An empty URL is rejected with a toast before any request is made.
        start(new Intent(), "", "a");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入需要下载的url", ShadowToast.getTextOfLatestToast());

        // A non-HTTP scheme is rejected even though the path ends in .m3u8.
        start(new Intent(), "ftp://localhost/v/list.m3u8", "a");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入HTTP开头M3U8链接", ShadowToast.getTextOfLatestToast());

        // None of the three attempts in this test created any record.
        assertTrue(records(true).isEmpty());
        assertTrue(records(false).isEmpty());
    }
}
