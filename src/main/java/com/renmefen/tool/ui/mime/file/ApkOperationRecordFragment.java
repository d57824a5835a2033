/*
 * Shows the stored APK export records of one type in a two-column grid and lets the user delete a
 * single record. newInstance puts the type into the arguments, and onSetLayoutId copies it into
 * the type field before any loading happens. Each onResume calls showList, which queries the DAO
 * and attaches app icons on an io thread. The result is delivered on the main thread, where it
 * replaces listAda and switches the empty-state text. Deleting removes the record from the
 * database and from listAda at the tapped position, then updates the view the same way.
 */
package com.renmefen.tool.ui.mime.file;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renmefen.tool.dao.DatabaseManager;
import com.renmefen.tool.databinding.FraAdmAppBinding;
import com.renmefen.tool.entitys.ApkExportRecordEntity;
import com.renmefen.tool.popup.FileActionPopup;
import com.renmefen.tool.ui.adapter.ApkExportRecordAdapter;
import com.renmefen.tool.utils.VTBStringUtils;
import com.gopxz.peedgj.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.widget.pop.PopupWindowBase;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ApkOperationRecordFragment extends BaseFragment<FraAdmAppBinding, BasePresenter> implements BaseAdapterOnClick {

    private List<ApkExportRecordEntity> listAda;
    private ApkExportRecordAdapter adapter;
    private FileActionPopup pop;
    /**
     * Record type taken from the fragment arguments and passed to findByType, so it selects which
     * records this fragment lists.
     */
    private String type;

    /**
     * Returns null when the package is not installed or any other exception is thrown, because the
     * exception is caught and logged and appIcon keeps its initial null.
     */
    private Drawable getAppIcon(String appPackageName) {
        Drawable appIcon = null;
        try {
            PackageManager pm = mContext.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(appPackageName, 0);

            Log.i("GetApplicationListUtils", "getAppIcon");
            appIcon = applicationInfo.loadIcon(pm);

        } catch (Exception e) {
            e.printStackTrace();
            Log.i("GetApplicationListUtils", "Exception");
        }

        return appIcon;
    }

    public static ApkOperationRecordFragment newInstance(String type) {
        Bundle args = new Bundle();
        ApkOperationRecordFragment fragment = new ApkOperationRecordFragment();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    private void showList() {
        showLoadingDialog();
        // just(1) only triggers one run of the mapping, and the emitted value is ignored. Because
        // of subscribeOn(Schedulers.io()), the database query and icon loading run off the main
        // thread.
        Observable.just(1).map(new Function<Integer, List<ApkExportRecordEntity>>() {
            @Override
            public List<ApkExportRecordEntity> apply(Integer integer) throws Throwable {
                List<ApkExportRecordEntity> list = DatabaseManager.getInstance(mContext).getApkExportRecordDao().findByType(type);
                // Each record gets its icon looked up by package name and converted to a bitmap.
                // For a record whose app is uninstalled, getAppIcon yields null, and that null is
                // what drawableToBitmap receives.
                for (int i=0;i<list.size();i++){
                    Drawable d = getAppIcon(list.get(i).getPackage_name());
                    list.get(i).setIcon(VTBStringUtils.drawableToBitmap(d));
                }
                return list;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ApkExportRecordEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull List<ApkExportRecordEntity> value) {
                        // Runs on the main thread because of observeOn, and replaces the whole
                        // contents instead of appending. This keeps repeated loads from onResume
                        // from duplicating rows.
                        listAda.clear();
                        listAda.addAll(value);
                        adapter.addAllAndClear(listAda);
                        // tvError is shown only when the query returned no records, for example a
                        // type with zero exports.
                        if(listAda.size()==0){
                            binding.tvError.setVisibility(View.VISIBLE);
                        }else{
                            binding.tvError.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On failure only the loading dialog is hidden, and listAda and tvError
                        // keep whatever the previous load left.
                        Log.e("-----error", e.getLocalizedMessage());
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        // For a single-item source onComplete follows onNext, so the dialog closes
                        // after the list is shown.
                        hideLoadingDialog();
                    }
                });
    }

    @Override
    public void baseOnClick(final View view, final int position, Object item) {
        if (view.getId() == R.id.iv_more) {
            pop.showRecordDeleteMenu(view, new PopupWindowBase.OnClickListener() {
                @Override
                public void onClick(Object value) {
                    String s = value.toString();
                    if ("delete".equals(s)) {
                        // The database row is removed before the in-memory entry, using the same
                        // position, and then the empty-state text is recomputed as in showList.
                        DatabaseManager.getInstance(mContext).getApkExportRecordDao().delete(listAda.get(position));
                        listAda.remove(position);
                        adapter.addAllAndClear(listAda);
                        if (listAda.size() == 0) {
                            binding.tvError.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvError.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void initView() {
        pop = new FileActionPopup(mContext);
        listAda = new ArrayList<>();
        // Two columns, vertical scrolling, not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2,
                GridLayoutManager.VERTICAL, false);
        binding.recycler.setLayoutManager(gridLayoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        adapter = new ApkExportRecordAdapter(mContext, listAda, R.layout.item_app, this);
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so records added or deleted elsewhere appear when the user
        // returns to this fragment.
        showList();
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public int onSetLayoutId() {
        // Requires the fragment to have been created through newInstance, because getArguments()
        // is null otherwise and this line would throw.
        type = getArguments().getString("type");
        return R.layout.fra_adm_app;
    }
}
