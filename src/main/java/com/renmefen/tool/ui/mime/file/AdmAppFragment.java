/*
 * Lists installed non-system apps in a two-column grid and acts on them through a per-item popup.
 * onResume calls showList, which runs getAllAppInfo on an io thread and, on the main thread,
 * copies the result into listAda, the list that the adapter and baseOnClick share by position. The
 * popup's "export" action copies the APK via downLocalApk and writes a record of type "export" to
 * ApkExportRecordDao. "shoucang" writes a record of that type without copying. "share" shares the
 * installed APK file, and "delete" fires an ACTION_DELETE intent for the package.
 */
package com.renmefen.tool.ui.mime.file;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.renmefen.tool.popup.FileActionPopup;
import com.renmefen.tool.dao.DatabaseManager;
import com.renmefen.tool.databinding.FraAdmAppBinding;
import com.renmefen.tool.entitys.ApkExportRecordEntity;
import com.renmefen.tool.entitys.AppInfo;
import com.renmefen.tool.ui.adapter.AppAdmAdapter;
import com.renmefen.tool.utils.FileUtil;
import com.renmefen.tool.utils.VTBStringUtils;
import com.renmefen.tool.utils.VTBTimeUtils;
import com.gopxz.peedgj.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.VtbShareUtils;
import com.viterbi.common.widget.pop.PopupWindowBase;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class AdmAppFragment extends BaseFragment<FraAdmAppBinding, BasePresenter> implements BaseAdapterOnClick {
    /**
     * Created in initView; baseOnClick shows its app menu beside the tapped icon.
     */
    private FileActionPopup pop;
    /**
     * The same list object is passed to the adapter and indexed by baseOnClick, so it is refilled
     * in place rather than replaced.
     */
    private List<AppInfo> listAda;
    private AppAdmAdapter adapter;

    /**
     * Copies the file at sourceDir into a new file in the VtbFileUtil base path, named packageName
     * + VTBTimeUtils.currentDateParserLong() + ".apk". For example, package "a.b" with value 123
     * gives ".../a.b123.apk". Returns that path, or "" on any exception, which the caller checks
     * with StringUtils.isEmpty.
     */
    private String downLocalApk(String packageName, String sourceDir) {
        try {
            String path = VtbFileUtil.getBaseFilePath(mContext, "dearxy", false) + "/" + packageName + VTBTimeUtils.currentDateParserLong() + ".apk";
            //输出流
            OutputStream os = new FileOutputStream(path);
            //输入流
            InputStream is = new FileInputStream(sourceDir);
            // 缓冲区
            BufferedOutputStream bos = new BufferedOutputStream(os);
            byte[] buffer = new byte[10 * 1024];
            int length;
            // read returns -1 at end of stream; each write uses only the length actually read, so
            // a short last chunk carries no stale buffer bytes.
            while ((length = is.read(buffer)) != -1) {
                // 写入到缓冲区
                bos.write(buffer, 0, length);
            }
            // 将缓冲区数据写入到本地
            bos.flush();
            is.close();
            // Closing the BufferedOutputStream also closes the FileOutputStream beneath it.
            bos.close();
            return path;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Builds one AppInfo per package from getInstalledPackages(0), holding the icon as a bitmap,
     * the label, package and application class names, sourceDir, and the formatted size of the
     * file at sourceDir. It is static and takes the Context explicitly, which is how showList
     * calls it from a worker thread.
     */
    public static ArrayList<AppInfo> getAllAppInfo(Context context, boolean excludeSystemApps) {
        ArrayList<AppInfo> arrayList = new ArrayList<AppInfo>();
        PackageManager packageManager = context.getPackageManager();
        int i = 0;
        for (PackageInfo packageInfo : packageManager.getInstalledPackages(0)) {
            AppInfo appInfo = new AppInfo();
            // uid is a running index in the order the package manager returns packages.
            appInfo.setUid(i++);
            appInfo.setIcon(VTBStringUtils.drawableToBitmap(packageInfo.applicationInfo.loadIcon(packageManager)));
            appInfo.setLabel(packageManager.getApplicationLabel(packageInfo.applicationInfo).toString());
            appInfo.setPackage_name(packageInfo.applicationInfo.packageName);
            appInfo.setClassname(packageInfo.applicationInfo.name);
            appInfo.setSourceDir(packageInfo.applicationInfo.sourceDir);
            // Loading every icon and measuring every file is slow with many packages, which is why
            // showList runs this off the main thread.
            String fileSize = VTBStringUtils.getFileSize(FileUtil.getFileOrFolderSize(new File(packageInfo.applicationInfo.sourceDir)));
            appInfo.setSize(fileSize);
            // When excludeSystemApps is true, packages with ApplicationInfo.FLAG_SYSTEM set are left
            // out. The counter has already moved on, so uids can have gaps: if the second package
            // is skipped, the list holds uids 0, 2, ...
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0 && excludeSystemApps) {
            } else {
                arrayList.add(appInfo);
            }
        }
        return arrayList;
    }

    /**
     * Takes no arguments; all state is built in initView and reloaded in onResume.
     */
    public static AdmAppFragment newInstance() {
        AdmAppFragment fragment = new AdmAppFragment();
        return fragment;
    }

    /**
     * just(1) only triggers a single run of map, and its value is ignored. subscribeOn moves the
     * package scan to an io thread, and observeOn brings the list back to the main thread for the
     * adapter. The loading dialog is hidden in onComplete or onError, whichever ends the stream.
     */
    private void showList() {
        showLoadingDialog();
        Observable.just(1).
                map(new Function<Integer, List<AppInfo>>() {
                    @Override
                    public List<AppInfo> apply(Integer o) throws Throwable {
                        // true drops system apps, so only user-installed packages are listed.
                        return getAllAppInfo(mContext, true);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AppInfo>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<AppInfo> appInfoList) {
                        // Refilled in place so the adapter and baseOnClick keep pointing at the
                        // same list as the new data.
                        listAda.clear();
                        listAda.addAll(appInfoList);
                        adapter.addAllAndClear(listAda);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e("-----error", e.getLocalizedMessage());
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingDialog();
                    }
                });
    }

    @Override
    public void baseOnClick(View view, int position, Object obj) {
        // Only taps on the more icon open the menu. The captured position is read again when a
        // menu item is chosen, so the action uses the entry at that index at that moment.
        if (view.getId() == R.id.iv_more) {
            pop.showEditAppMenu(view, new PopupWindowBase.OnClickListener() {
                @Override
                public void onClick(Object _item) {
                    String item = _item.toString();
                    if ("export".equals(item)) {
                        // The copy completes before this returns, so the toast and database write
                        // below happen only after the file exists.
                        String _path = downLocalApk(listAda.get(position).getPackage_name(), listAda.get(position).getSourceDir());
                        if (!StringUtils.isEmpty(_path)) {
                            ToastUtils.showShort("导出成功");

                            // Looked up by type and package name. An existing record only gets its
                            // createTime refreshed, so repeated exports of one app keep one
                            // "export" record, although each export writes a new APK file, since
                            // the file name includes the time value.
                            ApkExportRecordEntity apkExportRecordEntity = DatabaseManager.getInstance(mContext).getApkExportRecordDao().query("export", listAda.get(position).getPackage_name());
                            if (null == apkExportRecordEntity) {
                                ApkExportRecordEntity _entity = new ApkExportRecordEntity();
                                _entity.setLabel(listAda.get(position).getLabel());
                                _entity.setPackage_name(listAda.get(position).getPackage_name());
                                _entity.setClassname(listAda.get(position).getClassname());
                                _entity.setSourceDir(listAda.get(position).getSourceDir());
                                _entity.setSize(listAda.get(position).getSize());
                                _entity.setType("export");
                                _entity.setCreateTime(VTBTimeUtils.currentDateParserLong());
                                DatabaseManager.getInstance(mContext).getApkExportRecordDao().insert(_entity);
                            } else {
                                apkExportRecordEntity.setCreateTime(VTBTimeUtils.currentDateParserLong());
                                DatabaseManager.getInstance(mContext).getApkExportRecordDao().update(apkExportRecordEntity);
                            }

                        } else {
                            ToastUtils.showShort("导出失败,请重新操作");
                        }
                    } else if ("shoucang".equals(item)) {
                        // Same lookup with type "shoucang": marking an app twice refreshes the
                        // time instead of adding a duplicate record.
                        ApkExportRecordEntity apkExportRecordEntity = DatabaseManager.getInstance(mContext).getApkExportRecordDao().query("shoucang", listAda.get(position).getPackage_name());
                        if (null == apkExportRecordEntity) {
                            ApkExportRecordEntity _entity = new ApkExportRecordEntity();
                            _entity.setLabel(listAda.get(position).getLabel());
                            _entity.setPackage_name(listAda.get(position).getPackage_name());
                            _entity.setClassname(listAda.get(position).getClassname());
                            _entity.setSourceDir(listAda.get(position).getSourceDir());
                            _entity.setSize(listAda.get(position).getSize());
                            _entity.setType("shoucang");
                            _entity.setCreateTime(VTBTimeUtils.currentDateParserLong());
                            DatabaseManager.getInstance(mContext).getApkExportRecordDao().insert(_entity);
                        } else {
                            apkExportRecordEntity.setCreateTime(VTBTimeUtils.currentDateParserLong());
                            DatabaseManager.getInstance(mContext).getApkExportRecordDao().update(apkExportRecordEntity);
                        }
                    } else if ("share".equals(item)) {
                        // Shares the installed APK at sourceDir directly through the file provider
                        // authority; nothing is copied first.
                        VtbShareUtils.shareFile(mContext, "com.gopxz.peedgj.fileProvider", listAda.get(position).getSourceDir());
                    } else if ("delete".equals(item)) {
                        try {
                            Intent intent = new Intent();
                            // ACTION_DELETE with a package: URI opens the system uninstall prompt.
                            // The list is reloaded by onResume when the user comes back.
                            intent.setAction("android.intent.action.DELETE");
                            intent.setData(Uri.parse("package:" + listAda.get(position).getPackage_name()));
                            startActivity(intent);
                        } catch (Exception ex) {
                            // Shows the exception text, for example when no activity handles the
                            // intent.
                            ToastUtils.showShort(ex.toString());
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
        // Two columns, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2, LinearLayoutManager.VERTICAL, false);
        binding.recycler.setLayoutManager(gridLayoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        // Passing this as the click handler routes item clicks to baseOnClick.
        adapter = new AppAdmAdapter(mContext, listAda, R.layout.item_app, this);
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_adm_app;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so apps uninstalled from the menu or elsewhere drop out of the
        // grid.
        showList();
    }
}
