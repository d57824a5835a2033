/*
 * Shows sentence entries from the local database: either every entry, or only the collected ones,
 * depending on the type argument. initView reads the type, builds the adapter, the spacing and the
 * clipboard service, and loads data itself only for the collected list. getData reads the DAO on
 * an IO thread and swaps the adapter contents on the main thread. Row buttons copy the sentence
 * text, save its image after a storage permission prompt, or toggle the collected flag; clearAll
 * un-collects every shown entry and then reloads. bindEvent registers on the adapter that initView
 * creates, so initView has to run first.
 */
package com.renmefen.tool.ui.mime.sentence;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.renmefen.tool.dao.DatabaseManager;
import com.renmefen.tool.dao.SentenceDao;
import com.renmefen.tool.databinding.FragmentSentenceListBinding;
import com.renmefen.tool.entitys.SentenceEntity;
import com.renmefen.tool.ui.adapter.SentenceAdapter;
import com.renmefen.tool.utils.BitmapUtils;
import com.renmefen.tool.utils.VTBStringUtils;
import com.gopxz.peedgj.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SentenceListFragment extends BaseFragment<FragmentSentenceListBinding, BasePresenter> {
    private SentenceAdapter sentenceAdapter;
    private String classes;
    /**
     * 0 shows every sentence and any other value shows only collected ones; initView sets it from
     * the arguments.
     */
    int type = 0;

    /**
     * Obtained in initView and used later by the copy button.
     */
    ClipboardManager clipboardManager;

    /**
     * On an IO thread this clears the collected flag on every item currently in the adapter and
     * writes them all back in one DAO update. Then, on the main thread, it calls getData so the
     * list reflects the change; on the collected list that leaves it empty and shows the empty
     * view. Errors are only printed.
     */
    private void clear() {
        Observable.create(new ObservableOnSubscribe<List<SentenceEntity>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<List<SentenceEntity>> emitter) throws Throwable {
                        SentenceDao sentenceEntityDao = DatabaseManager.getInstance(requireContext().getApplicationContext()).getSentenceEntityDao();
                        // The new list holds the same entity objects, so the flags also change on
                        // the items the adapter still holds.
                        List<SentenceEntity> sentenceEntityList = new ArrayList<>(sentenceAdapter.getData());
                        for (SentenceEntity sentenceEntity : sentenceEntityList) {
                            sentenceEntity.setCollect(false);
                        }
                        sentenceEntityDao.update(sentenceEntityList);
                        emitter.onNext(sentenceEntityList);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.rxjava3.core.Observer<List<SentenceEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<SentenceEntity> sentenceEntities) {
                        getData();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Glide fetches the URL into its cache as a file, and that file is copied into the app's
     * wallpaper directory. The copy is named by the current millisecond count with a .png suffix,
     * whatever the source format. The loading dialog is hidden on success, on failure and when the
     * load is cleared.
     */
    private void downImg(String url) {
        showLoadingDialog();

        Glide.with(this).asFile().load(url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                hideLoadingDialog();

                String s = resource.getAbsolutePath();

                String fileName = VtbFileUtil.getBaseFilePath(mContext, "wallpaper") + File.separator + TimeUtils.getNowMills() + ".png";
                //再从缓存里复制到我们自己创建的文件里面去
                boolean isok = FileUtils.copy(s, fileName);
                // FileUtils.copy reports failure through its boolean, which picks the toast;
                // BitmapUtils.ablumUpdate gets the new path only after a successful copy.
                if (isok) {
                    ToastUtils.showShort("保存成功");
                    BitmapUtils.ablumUpdate(mContext, fileName);
                } else {
                    ToastUtils.showShort("保存失败");
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                hideLoadingDialog();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                hideLoadingDialog();
            }
        });
    }

    /**
     * Stores the type under the "type" argument key. initView reads it back with 0 as the default,
     * so a fragment created without arguments shows every sentence.
     */
    public static SentenceListFragment newInstance(int type) {
        SentenceListFragment sentenceListFragment = new SentenceListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        sentenceListFragment.setArguments(bundle);
        return sentenceListFragment;
    }


    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        // Each row button is told apart by view id, and the entity passed in is the row's own
        // item.
        sentenceAdapter.setButtonClickListener(new BaseRecylerAdapter.ButtonClickListener<SentenceEntity>() {
            @Override
            public void onButtonClick(View view, int position, SentenceEntity entity) {
                if (view.getId() == R.id.tv_copy) {
                    // The clip label is fixed; only the sentence text is copied.
                    ClipData clipData = ClipData.newPlainText("label", entity.getSentence());
                    clipboardManager.setPrimaryClip(clipData);
                    //复制到剪切板后弹窗提示
                    ToastUtils.showShort("已复制到剪切板");
                } else if (view.getId() == R.id.tv_down) {
                    XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(mContext, true, true, "",
                            "当前功能需要使用存储权限, 点击确定查看授权详细信息和服务的具体功能用途",
                            true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                                @Override
                                public void requestResult(boolean isGranted) {

                                    // The image is downloaded only when the permission callback
                                    // reports it granted; a refusal does nothing.
                                    if (isGranted) {
                                        downImg(entity.getImgUrl());
                                    }
                                }
                            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);


                } else if (view.getId() == R.id.tv_collect) {
                    // Flips the flag and writes it straight through the DAO on the calling thread.
                    // In the all-sentences list only that row is redrawn, while the collected list
                    // is reloaded so that an un-collected row drops out.
                    entity.setCollect(!entity.isCollect());
                    SentenceDao sentenceEntityDao = DatabaseManager.getInstance(mContext.getApplicationContext()).getSentenceEntityDao();
                    sentenceEntityDao.update(entity);
                    ToastUtils.showShort(entity.isCollect() ? "收藏成功" : "取消收藏");
                    if (type == 0) {
                        sentenceAdapter.notifyItemChanged(position);
                    } else {
                        getData();
                    }

                }
            }
        });
    }

    public void clearAll() {
        // Asks for confirmation first; only confirm runs clear, and cancel does nothing.
        DialogUtil.showConfirmRreceiptDialog(mContext, "", "是否清空所有收藏记录？", new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void confirm() {
                clear();
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Queries all or only collected sentences on an IO thread, as type decides. On the main thread
     * it then replaces the adapter contents and shows the empty view when no items are left. On
     * error the items already shown stay, and the empty view follows their count.
     */
    public void getData() {
        Observable.create(new ObservableOnSubscribe<List<SentenceEntity>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<List<SentenceEntity>> emitter) throws Throwable {
                        SentenceDao sentenceEntityDao = DatabaseManager.getInstance(requireContext().getApplicationContext()).getSentenceEntityDao();
                        List<SentenceEntity> sentenceEntityList = type == 0 ? sentenceEntityDao.getAll() : sentenceEntityDao.getCollected();
                        emitter.onNext(sentenceEntityList);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.rxjava3.core.Observer<List<SentenceEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<SentenceEntity> sentenceEntities) {
                        sentenceAdapter.addAllAndClear(sentenceEntities);
                        binding.tvDataEmpty.setVisibility(sentenceAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        binding.tvDataEmpty.setVisibility(sentenceAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
        }
        // Created with no initial data; rows arrive through getData's addAllAndClear.
        sentenceAdapter = new SentenceAdapter(requireContext(), null, R.layout.layout_sentence_item);

        // Every row gets 12dp below it and the last row gets 20dp. With 5 items, position 4 gets
        // 20dp and positions 0 to 3 get 12dp.
        int space = SizeUtils.dp2px(12);
        binding.rvSentence.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvSentence.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, RecyclerView.State state) {
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                outRect.bottom = space;
                if (childAdapterPosition == sentenceAdapter.getItemCount() - 1) {
                    outRect.bottom = SizeUtils.dp2px(20);
                }
            }
        });
        // With no item animator, notifyItemChanged from the collect toggle redraws the row without
        // a change animation.
        binding.rvSentence.setItemAnimator(null);
        binding.rvSentence.setAdapter(sentenceAdapter);
        clipboardManager = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the collected list loads itself here; the all-sentences list shows nothing until
        // getData is called.
        if (type == 1) getData();
    }

    @Override
    public void onClickCallback(View v) {
        v.getId();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_sentence_list;
    }


}
