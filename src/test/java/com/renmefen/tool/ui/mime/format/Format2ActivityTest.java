package com.renmefen.tool.ui.mime.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

/** Job 10: video format conversion with ffmpeg and its preview. */
@RunWith(RobolectricTestRunner.class)
public class Format2ActivityTest {
    @Rule
    public AppTestRule app = new AppTestRule();

    @Test
    public void tilePicksVideoAndItIsConvertedToMp4AndMkvAndPreviewed() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "in.mp4");
        assertEquals("", run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=duration=2:size=160x120:rate=10",
                "-pix_fmt", "yuv420p", video.getPath()));
        // Robolectric's MediaMetadataRetriever reads no files: give it what the device would read.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "160");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "120");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_BITRATE, "200000");

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = AppTestRule.openMain();
        // PictureSelector drops taps within 600 ms of its last one, counted from boot (0).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.iv_03).performClick();
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        LocalMedia picked = new LocalMedia();
        picked.setRealPath(video.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(picked);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Format2Activity.class.getName(), open.getComponent().getClassName());

        // the default mp4 and one other: radio button -> container as ffprobe names it (mp4 by its brand)
        int[] radios = {R.id.rb_01, R.id.rb_03};
        String[] containers = {"mov,mp4,m4a,3gp,3g2,mj2|isom", "matroska,webm"};
        String[] extensions = {"mp4", "mkv"};
        for (int i = 0; i < radios.length; i++) {
            Format2Activity screen = confirmConversion(open, radios[i]);
            AppTestRule.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
            Intent preview = shadowOf(screen).getNextStartedActivity();
            assertEquals(VideoShowActivity.class.getName(), preview.getComponent().getClassName());
            assertTrue(screen.isFinishing());
            assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
            File out = new File(preview.getStringExtra("path"));
            assertTrue(out.getName().endsWith("." + extensions[i]));
            String probed = run("ffprobe", "-v", "error", "-show_entries", "format=format_name:format_tags=major_brand",
                    "-of", "compact=p=0:nk=1", out.getPath());
            assertTrue(probed, probed.startsWith(containers[i]));
            assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), out.getName()).exists());

            ActivityController<VideoShowActivity> shown = Robolectric.buildActivity(VideoShowActivity.class, preview).setup();
            TextView format = shown.get().findViewById(R.id.tv_01);
            assertEquals("当前格式为：" + extensions[i], format.getText().toString());
            PlayerView playerView = shown.get().findViewById(R.id.player_view);
            assertEquals(out.getPath(), playerView.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
            shown.pause().stop().destroy();
        }
    }

    @Test
    public void confirmWithoutVideoShowsFailureToast() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Format2Activity.class)
                .putExtra("videoPath", "").putExtra("key", "");
        Format2Activity screen = confirmConversion(open, R.id.rb_02);
        AppTestRule.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("格式转换失败，请重试", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    /** Opens the screen, checks the radio button, taps save and confirms. */
    private static Format2Activity confirmConversion(Intent open, int radio) {
        Format2Activity screen = Robolectric.buildActivity(Format2Activity.class, open).setup().get();
        screen.findViewById(radio).performClick();
        screen.findViewById(R.id.tv_02).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return screen;
    }

    private static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        p.waitFor();
        return out;
    }
}
