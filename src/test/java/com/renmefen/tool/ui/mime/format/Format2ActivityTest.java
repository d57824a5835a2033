/*
 * Drives video format conversion end to end under Robolectric. A real ffmpeg run on the host makes
 * a small test video, and the shadow metadata retriever is primed with the size and bitrate the
 * screen reads. confirmConversion then opens the conversion screen, picks a target radio button
 * and confirms the dialog. The tests wait for either a started preview activity or a toast. They
 * probe the output with ffprobe for its container and frame rate, and open the preview screen to
 * check its label and player source. run starts ffmpeg and ffprobe as plain processes, so both
 * must be found on the host's PATH.
 */
package com.renmefen.tool.ui.mime.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.gopxz.peedgj.R;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.renmefen.tool.AppTestRule;
import com.renmefen.tool.ui.mime.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

/** Video format conversion with ffmpeg and its preview. */
@RunWith(RobolectricTestRunner.class)
public class Format2ActivityTest {
    @Rule
    public AppTestRule app = new AppTestRule();

    @Test
    public void tilePicksVideoAndItIsConvertedToMp4AndMkvAndPreviewed() throws Exception {
        // Bitrate is primed only for this file; the second test leaves it out so that it covers a
        // source with no bitrate.
        File video = video("in.mp4");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_BITRATE, "200000");

        // Both storage permissions are granted before main opens, and the test then expects the
        // tile tap to start the picker activity directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = AppTestRule.openMain();
        // PictureSelector drops taps within 600 ms of its last one, counted from boot (0).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The iv_03 tile should open PictureSelector's own activity, which the next assert checks
        // by class name.
        main.findViewById(R.id.iv_03).performClick();
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The picker UI is never driven. Instead, a one-item selection carrying the real file path
        // is built here.
        LocalMedia picked = new LocalMedia();
        picked.setRealPath(video.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(picked);
        // Invokes the result listener that the tile tap stored in the selector's shared config,
        // which delivers the selection as a finished pick would. This only works after the tap
        // above has set that config.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        // The selection must start Format2Activity, and this intent is reused to open a fresh
        // conversion screen on each pass.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Format2Activity.class.getName(), open.getComponent().getClassName());

        // the default mp4 and one other: radio button -> container as ffprobe names it (mp4 by its brand)
        int[] radios = {R.id.rb_01, R.id.rb_03};
        // With compact=p=0:nk=1, ffprobe joins the requested values with '|', giving for MP4 the
        // format name followed by the isom brand. The startsWith check below tolerates any
        // trailing text after the expected prefix.
        String[] containers = {"mov,mp4,m4a,3gp,3g2,mj2|isom", "matroska,webm"};
        String[] extensions = {"mp4", "mkv"};
        for (int i = 0; i < radios.length; i++) {
            // Each pass builds a new screen from the same intent, so state left by the previous
            // conversion cannot carry over.
            Format2Activity screen = confirmConversion(open, radios[i]);
            // Conversion finishes asynchronously, so the looper is idled until a preview activity
            // is queued. peek leaves that intent in place for the getNextStartedActivity below.
            AppTestRule.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
            Intent preview = shadowOf(screen).getNextStartedActivity();
            assertEquals(VideoShowActivity.class.getName(), preview.getComponent().getClassName());
            // On success the conversion screen finishes itself and shows the save toast.
            assertTrue(screen.isFinishing());
            assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
            // The preview's path extra names the output file, and its extension must match the
            // chosen radio button.
            File out = new File(preview.getStringExtra("path"));
            assertTrue(out.getName().endsWith("." + extensions[i]));
            String probed = run("ffprobe", "-v", "error", "-show_entries", "format=format_name:format_tags=major_brand",
                    "-of", "compact=p=0:nk=1", out.getPath());
            assertTrue(probed, probed.startsWith(containers[i]));
            // A file of the same name must also exist in the public Movies directory.
            assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), out.getName()).exists());

            // The preview is built from the very intent the screen started. Its controller is
            // taken through pause, stop and destroy before the next pass.
            ActivityController<VideoShowActivity> shown = Robolectric.buildActivity(VideoShowActivity.class, preview).setup();
            TextView format = shown.get().findViewById(R.id.tv_01);
            // The label is the fixed prefix plus the extension, so the second pass expects the
            // prefix followed by mkv.
            assertEquals("当前格式为：" + extensions[i], format.getText().toString());
            PlayerView playerView = shown.get().findViewById(R.id.player_view);
            assertEquals(out.getPath(), playerView.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
            shown.pause().stop().destroy();
        }
    }

    /**
     * Covers a source with no bitrate metadata and a fractional frame rate. The extractor shadow
     * reports one AVC track at 12.5 fps, and the output's r_frame_rate must read 12/1, so the 12.5
     * rate ends up as a whole 12.
     */
    @Test
    public void videoWithoutBitrateAndWithFloatFrameRateIsConverted() throws Exception {
        File video = video("rate.mp4");
        MediaFormat track = MediaFormat.createVideoFormat("video/avc", 160, 120);
        track.setFloat(MediaFormat.KEY_FRAME_RATE, 12.5f);
        // A single track with a one-byte sample is enough for the shadow extractor to report this
        // format. The file on disk still holds ffmpeg's 10 fps video.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video.getPath()), track, new byte[1]);

        // The intent is built directly with videoPath and an empty key, skipping the main screen
        // and the picker.
        Format2Activity screen = confirmConversion(new Intent(RuntimeEnvironment.getApplication(), Format2Activity.class)
                .putExtra("videoPath", video.getPath()).putExtra("key", ""), R.id.rb_01);
        AppTestRule.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        String out = shadowOf(screen).getNextStartedActivity().getStringExtra("path");
        assertEquals("12/1", run("ffprobe", "-v", "error", "-select_streams", "v", "-show_entries", "stream=r_frame_rate",
                "-of", "csv=p=0", out).trim());
    }

    /**
     * Checks two failures: an empty videoPath, and a file ffmpeg cannot decode. Each must show the
     * failure toast, start no activity and leave the screen open.
     */
    @Test
    public void confirmWithoutVideoOrWhenFfmpegFailsShowsFailureToast() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Format2Activity.class)
                .putExtra("videoPath", "").putExtra("key", "");
        Format2Activity screen = confirmConversion(open, R.id.rb_02);
        // Any toast ends the wait, since no toast has been shown yet in this test.
        AppTestRule.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("格式转换失败，请重试", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());

        // a file ffmpeg cannot read: it exits with a nonzero code
        File broken = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.mp4");
        Files.write(broken.toPath(), "not a video".getBytes());
        // The broken file gets the same size and bitrate metadata as a good one, so the failure
        // comes from ffmpeg's nonzero exit rather than from missing metadata.
        ShadowMediaMetadataRetriever.addMetadata(broken.getPath(), MediaMetadataRetriever.METADATA_KEY_BITRATE, "200000");
        // The toast record is cleared so that the wait below sees the toast from this second run,
        // not the one left from the first.
        ShadowToast.reset();
        // putExtra changes the same intent object and returns it, so the second screen opens on
        // the broken file.
        Format2Activity failed = confirmConversion(open.putExtra("videoPath", broken.getPath()), R.id.rb_01);
        AppTestRule.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("格式转换失败，请重试", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(failed).getNextStartedActivity());
        assertFalse(failed.isFinishing());
    }

    /** Opens the screen, checks the radio button, taps save and confirms. */
    private static Format2Activity confirmConversion(Intent open, int radio) {
        Format2Activity screen = Robolectric.buildActivity(Format2Activity.class, open).setup().get();
        screen.findViewById(radio).performClick();
        screen.findViewById(R.id.tv_02).performClick();
        // The latest alert dialog is the confirmation opened by tv_02, and its positive button
        // starts the conversion.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return screen;
    }

    /** A 2 s 160x120 video made by ffmpeg, with the size Robolectric's retriever (which reads no files) is to report. */
    private static File video(String name) throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // lavfi's testsrc generates 2 s at 10 fps, which is 20 frames. With -v error a successful
        // run prints nothing, so an empty output is the success check.
        assertEquals("", run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=duration=2:size=160x120:rate=10",
                "-pix_fmt", "yuv420p", video.getPath()));
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "160");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "120");
        return video;
    }

    /**
     * Merges stderr into stdout so error text comes back in the returned string. All output is
     * read before waitFor, so the child never blocks on a full pipe. The exit code is ignored, and
     * callers judge the result by the text alone.
     */
    private static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        p.waitFor();
        return out;
    }
}
