/*
 * Previews a video file given by the "path" extra, showing its extension and playing it at once in
 * a VideoPlayer bound to the layout's playerView. The player is created in initVideo and released
 * in onDestroy.
 */
package com.renmefen.tool.ui.mime.format;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renmefen.tool.databinding.VbvActivityVideoShowBinding;
import com.renmefen.tool.utils.VTBStringUtils;
import com.renmefen.tool.utils.VideoPlayer;
import com.gopxz.peedgj.R;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.ToastUtils;

public class VideoShowActivity extends WrapperBaseActivity<VbvActivityVideoShowBinding, BasePresenter> {
    private String path;
    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }
    private VideoPlayer mVideoPlayer;
    private String type;
    @Override
    public void initView() {
        // The "type" extra is read here along with the path.
        path = getIntent().getStringExtra("path");
        type = getIntent().getStringExtra("type");
        initToolBar("预览");
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        // The text shows the extension taken from the path, for example ".mp4" files show mp4.
        binding.tv01.setText("当前格式为："+VTBStringUtils.getFileExtension(path));
        binding.playerView.setVisibility(View.VISIBLE);
        binding.iv.setVisibility(View.GONE);
        initVideo();
    }

    private void initVideo() {
        // A previous player is stopped and released first, but only while it is still playing.
        if (mVideoPlayer != null && mVideoPlayer.isPlaying()) {
            mVideoPlayer.play(false);
            mVideoPlayer.release();
            mVideoPlayer = null;
        }
        // The new player is bound to the view before its media source is set and playback starts.
        mVideoPlayer = new VideoPlayer(this);
        binding.playerView.setPlayer(mVideoPlayer.getPlayer());
        mVideoPlayer.initMediaSource(this,path);
        mVideoPlayer.play(true);
        mVideoPlayer.setUpdateListener(new VideoPlayer.OnProgressUpdateListener() {
            @Override
            public void onFirstTimeUpdate(long duration, long bufferedPosition) {
            }
            @Override
            public void onProgressUpdate(long currentDuration, long bufferedPosition, long duration) {
            }
        });

    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // The button's handler shows a success toast and nothing more.
        if (id == R.id.tv_button) {//保存
            ToastUtils.showShort("保存成功");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbv_activity_video_show);
    }
    /**
     * Extras are read back under the same "path" and "type" keys in initView.
     */
    public static void startActivity(Context mContext, String path,String type) {
        Intent intent = new Intent(mContext, VideoShowActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mVideoPlayer is null only if initVideo never ran.
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }
}
