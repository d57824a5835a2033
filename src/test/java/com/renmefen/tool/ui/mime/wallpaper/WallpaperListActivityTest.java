/*
 * Checks the long-press save on the emoji pack screen, which is opened from the main screen's
 * iv_04 tile. The test finds the first gif and the first non-gif entry of type 表情包大全 in the DAO. A
 * long press on the gif must copy its served bytes, unchanged, to a .gif file under the app's
 * dearxy base path. It must also insert a gallery row typed image/gif and write those same bytes
 * to it. A long press on the other image must write a JPEG under Pictures/dearxy and leave the gif
 * folder as it was.
 */
package com.renmefen.tool.ui.mime.wallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.gopxz.peedgj.R;
import com.renmefen.tool.AppTestRule;
import com.renmefen.tool.dao.DatabaseManager;
import com.renmefen.tool.entitys.WallpaperEntity;
import com.renmefen.tool.ui.mime.main.MainActivity;
import com.viterbi.common.utils.VtbFileUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Emoji packs; a long press saves a gif's bytes as .gif and anything else as JPEG. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperListActivityTest {
    @Rule
    public AppTestRule app = new AppTestRule();

    @Test
    public void longPressSavesGifBytesAsGifAndOtherImagesAsJpeg() throws Exception {
        Application ctx = RuntimeEnvironment.getApplication();
        shadowOf(ctx).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = AppTestRule.openMain();
        List<WallpaperEntity> emojis = DatabaseManager.getInstance(ctx).getWallpaperDao().queryByType("表情包大全");

        main.findViewById(R.id.iv_04).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        WallpaperListActivity list = Robolectric.buildActivity(WallpaperListActivity.class, intent).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recycler);
        // The emoji screen lists 4 entries.
        assertEquals(4, recycler.getAdapter().getItemCount());

        int gif = 0;
        while (!emojis.get(gif).getUrl().endsWith(".gif")) gif++;
        int png = 0;
        while (emojis.get(png).getUrl().endsWith(".gif")) png++;
        File gifDir = new File(VtbFileUtil.getBaseFilePath(list, "dearxy"));
        File jpgDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "dearxy");

        // the gallery entry (first insert of the screen's resolver) gets the gif's own bytes
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        // Robolectric's shadow resolver sends what the app writes to this URI into the gallery
        // buffer, which the test can then read.
        shadowOf(ctx.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), gallery);
        longPressAndWait(recycler, gif, 1);
        File[] gifs = gifDir.listFiles((d, n) -> n.endsWith(".gif"));
        assertEquals(1, gifs.length);
        byte[] gifBytes = Files.readAllBytes(new File("stubs/server/data/s1.files.example/images/" + last(emojis.get(gif).getUrl())).toPath());
        assertArrayEquals(gifBytes, Files.readAllBytes(gifs[0].toPath()));
        // A gif save must not also produce a JPEG; listFiles gives null because the JPEG folder
        // was never created.
        assertNull(jpgDir.listFiles());
        // The first recorded insert is the gif's gallery row, so its content values carry the MIME
        // type.
        ContentValues inserted = shadowOf(ctx.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("image/gif", inserted.getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertArrayEquals(gifBytes, gallery.toByteArray());

        // The second save is the second toast overall, so the expected toast count is 2.
        longPressAndWait(recycler, png, 2);
        File[] jpgs = jpgDir.listFiles();
        assertEquals(1, jpgs.length);
        assertEquals(".jpg", jpgs[0].getName().substring(jpgs[0].getName().length() - 4));
        byte[] jpeg = Files.readAllBytes(jpgs[0].toPath());
        // A JPEG file starts with the bytes 0xFF 0xD8, so the other image was re-encoded and not
        // copied.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        assertEquals(1, gifDir.listFiles((d, n) -> n.endsWith(".gif")).length);
    }

    /**
     * toasts is the running toast count expected after this save, not a count for this press
     * alone. This is why the calls pass 1 and then 2.
     */
    private static void longPressAndWait(RecyclerView recycler, int position, int toasts) {
        recycler.scrollToPosition(position);
        AppTestRule.idleUntil(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        recycler.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        AppTestRule.idleUntil(() -> ShadowToast.shownToastCount() == toasts);
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        // The saving dialog must be closed by the time the success toast appears.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static String last(String url) {
        // The text after the last '/'. A URL with no slash gives the whole string, since
        // lastIndexOf returns -1.
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
