/*
 * Shows images or videos from MediaStore external storage in a two-column grid. The "type" intent
 * extra chooses which: "image" or "video". Any other value leaves the toolbar untitled and the
 * list empty. initView reads type, builds the grid around listAda and calls showImage, which
 * queries on an io thread and hands the entities to the main thread. A per-item popup offers share
 * and delete; delete asks for confirmation, removes the file by a type-specific route, and drops
 * the entry only if the file is gone afterwards.
 */
package com.renmefen.tool.ui.mime.file;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.renmefen.tool.popup.FileActionPopup;
import com.renmefen.tool.databinding.ActivityAdmImageBinding;
import com.renmefen.tool.entitys.ImageEntity;
import com.renmefen.tool.ui.adapter.ImageAdmAdapter;
import com.renmefen.tool.utils.VTBStringUtils;
import com.gopxz.peedgj.R;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbShareUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.pop.PopupWindowBase;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AdmImageActivity extends WrapperBaseActivity<ActivityAdmImageBinding, BasePresenter> implements BaseAdapterOnClick {
    private FileActionPopup pop;
    /**
     * Read once in initView; both showImage and the delete handler branch on it.
     */
    private String type;

    /**
     * Shared with the adapter and indexed by position in baseOnClick, so it is always refilled or
     * edited in place.
     */
    private List<ImageEntity> listAda;
    private ImageAdmAdapter adapter;

    private void showImage() {
        showLoadingDialog();
        // Emits exactly one list per call, even when nothing is queried, so the success consumer
        // always hides the loading dialog.
        Observable.create(new ObservableOnSubscribe<List<ImageEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ImageEntity>> emitter) throws Exception {
                List<ImageEntity> list = new ArrayList<>();
                Cursor cursor = null;

                if ("image".equals(type)) {
                    Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    ContentResolver mContentResolver = mContext.getContentResolver();
                    // Four MIME placeholders joined with "or", bound in order to the four strings
                    // in the array; a PNG matches the second one. Rows are sorted newest first by
                    // DATE_TAKEN.
                    cursor = mContentResolver.query(mImageUri, null,
                            MediaStore.Images.Media.MIME_TYPE + "=? or "
                                    + MediaStore.Images.Media.MIME_TYPE + "=? or "
                                    + MediaStore.Images.Media.MIME_TYPE + "=? or "
                                    + MediaStore.Images.Media.MIME_TYPE + "=?",
                            new String[]{"image/jpeg", "image/png", "image/jpg", "image/gif"},
                            MediaStore.Images.Media.DATE_TAKEN + " DESC");
                } else if ("video".equals(type)) {
                    Uri mImageUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    ContentResolver mContentResolver = mContext.getContentResolver();
                    // No selection or sort order, so every video row comes back in the provider's
                    // default order.
                    cursor = mContentResolver.query(mImageUri, null,
                            null,
                            null, null);
                }


                // cursor stays null when type is neither value or the query returns null; an empty
                // list is still emitted so the loading dialog gets hidden.
                if (cursor == null) {
                    emitter.onNext(list);
                    return;
                }
                String filePath = "";

                while (cursor.moveToNext()) {
                    if ("image".equals(type)) {
                        // The DATA column holds the file system path that File, share and delete
                        // work on.
                        int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        filePath = cursor.getString(index);
                    } else if ("video".equals(type)) {
                        int index = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                        filePath = cursor.getString(index);

                    }

                    File file = new File(filePath);
                    File parentDir = file.getParentFile();
                    // A path with no parent, such as a bare "a.jpg", is skipped.
                    if (parentDir == null) {
                        continue;
                    }
                    ImageEntity imageBean = new ImageEntity();

                    imageBean.setPath(filePath);
                    imageBean.setSe(false);
                    imageBean.setName(file.getName());
                    // File.length returns 0 for a file that no longer exists, so such an entry
                    // shows a zero size.
                    imageBean.setSize(VTBStringUtils.getFileSize(file.length()));
                    list.add(imageBean);
                }
                cursor.close();
                emitter.onNext(list);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ImageEntity>>() {
                    @Override
                    public void accept(List<ImageEntity> list) throws Exception {
                        // Success path: hides the dialog and swaps in the new entries.
                        hideLoadingDialog();
                        listAda.clear();
                        listAda.addAll(list);
                        adapter.addAllAndClear(listAda);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed query, e.g. without storage permission, leaves the list as it was.
                        throwable.printStackTrace();
                        hideLoadingDialog();
                        ToastUtils.showShort(String.format(getString(R.string.vbv_toast_warn_error_04), "加载"));
                    }
                });
    }

    @Override
    public void initView() {
        pop = new FileActionPopup(mContext);
        // Absent extras give null, which matches neither branch below.
        type = getIntent().getStringExtra("type");
        if ("image".equals(type)) {
            initToolBar("相册管理");
        } else if ("video".equals(type)) {
            initToolBar("视频管理");
        }
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        listAda = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2, LinearLayoutManager.VERTICAL, false);
        binding.recycler.setLayoutManager(gridLayoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        adapter = new ImageAdmAdapter(mContext, listAda, R.layout.item_image_adm, this);
        binding.recycler.setAdapter(adapter);
        // Loads once when the view is built; unlike AdmAppFragment, nothing reloads on resume.
        showImage();
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void baseOnClick(View view, int position, Object obj) {
        // Only the more icon opens the menu; position is read again when an action is chosen.
        if (view.getId() == R.id.iv_more) {
            pop.showRenameMenu(view, new PopupWindowBase.OnClickListener() {
                @Override
                public void onClick(Object _item) {
                    String item = _item.toString();
                    if ("rename".equals(item)) {

                    } else if ("share".equals(item)) {
                        // Shares the file at the entry's path through the file provider authority.
                        VtbShareUtils.shareFile(mContext, "com.gopxz.peedgj.fileProvider", listAda.get(position).getPath());
                    } else if ("delete".equals(item)) {
                        // Nothing is deleted unless the dialog is confirmed; cancel leaves file
                        // and list unchanged.
                        DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定进行删除", new ConfirmDialog.OnDialogClickListener() {
                            @Override
                            public void confirm() {
                                if ("image".equals(type)) {
                                    VTBStringUtils.deleteImage(mContext, listAda.get(position).getPath());
                                } else if ("video".equals(type)) {
                                    File file = new File(listAda.get(position).getPath());
                                    // On success, a media scanner broadcast for the file's URI
                                    // lets MediaStore notice that the file is gone.
                                    boolean delete = FileUtils.delete(file);
                                    if (delete) {
                                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                        Uri uri = Uri.fromFile(file);
                                        intent.setData(uri);
                                        sendBroadcast(intent);
                                    }
                                }
                                // A file that is still there was not deleted: the entry stays.
                                if (new File(listAda.get(position).getPath()).exists()) {
                                    ToastUtils.showShort("删除失败");
                                    return;
                                }
                                // Removes by object, so the first equal entry goes; the adapter is
                                // then refreshed from the same list.
                                listAda.remove(listAda.get(position));
                                adapter.addAllAndClear(listAda);
                                ToastUtils.showShort("删除成功");
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the data-binding layout that the binding fields used in initView come from.
        setDataBindingLayout(R.layout.activity_adm_image);
    }
}
