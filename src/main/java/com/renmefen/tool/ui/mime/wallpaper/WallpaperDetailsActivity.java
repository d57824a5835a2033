/*
 * Shows one wallpaper full screen and lets the user toggle its collected flag and save it to the
 * gallery. initView reads the entity from the intent extra that start puts in, then restores its
 * collected flag from the database. It shows the image with Glide and separately asks
 * BitmapPresenterImpl to download the same URL, and getBitmapSuccess decodes that stream into the
 * bitmap field. The download button saves only once that bitmap exists, and it keeps the saved
 * path so later taps reuse it instead of saving again.
 */
package com.renmefen.tool.ui.mime.wallpaper;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.renmefen.tool.dao.DatabaseManager;
import com.renmefen.tool.databinding.ActivityWallpaperDetailsBinding;
import com.renmefen.tool.entitys.WallpaperEntity;
import com.renmefen.tool.utils.VTBStringUtils;
import com.gopxz.peedgj.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.XXPermissionManager;

import java.io.InputStream;

public class WallpaperDetailsActivity extends BaseActivity<ActivityWallpaperDetailsBinding, BitmapPresenter> implements BitmapView {

    private WallpaperEntity mWallpaper;
    /**
     * Path from the first successful save; empty means nothing has been saved yet.
     */
    private String saveFileName;
    /**
     * Null until getBitmapSuccess decodes the download, and still null if decoding fails, since
     * BitmapFactory.decodeStream returns null then.
     */
    private Bitmap bitmap;


    public static void start(Context context, WallpaperEntity entity) {
        Intent intent = new Intent(context, WallpaperDetailsActivity.class);
        intent.putExtra("wallpaper", entity);
        context.startActivity(intent);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_sc) {
            // The flag is flipped on the in-memory entity and written through the DAO, and the
            // icon follows the new value.
            mWallpaper.setSc(!mWallpaper.isSc());
            DatabaseManager.getInstance(mContext).getWallpaperDao().update(mWallpaper);
            binding.ivSc.setImageResource(mWallpaper.isSc() ? R.mipmap.aa_yl_sc2 : R.mipmap.aa_yl_sc);
        } else if (id == R.id.tv_down) {

            XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                @Override
                public void requestResult(boolean isGranted) {

                    if (isGranted) {

                        if (bitmap != null) {
                            // Saves at most once per screen. After a save returns a path, later
                            // taps skip saving and report success again; if the call returned
                            // nothing, the next tap tries again.
                            if (TextUtils.isEmpty(saveFileName)) {
                                saveFileName = VtbFileUtil.saveImageToGalleryJPG(mContext, bitmap, "dearxy", System.currentTimeMillis() + ".jpg", true);
                            }
                            ToastUtils.showShort(!StringUtils.isEmpty(saveFileName) ? "图片保存成功" : "图片保存失败");
                        } else {
                            // Reached when the download has not finished yet or could not be
                            // decoded.
                            ToastUtils.showShort("图片下载失败,请重新打开");
                        }
                    }

                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);


        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void getBitmapSuccess(InputStream in) {
        if (in != null) {
            bitmap = BitmapFactory.decodeStream(in);
        } else {
            ToastUtils.showShort("图片下载失败,请重新打开");
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {
        mWallpaper = (WallpaperEntity) getIntent().getSerializableExtra("wallpaper");
        //补全实体
        mWallpaper.setSc(DatabaseManager.getInstance(mContext).getWallpaperDao().query(mWallpaper.get_id()).isSc());
        binding.ivDetails.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Glide only displays the image; the presenter downloads the same URL separately to get a
        // bitmap for saving.
        Glide.with(mContext).load(mWallpaper.getUrl()).into(binding.ivDetails);

        createPresenter(new BitmapPresenterImpl(this));

        presenter.loadBitmap(mWallpaper.getUrl());

        binding.ivSc.setImageResource(mWallpaper.isSc() ? R.mipmap.aa_yl_sc2 : R.mipmap.aa_yl_sc);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_wallpaper_details);
    }
}
