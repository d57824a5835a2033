/*
 * Tests the file-management screens: the hub with four tiles, the document list, the image and
 * video lists read from MediaStore, and the app list with its export and collect records. Files
 * are written under Robolectric's external storage directory. The Media provider, registered at
 * the MediaStore authority, answers queries and deletes from static lists. Rows are driven through
 * menu(), which finds a row by its visible text, opens its more icon and clicks the popup item
 * with the given label. Helpers such as sharedUri and page read back started intents and fragment
 * views for the assertions.
 */
package com.renmefen.tool.ui.mime.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.gopxz.peedgj.R;
import com.renmefen.tool.AppTestRule;
import com.renmefen.tool.dao.ApkExportRecordDao;
import com.renmefen.tool.dao.DatabaseManager;
import com.renmefen.tool.entitys.ApkExportRecordEntity;
import com.renmefen.tool.ui.mime.main.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** File management. */
@RunWith(RobolectricTestRunner.class)
public class FileManageActivityTest {
    @Rule
    public AppTestRule app = new AppTestRule();

    /** MediaStore: a DATA column; delete by DATA=?. */
    public static class Media extends ContentProvider {
        static final List<String> images = new ArrayList<>(), videos = new ArrayList<>();
        static Cursor last;
        static RuntimeException failure;

        private static List<String> rows(Uri uri) {
            // Any URI whose text contains "video" uses the video list, and every other URI uses
            // the image list.
            return uri.toString().contains("video") ? videos : images;
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            if (failure != null) throw failure;
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            for (String path : rows(uri)) cursor.addRow(new Object[]{path});
            return last = cursor;
        }
        /**
         * Returns 1 only when the path was stored, so a repeated delete of the same path reports
         * 0.
         */
        @Override public int delete(Uri uri, String s, String[] a) { return rows(uri).remove(a[0]) ? 1 : 0; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static File file(String name) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        // mkdirs creates nested folders such as DCIM/locked before the file is opened.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Each file's bytes are its relative name, so a copy can later be checked by content,
            // as with "apps/base.apk".
            out.write(name.getBytes());
        }
        return file;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    private static int count(RecyclerView recycler) {
        return recycler.getAdapter().getItemCount();
    }

    /** Opens the menu of the row showing name and clicks the item labelled label. */
    private static void menu(RecyclerView recycler, String name, String label) {
        // Lists load asynchronously, so the row is awaited before its icon is clicked.
        AppTestRule.idleUntil(() -> row(recycler, name) != null);
        row(recycler, name).findViewById(R.id.iv_more).performClick();
        find(popup().getContentView(), label).performClick();
        AppTestRule.idleUntil(() -> true);
    }

    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // With FIND_VIEWS_WITH_TEXT, the match is by case-insensitive containment of the rendered
        // text. The first match wins, and null means no view matched.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    private static View row(RecyclerView recycler, String name) {
        View text = find(recycler, name);
        // findContainingItemView climbs from the text view to the RecyclerView's direct child that
        // holds it.
        return text == null ? null : recycler.findContainingItemView(text);
    }

    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestRule.idleUntil(() -> true);
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static Uri sharedUri(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing goes through a chooser, and the wrapped send intent carries the file URI in
        // EXTRA_STREAM.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Before
    public void noMedia() {
        Media.images.clear(); // static: survives between tests
        Media.videos.clear();
        Media.failure = null;
    }

    @Test
    public void homeTileAndTilesOpenScreensWithPermission() {
        MainActivity main = AppTestRule.openMain();
        // This tile sits on the main activity's own layout, not inside a fragment.
        main.findViewById(R.id.iv_07).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FileManageActivity.class.getName(), intent.getComponent().getClassName());
        FileManageActivity activity = open(FileManageActivity.class, intent);

        View documents = activity.findViewById(R.id.iv_01);
        documents.performClick();
        // The first tile press without all-files access goes through the settings prompt. Only
        // after the grant does the document screen start.
        AppTestRule.grantAllFilesThroughPrompt(activity, documents, "当前功能需要使用所有文件管理权限,点击确定跳转设置页面获取");
        assertEquals(AdmWordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // With storage permissions granted as well, the tile presses below start their screens
        // directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        int[] tiles = {R.id.iv_01, R.id.iv_02, R.id.iv_03, R.id.iv_04};
        Class<?>[] screens = {AdmWordActivity.class, AdmImageActivity.class, AdmImageActivity.class, AdmAppActivity.class};
        // The "type" extra separates the two tiles that open AdmImageActivity: iv_02 passes
        // "video" and iv_03 passes "image". Documents and apps pass none.
        String[] types = {null, "video", "image", null};
        for (int i = 0; i < 4; i++) {
            activity.findViewById(tiles[i]).performClick();
            intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(types[i], intent.getStringExtra("type"));
        }
    }

    @Test
    public void documentsAreListedWithDetailShareAndDelete() throws IOException {
        File doc = file("Documents/plan.docx");
        file("Download/notes.txt");
        file("Pictures/photo.jpg");
        AdmWordActivity activity = open(AdmWordActivity.class, intent(AdmWordActivity.class));
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // Example: of the three files, only plan.docx and notes.txt are counted, so the image
        // under Pictures is not listed as a document.
        AppTestRule.idleUntil(() -> count(recycler) == 2);

        menu(recycler, "plan.docx", "详情");
        View details = popup().getContentView();
        // The detail popup shows the full path after the "路径：" prefix.
        assertNotNull(find(details, "路径：" + doc.getAbsolutePath()));
        details.performClick();
        menu(recycler, "plan.docx", "分享");
        // The file is shared as a content URI under the app's FileProvider authority, not as a
        // file path.
        assertTrue(sharedUri(activity).toString().startsWith("content://com.gopxz.peedgj.fileProvider/"));
        menu(recycler, "plan.docx", "删除");
        assertFalse(doc.exists());
        assertEquals(1, count(recycler));
        assertNull(row(recycler, "plan.docx"));
    }

    @Test
    public void imagesAndVideosAreListedSharedAndDeletedAfterConfirm() throws IOException {
        // Registering Media under MediaStore.AUTHORITY routes the screen's media queries and
        // deletes to the lists above.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        File image = file("DCIM/cat.png"), video = file("Movies/clip.mp4");
        Media.images.add(image.getAbsolutePath());
        Media.videos.add(video.getAbsolutePath());
        Intent intent = intent(AdmImageActivity.class).putExtra("type", "image");
        AdmImageActivity activity = open(AdmImageActivity.class, intent);
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        AppTestRule.idleUntil(() -> count(recycler) == 1);

        menu(recycler, "cat.png", "分享");
        assertTrue(sharedUri(activity).getPath().endsWith("/DCIM/cat.png"));
        menu(recycler, "cat.png", "删除");
        // The menu item alone deletes nothing: the file stays until the dialog is confirmed.
        assertTrue(image.exists());
        confirm();
        assertFalse(image.exists());
        // Confirming removes both the file and its MediaStore row, and the list drops to zero.
        assertTrue(Media.images.isEmpty());
        assertEquals(0, count(recycler));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        // The same intent is reused with its type switched to "video", so the screen reads the
        // video list.
        AdmImageActivity videos = open(AdmImageActivity.class, intent.putExtra("type", "video"));
        RecyclerView videoList = videos.findViewById(R.id.recycler);
        AppTestRule.idleUntil(() -> count(videoList) == 1);
        menu(videoList, "clip.mp4", "删除");
        confirm();
        assertFalse(video.exists());
        assertEquals(0, count(videoList));
    }

    @Test
    public void mediaListClosesItsCursorKeepsUndeletableEntryAndReportsFailedQuery() throws IOException {
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // A folder holding a file cannot be removed by File.delete, which makes this entry
        // undeletable.
        File locked = file("DCIM/locked/inside.png").getParentFile(); // a folder with a file: delete() fails
        Media.images.add(locked.getAbsolutePath());
        Intent intent = intent(AdmImageActivity.class).putExtra("type", "image");
        AdmImageActivity activity = open(AdmImageActivity.class, intent);
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        AppTestRule.idleUntil(() -> count(recycler) == 1);
        // The cursor returned by query is closed once the list has loaded.
        assertTrue(Media.last.isClosed());

        menu(recycler, "locked", "删除");
        confirm();
        assertTrue(locked.exists());
        // A failed delete keeps the row and shows the failure toast.
        assertEquals(1, count(recycler));
        assertEquals("删除失败", ShadowToast.getTextOfLatestToast());

        Media.failure = new SecurityException("no storage permission");
        open(AdmImageActivity.class, intent.putExtra("type", "video"));
        AppTestRule.idleUntil(() -> "加载失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // When the query throws, the screen shows a retry toast and its loading dialog is no
        // longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static RecyclerView page(FragmentActivity activity, Class<? extends Fragment> type, String recordType) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // A null recordType takes the first fragment of the given class. Otherwise the "type"
            // argument must match as well.
            if (type.isInstance(f) && (recordType == null || recordType.equals(f.getArguments().getString("type")))) {
                return f.getView().findViewById(R.id.recycler);
            }
        }
        throw new AssertionError("no page " + type);
    }

    @Test
    public void appsAreExportedCollectedSharedUninstalledAndRecordsDeleted() throws IOException {
        File apk = file("apps/base.apk");
        // Both packages point at the same apk file, so any copy or share reads its "apps/base.apk"
        // bytes.
        PackageInfo user = new PackageInfo(), system = new PackageInfo();
        user.packageName = "com.example.notes";
        system.packageName = "com.example.system";
        for (PackageInfo info : new PackageInfo[]{user, system}) {
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.sourceDir = apk.getAbsolutePath();
            info.applicationInfo.nonLocalizedLabel = info.packageName;
            // Only the second package is flagged as a system app, and the installed list must
            // leave it out.
            info.applicationInfo.flags = info == system ? ApplicationInfo.FLAG_SYSTEM : 0;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        AdmAppActivity activity = open(AdmAppActivity.class, intent(AdmAppActivity.class));
        RecyclerView installed = page(activity, AdmAppFragment.class, null);
        AppTestRule.idleUntil(() -> row(installed, "com.example.notes") != null);
        assertNull(row(installed, "com.example.system"));

        ApkExportRecordDao dao = DatabaseManager.getInstance(activity).getApkExportRecordDao();
        menu(installed, "com.example.notes", "导出");
        assertEquals("导出成功", ShadowToast.getTextOfLatestToast());
        menu(installed, "com.example.notes", "导出");
        List<ApkExportRecordEntity> exported = dao.findByType("export");
        // Exporting twice leaves a single "export" record for the package.
        assertEquals(1, exported.size());
        assertEquals("com.example.notes", exported.get(0).getPackage_name());
        // The exported copy is written to the "dearxy" folder in the external files directory, and
        // its bytes match the source apk.
        File copy = new File(activity.getExternalFilesDir(null), "dearxy").listFiles()[0];
        assertEquals("apps/base.apk", new String(Files.readAllBytes(copy.toPath())));
        menu(installed, "com.example.notes", "收藏");
        menu(installed, "com.example.notes", "收藏");
        // Collecting twice likewise leaves a single "shoucang" record.
        assertEquals(1, dao.findByType("shoucang").size());
        menu(installed, "com.example.notes", "分享");
        assertTrue(sharedUri(activity).getPath().endsWith("/apps/base.apk"));
        menu(installed, "com.example.notes", "删除");
        Intent uninstall = shadowOf(activity).getNextStartedActivity();
        // Deleting an installed app starts an uninstall request with a package: URI, not a file
        // delete.
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.notes", uninstall.getDataString());

        // Page index 2 holds the export records. Passing false jumps there without a scroll
        // animation.
        activity.<ViewPager2>findViewById(R.id.view_pager).setCurrentItem(2, false);
        RecyclerView records = page(activity, ApkOperationRecordFragment.class, "export");
        menu(records, "com.example.notes", "删除");
        // Deleting from the export page removes only the export record, and the collected record
        // stays.
        assertTrue(dao.findByType("export").isEmpty());
        assertEquals(1, dao.findByType("shoucang").size());
        assertEquals(0, count(records));
        // With its list empty, the page shows the error view that sits beside the RecyclerView in
        // the same parent.
        assertEquals(View.VISIBLE, ((View) records.getParent()).findViewById(R.id.tv_error).getVisibility());
    }
}
