/*
 * Hub screen whose four entries open the document, video, image and app management screens.
 * bindEvent routes the layout's clicks to onClickCallback. The document entry first asks for
 * MANAGE_EXTERNAL_STORAGE before opening AdmWordActivity. The video and image entries share
 * startImage, which asks for read and write storage and passes the chosen type on to
 * AdmImageActivity. The app entry opens AdmAppActivity without any permission request.
 */
package com.renmefen.tool.ui.mime.file;

import android.os.Bundle;
import android.view.View;

import com.renmefen.tool.databinding.ActivityFileManageBinding;
import com.renmefen.tool.utils.VTBStringUtils;
import com.gopxz.peedgj.R;
import com.viterbi.basecore.BaseCoreManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.XXPermissionManager;

public class FileManageActivity extends WrapperBaseActivity<ActivityFileManageBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_file_manage);
    }

    @Override
    public void initView() {
        initToolBar("文件下载管理");
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        BaseCoreManager.getInstance().attach(FileManageActivity.this);
    }

    @Override
    public void onClickCallback(View v) {
        int id=v.getId();
        if(id==R.id.iv_01){
            XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(FileManageActivity.this, true,
                    true, "", "当前功能需要使用所有文件管理权限,点击确定跳转设置页面获取", true,
                    VTBStringUtils.getPersmissionsPrompt(mContext),
                    new XXPermissionManager.PermissionListener() {
                        @Override
                        public void requestResult(boolean success) {
                            // Navigation happens only when the permission is granted, and a
                            // refusal leaves the user on this screen.
                            if (success) {
                                skipAct(AdmWordActivity.class);
                            }
                        }
                    },
                    "android.permission.MANAGE_EXTERNAL_STORAGE"
            );

        }else if(id==R.id.iv_02){
            startImage("video");
        }else if(id==R.id.iv_03){
            startImage("image");
        }else if(id==R.id.iv_04){
            skipAct(AdmAppActivity.class);
        }
    }

    /**
     * Shared by the video and image entries, which differ only in the type string passed here.
     */
    private void startImage(String type){
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(FileManageActivity.this, true,
                true, "", "当前功能需要使用存储权限,点击确定获取", true,
                VTBStringUtils.getPersmissionsPrompt(mContext),
                new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean success) {
                        if (success) {
                            Bundle bundle=new Bundle();
                            // The type value, "video" or "image", travels to AdmImageActivity
                            // under the key "type".
                            bundle.putString("type",type);
                            skipAct(AdmImageActivity.class,bundle);
                        }
                    }
                },
                "android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE"
        );
    }

    @Override
    public void bindEvent() {
        // Hands the method reference to the layout's click listener variable, so the views bound
        // to it in the layout reach onClickCallback, which dispatches by view id.
        binding.setOnClickListener(this::onClickCallback);
    }

}
