/*
 * Converts one video to a chosen container with ffmpeg and opens the result for preview. The
 * source path comes from the "videoPath" extra or from a single gallery pick made after storage
 * permission is granted. presetFromVideo then fills the four selection fields from the file's
 * metadata, and the radio buttons can replace the format. On confirmation, startFfmpeg builds a
 * command from those fields and runs it on an io thread while a progress dialog shows. On success
 * it saves the file to the album, opens VideoShowActivity and finishes.
 */
package com.renmefen.tool.ui.mime.format;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.renmefen.tool.common.VideoFormats;
import com.renmefen.tool.databinding.VbvActivityFormat2Binding;
import com.renmefen.tool.utils.GlideEngine2;
import com.renmefen.tool.utils.VTBStringUtils;
import com.renmefen.tool.utils.VTBTimeUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.gopxz.peedgj.R;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.viterbi.basecore.BaseCoreManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.entitys.SingleSelectedEntity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.VtbLogUtil;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.pop.SingleSelectedPop;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Format2Activity extends WrapperBaseActivity<VbvActivityFormat2Binding, BasePresenter> {
    /**
     * Option lists whose entities carry the same string as key and value; they are filled once in
     * initView.
     */
    private List<SingleSelectedEntity> resolutionL = new ArrayList<>();
    private List<SingleSelectedEntity> bitL = new ArrayList<>();
    private List<SingleSelectedEntity> frameRateL = new ArrayList<>();
    /**
     * Set from the intent extra or the gallery pick, and read when the conversion starts.
     */
    private String videoPath;
    private String mKey;
    /**
     * formatEn, resolutionEn, bitEn and frameRateEn hold the current choices; startFfmpeg puts
     * each key into the command as text.
     */
    private SingleSelectedEntity formatEn;
    private SingleSelectedEntity resolutionEn;
    private SingleSelectedEntity bitEn;
    private SingleSelectedEntity frameRateEn;
    /**
     * The dialog is built from this builder once in initView and reused; progress updates go
     * through the builder while the dialog is showing.
     */
    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;
    private SingleSelectedPop pop;
    private FFmpegHandler ffmpegHandler = null;
    /**
     * Subscription for the running conversion, disposed in onDestroy so its result is not
     * delivered after the activity is gone.
     */
    private Disposable disposable;

    @Override
    public void bindEvent() {
        // Clicks on the binding go to onClickCallback, and the four format radio buttons share one
        // listener.
        binding.videoProgress.setVideoView(binding.videoView);
        binding.setOnClickListener(this::onClickCallback);
        binding.rb01.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rb02.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rb03.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rb04.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The listener also fires for the button being unchecked, so only the newly checked
            // one is acted on.
            if (isChecked) {
                // Each button maps to a fixed index of VideoFormats.loadVideoFormats(): rb_01 to 0
                // through rb_04 to 3.
                switch (buttonView.getId()) {
                    case R.id.rb_01:
                        formatEn = VideoFormats.loadVideoFormats().get(0);
                        break;
                    case R.id.rb_02:
                        formatEn = VideoFormats.loadVideoFormats().get(1);
                        break;
                    case R.id.rb_03:
                        formatEn = VideoFormats.loadVideoFormats().get(2);
                        break;
                    case R.id.rb_04:
                        formatEn = VideoFormats.loadVideoFormats().get(3);
                        break;
                }
            }
        }
    };

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tv_01) {
            // The gallery opens only if the storage permission request reports success.
            XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                @Override
                public void requestResult(boolean isResult) {
                    if (isResult) {
                        // Limited to one video and returning directly on a single tap, so the
                        // result list is read at index 0.
                        PictureSelector.create(mContext)
                                .openGallery(SelectMimeType.ofVideo())
                                .setMaxSelectNum(1)
                                .isDisplayCamera(false)
                                .isDirectReturnSingle(true)
                                .setImageEngine(GlideEngine2.createGlideEngine())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        videoPath = VTBStringUtils.getPictureSelectorPath(mContext, result.get(0));
                                        if (!StringUtils.isEmpty(videoPath)) {
                                            binding.videoView.setVideoPath(videoPath);
                                            // Re-runs the presets, so choices made for an earlier
                                            // video are replaced by the new file's values.
                                            presetFromVideo(videoPath);
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        } else if (id == R.id.tv_02) {
            // Conversion starts only after the user confirms, using whatever videoPath holds at
            // that moment.
            DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始保存", new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void confirm() {
                    startFfmpeg(videoPath);
                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    @Override
    public void initView() {
        initToolBar("视频转换格式下载");
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        // The handler, dialog and popup are created here, before any click can reach startFfmpeg.
        ffmpegHandler = new FFmpegHandler(null);
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
        pop = new SingleSelectedPop(this);
        videoPath = getIntent().getStringExtra("videoPath");
        mKey = getIntent().getStringExtra("key");
        // A path passed by the caller is played and preset at once, with no gallery step.
        if (!StringUtils.isEmpty(videoPath)) {
            binding.videoView.setVideoPath(videoPath);
            presetFromVideo(videoPath);
        }
        // Frame rates 20 to 60 inclusive, 41 entries.
        for (int i = 20; i < 61; i++) {
            frameRateL.add(new SingleSelectedEntity("" + i, "" + i));//添加帧率
        }
        resolutionL.add(new SingleSelectedEntity("640x480", "640x480"));
        resolutionL.add(new SingleSelectedEntity("720x480", "720x480"));
        resolutionL.add(new SingleSelectedEntity("852x480", "852x480"));
        resolutionL.add(new SingleSelectedEntity("960x540", "960x540"));
        resolutionL.add(new SingleSelectedEntity("1280x720", "1280x720"));
        resolutionL.add(new SingleSelectedEntity("1366x768", "1366x768"));
        resolutionL.add(new SingleSelectedEntity("1600x1024", "1600x1024"));
        resolutionL.add(new SingleSelectedEntity("1920x1080", "1920x1080"));

        bitL.add(new SingleSelectedEntity("500kbs", "500kbs"));
        bitL.add(new SingleSelectedEntity("1000kbs", "1000kbs"));
        bitL.add(new SingleSelectedEntity("1500kbs", "1500kbs"));

        BaseCoreManager.getInstance().register(this);
    }

    /**
     * Presets every selection from the video's own metadata. For example, 1920 by 1080 at
     * 2,500,000 bps gives resolution "1920x1080" and bitrate "2500" (bps / 1000, integer
     * division); a video that reports no bitrate gets "500".
     */
    private void presetFromVideo(String videoPath) {
        // Width, height and bitrate come from this retriever; the frame rate comes from the
        // MediaExtractor below.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(videoPath);
        String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        resolutionEn = new SingleSelectedEntity("" + width + "x" + height, "" + width + "x" + height);//当前宽高
        formatEn = new SingleSelectedEntity("mp4", "mp4");//格式
        String bitrate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
        int bitrateBps = StringUtils.isEmpty(bitrate) ? 500000 : Integer.valueOf(bitrate);//当前码率
        bitEn = new SingleSelectedEntity("" + bitrateBps / 1000, "" + bitrateBps / 1000);//当前码率
        // Used when no video track reports a frame rate. If several video tracks report one, the
        // last track wins; a rate stored as a float is cut to its whole part.
        int frameRate = 24;
        MediaExtractor mediaExtractor = new MediaExtractor();
        try {
            // The retriever is released once its values have been read, before the extractor opens
            // the same file.
            retriever.release();
            mediaExtractor.setDataSource(videoPath);
            int trackCount = mediaExtractor.getTrackCount();
            // Scans every track, but only tracks whose MIME type starts with "video/" can change
            // the frame rate.
            for (int i = 0; i < trackCount; i++) {
                MediaFormat trackFormat = mediaExtractor.getTrackFormat(i);
                String mime = trackFormat.getString(MediaFormat.KEY_MIME);
                if (mime.startsWith("video/")) {
                    if (trackFormat.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                        try {
                            frameRate = trackFormat.getInteger(MediaFormat.KEY_FRAME_RATE);
                        } catch (ClassCastException e) {
                            frameRate = (int) trackFormat.getFloat(MediaFormat.KEY_FRAME_RATE);
                        }
                    }
                }
            }
            // For example, a video track reporting 30 gives "30"; with no such key the default 24
            // becomes "24".
            frameRateEn = new SingleSelectedEntity("" + frameRate, "" + frameRate);//当前帧率
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            mediaExtractor.release();
        }
        // Each fallback applies only when the field is null or has an empty key.
        if (frameRateEn == null || StringUtils.isEmpty(frameRateEn.getKey())) {
            frameRateEn = new SingleSelectedEntity("25", "25");//设置默认帧率
        }

        if (resolutionEn == null || StringUtils.isEmpty(resolutionEn.getKey())) {
            resolutionEn = new SingleSelectedEntity("1280", "720");//设置默认分辨率
        }
        if (bitEn == null || StringUtils.isEmpty(bitEn.getKey())) {
            bitEn = new SingleSelectedEntity("500kbs", "500kbs");//设置默认码率
        }
        if (formatEn == null || StringUtils.isEmpty(formatEn.getKey())) {
            formatEn = new SingleSelectedEntity("mp4", "mp4");//设置默认格式
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The data-binding layout is set here; binding is used later in bindEvent and initView.
        setDataBindingLayout(R.layout.vbv_activity_format_2);
    }

    /**
     * Pass an empty or null videoPath to make the user pick a video from the gallery instead.
     */
    public static void startActivity(Context mContext, String videoPath, String key) {
        Intent intent = new Intent(mContext, Format2Activity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("key", key);
        mContext.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // disposable is null until the first conversion starts.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed, so it never closes this screen, including while a
        // conversion is running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    //开始格式转换
    private void startFfmpeg(String videoPath) {

        builder.setTitle("格式转换");
        dialog.show();
        // The work runs on an io thread and the result is delivered on the main thread, emitting a
        // single string: the saved path, or "" on failure.
        disposable = Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        try {
                            // The extension comes from formatEn's key, for example "mp4" gives
                            // ".mp4".
                            String format = "." + formatEn.getKey();
                            String saveDir = VtbFileUtil.getBaseFilePath(mContext, getString(R.string.file_name));
                            // If the generated name is empty, the raw timestamp is used; if a file
                            // with that name and extension already exists, the timestamp is
                            // appended to avoid overwriting it.
                            String saveFileName = VTBStringUtils.getSaveFileName(VTBTimeUtils.currentDateParserLong() + "");
                            if (StringUtils.isEmpty(saveFileName)) {
                                saveFileName = "" + VTBTimeUtils.currentDateParserLong();
                            } else {
                                if (VTBStringUtils.isPathExist(saveDir + File.separator + saveFileName + format)) {
                                    saveFileName = saveFileName + VTBTimeUtils.currentDateParserLong();
                                }
                            }
                            String savePath = saveDir + File.separator + saveFileName + format;
                            VtbLogUtil.e("------------------", "");
                            // The bitrate key gets a "k" suffix and the resolution's "x" becomes
                            // "*". For example, "2500", "1920x1080" and "30" become "2500k",
                            // "1920*1080" and "-r 30".
                            String cmd = VTBStringUtils.getFFmpegCmd("ffmpeg -y -threads 5 -i %s -y -qscale 0 -vcodec libx264 -acodec aac -ac 1 -b:v %s -s %s -r %s %s"
                                    , videoPath, bitEn.getKey() + "k", resolutionEn.getKey().replace("x", "*"), frameRateEn.getKey(), savePath);
                            // Runs synchronously, so the next line is reached only after ffmpeg
                            // finishes.
                            ffmpegHandler.executeSync(cmd, new OnHandleListener() {
                                @Override
                                public void onBegin() {

                                }

                                @Override
                                public void onEnd(int resultCode, @NonNull String resultMsg) {
                                    VtbLogUtil.e("--------------------", "onEnd");
                                    // A nonzero code is a failed conversion: thrown on to the catch below.
                                    if (resultCode != 0) {
                                        throw new IllegalStateException(resultMsg);
                                    }
                                }

                                @Override
                                public void onProgress(int progress, int duration) {
                                    VtbLogUtil.e("--------------------", progress + "onProgress" + duration);

                                    // The builder is a UI object and this callback may arrive off
                                    // the main thread, so the update is posted to it.
                                    mContext.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            builder.setProgress(progress);
                                        }
                                    });
                                }

                                @Override
                                public void onMsg(@NonNull String msg) {
                                }
                            });
                            // Reached only if executeSync returns without throwing.
                            emitter.onNext(savePath);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // An empty string signals failure to the subscriber. Only an exception
                            // thrown here, or ffmpeg's nonzero result code, produces it.
                            emitter.onNext("");
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String savePath) throws Exception {
                        // The dialog is dismissed for both success and failure.
                        dialog.dismiss();
                        if (!StringUtils.isEmpty(savePath)) {
                            ToastUtils.showShort("保存成功");
                            // On success the file is copied to the album and previewed, and this
                            // screen finishes; the preview gets an empty type.
                            VtbFileUtil.saveVideoToAlbum(mContext, savePath);
                            VideoShowActivity.startActivity(mContext, savePath, "");
                            finish();
                        } else {
                            // The failure message is built from a string resource with "格式转换"
                            // filled into its placeholder.
                            ToastUtils.showShort(String.format(getString(R.string.vbv_toast_warn_error_04), "格式转换"));
                        }
                    }
                });
    }
}
