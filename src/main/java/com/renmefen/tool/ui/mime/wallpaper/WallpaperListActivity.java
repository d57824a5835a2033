/*
 * Shows a three-column grid of the stored wallpaper entries whose type matches a fixed category
 * string, and saves an entry to the gallery on long press. Once the storage permission is granted,
 * the pressed entry is kept in wallpaperEn and its URL is fetched through BitmapPresenterImpl.
 * getBitmapSuccess then reads wallpaperEn to choose how to save. URLs ending in .gif are copied
 * byte for byte to a file and then inserted into MediaStore, and any other image is decoded and
 * re-encoded as a JPG in the gallery.
 */
package com.renmefen.tool.ui.mime.wallpaper;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.renmefen.tool.dao.DatabaseManager;
import com.renmefen.tool.databinding.ActivityWallpaperListBinding;
import com.renmefen.tool.entitys.WallpaperEntity;
import com.renmefen.tool.ui.adapter.WallpaperAdapter;
import com.renmefen.tool.utils.VTBStringUtils;
import com.gopxz.peedgj.R;
import com.viterbi.basecore.ContainerManager;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.VtbLogUtil;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.view.GridSpacesItemDecoration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class WallpaperListActivity extends WrapperBaseActivity<ActivityWallpaperListBinding, BitmapPresenter> implements BitmapView {

    /**
     * The same list instance the adapter is built with; long-press positions index into it.
     */
    private List<WallpaperEntity> listAda;
    private WallpaperAdapter adapter;
    /**
     * Entry whose download is in flight; getBitmapSuccess reads whichever entry was set last.
     */
    private WallpaperEntity wallpaperEn;


    //保存gif到本地
    private File saveGifToExternalStorage(InputStream inputStream, String fileName) {

        // Copies the stream into a file named fileName under the app directory, creating only the
        // last directory level if it is missing. Returns the file, or null when any read or write
        // throws.
        File file = new File(VtbFileUtil.getBaseFilePath(mContext, "dearxy"));
        if (!file.exists()) {
            file.mkdir();
        }
        //创建文件并指定保存的路径
        File saveFile = new File(file, fileName);
        try {
            //创建输出流
            FileOutputStream outputStream = new FileOutputStream(saveFile);
            // Copies 1024 bytes at a time until read returns -1. The input stream is not closed
            // here; the presenter closes the response body after getBitmapSuccess returns.
            byte[] buffer = new byte[1024];
            int bytesRead;
            //读取输入流到缓冲区
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                //写入缓冲区数据到输出流
                outputStream.write(buffer, 0, bytesRead);
            }
            //刷新并关闭输出流
            outputStream.flush();
            outputStream.close();
            return saveFile;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    //刷新新文件到相册（本地）
    private void scanFile(Context context, File file) {
        // Adds a MediaStore image row carrying the file name and a GIF MIME type, then writes the
        // whole file, read into memory at once, to that row's output stream.
        VtbLogUtil.e("--------------------------", file.getAbsolutePath());
        try {
            // Failures here are only logged. The caller still reports success.
            // The gallery entry gets the file's own bytes, so the GIF stays animated.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/gif");
            // insert can return null, in which case opening or writing the stream throws into the
            // catch below.
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                out.write(FileIOUtils.readFile2BytesByStream(file));
            }

        } catch (Exception e) {
            VtbLogUtil.e("--------------------------", e.getMessage());
            e.printStackTrace();
        }
    }
    @Override
    public void bindEvent() {

        //长按保存
        adapter.setOnLongItemClickLitener(new BaseRecylerAdapter.OnItemLongClickLitener() {
            @Override
            public void onItemLongClick(View view, final int position) {

                XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(mContext, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean isGranted) {

                        // The entry is picked by position only after the permission is granted,
                        // and nothing is fetched otherwise.
                        if (isGranted) {
                            //获取图片
                            wallpaperEn = listAda.get(position);
                            presenter.loadBitmap(wallpaperEn.getUrl());
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });
    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void getBitmapSuccess(InputStream in) {
        if (in != null) {

            // The suffix check is case sensitive: a URL ending in a.gif takes the GIF path, while
            // a.GIF or a.png is decoded and saved as a JPG. Both branches name the file by the
            // current millisecond count.
            if (wallpaperEn.getUrl().endsWith(".gif")) {
                saveGifAndRefreshGallery(mContext,in,System.currentTimeMillis() + ".gif");

            } else {
                // decodeStream returns null for data it cannot decode; the toast then depends only
                // on whether the save call returned a path.
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                String path = VtbFileUtil.saveImageToGalleryJPG(mContext, bitmap, "dearxy", System.currentTimeMillis() + ".jpg", true);
                ToastUtils.showShort(!StringUtils.isEmpty(path) ? "图片保存成功" : "图片保存失败");
            }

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

        initToolBar("表情包下载");
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        listAda = new ArrayList<>();
        // Loaded once at startup; this class does not reload the grid from the database
        // afterwards.
        listAda.addAll(DatabaseManager.getInstance(mContext).getWallpaperDao().queryByType("表情包大全"));
        adapter = new WallpaperAdapter(mContext, listAda, R.layout.item_wallpaper);

        binding.recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Three columns with 8dp spacing, matching the span count of the layout manager above.
        binding.recycler.addItemDecoration(new GridSpacesItemDecoration(3, SizeUtils.dp2px(8), false));
        binding.recycler.setAdapter(adapter);
        createPresenter(new BitmapPresenterImpl(this));
        ContainerManager.getInstance().show(this, binding.container);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_wallpaper_list);
    }



    // 方法：将GIF文件保存到外部存储并通知系统刷新相册
    public void saveGifAndRefreshGallery(Context context, InputStream inputStream, String fileName) {
        // 保存GIF文件到外部存储
        File gifFile = saveGifToExternalStorage(inputStream, fileName);
        // 如果保存成功，则更新相册中的GIF文件
        if (gifFile != null) {
            // 通知系统刷新相册中的GIF文件

            scanFile(context,gifFile);
            ToastUtils.showShort("图片保存成功");
        } else {
            // Reached when saveGifToExternalStorage returned null after a failed copy.
            ToastUtils.showShort("图片保存失败");
        }
    }
}
