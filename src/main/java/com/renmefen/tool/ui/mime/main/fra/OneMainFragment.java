/*
 * Builds the home tab, a grid of entry icons that each open a feature screen. initView loads
 * CoreManager content into container5. A tap goes from bindEvent to onClickCallback, which either
 * calls skipAct or, for the third icon, calls start. start asks for storage permission, then opens
 * a video picker, and the chosen file's path is passed on to Format2Activity. Picking nothing or
 * refusing permission leaves the user on this page.
 */
package com.renmefen.tool.ui.mime.main.fra;

import android.Manifest;
import android.view.View;

import com.renmefen.tool.databinding.FraMain01Binding;
import com.renmefen.tool.ui.mime.down.DownM3U8Activity;
import com.renmefen.tool.ui.mime.down.DownRecordActivity;
import com.renmefen.tool.ui.mime.file.FileManageActivity;
import com.renmefen.tool.ui.mime.format.Format2Activity;
import com.renmefen.tool.ui.mime.sentence.SentenceDownActivity;
import com.renmefen.tool.ui.mime.wallpaper.WallpaperListActivity;
import com.renmefen.tool.ui.mime.wallpaper.WallpaperListActivity2;
import com.renmefen.tool.utils.GlideEngine2;
import com.renmefen.tool.utils.VTBStringUtils;
import com.gopxz.peedgj.R;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageKey;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.XXPermissionManager;

import java.util.ArrayList;

/**
 * <p>首页</p>
 */
public class OneMainFragment extends BaseFragment<FraMain01Binding, BasePresenter> {

    public static OneMainFragment newInstance() {
        OneMainFragment fragment = new OneMainFragment();

        return fragment;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {

        CoreManager.getInstance().loadIntoContainer(getActivity(), binding.container5);

    }


    @Override
    public void onClickCallback(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_01) {
            skipAct(DownM3U8Activity.class);
        } else if (viewId == R.id.iv_02) {
            skipAct(DownRecordActivity.class);
        } else if (viewId == R.id.iv_03) {
            // Passing num 1 caps the picker at one video, so result.get(0) is the only entry;
            // cutFlag true becomes isDirectReturnSingle.
            start(1, true, new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(ArrayList<LocalMedia> result) {
                    // LocalMedia may carry several path forms, so the helper turns it into one
                    // string path; Format2Activity gets an empty second argument.
                    String path = VTBStringUtils.getPictureSelectorPath(mContext, result.get(0));
                    Format2Activity.startActivity(mContext, path, "");

                }

                // Cancelling the picker does nothing and the user stays on the home grid.
                @Override
                public void onCancel() {

                }
            });
        } else if (viewId == R.id.iv_04) {
            skipAct(WallpaperListActivity.class);
        } else if (viewId == R.id.iv_05) {
            skipAct(WallpaperListActivity2.class);
        } else if (viewId == R.id.iv_06) {
            skipAct(SentenceDownActivity.class);
        } else if (viewId == R.id.iv_07) {
            skipAct(FileManageActivity.class);
        }
    }


    /**
     * 申请存储权限后打开媒体选择
     */
    private void start(int num, boolean cutFlag, OnResultCallbackListener<LocalMedia> onResultCallbackListener) {
        // Shows a confirm prompt with the given text before it requests read and write external
        // storage. The picker opens only when the listener gets isGuarantee true; a denial ends
        // the flow silently.
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean isGuarantee) {
                if (isGuarantee) {
                    // The gallery is limited to videos, hides the camera entry, and loads
                    // thumbnails through the Glide engine.
                    PictureSelector.create(mContext)
                            .openGallery(SelectMimeType.ofVideo())
                            .setMaxSelectNum(num)
                            .isDisplayCamera(false)
                            .isDirectReturnSingle(cutFlag)
                            .setImageEngine(GlideEngine2.createGlideEngine())
                            .forResult(onResultCallbackListener);
                }

            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume so CoreManager records this page as HOME each time it becomes
        // visible.
        CoreManager.getInstance().onPageResume(getActivity(), PageKey.HOME);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_01;
    }

}
