/*
 * Downloads an M3U8 stream to a .ts file and records the outcome. A tap on the start button asks
 * for all-files storage access, then runs an ad step whose onFinished calls down(). down() drops
 * taps that come too close together, checks the URL and picks an output path that is not taken. It
 * then starts the shared M3u8DownloadTask, whose callbacks move the progress bar and call insert()
 * to save a success or failure record. The task is created in initView and stopped in onDestroy,
 * and lastLength and clickTime carry over from one download to the next.
 */
package com.renmefen.tool.ui.mime.down;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.renmefen.tool.dao.DatabaseManager;
import com.renmefen.tool.databinding.ActivityDownM3u8Binding;
import com.renmefen.tool.entitys.DownRecordEntity;
import com.renmefen.tool.utils.VTBStringUtils;
import com.renmefen.tool.utils.VTBTimeUtils;
import com.gopxz.peedgj.R;
import com.vallavel.m3u8.model.DownloadCallback;
import com.vallavel.m3u8.M3u8DownloadTask;
import com.vallavel.m3u8.download.FileSizeFormatter;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import java.io.File;

//M3u8下载
public class DownM3U8Activity extends WrapperBaseActivity<ActivityDownM3u8Binding, BasePresenter> {


    /**
     * Null until initView builds it with id 1001. The same task is reused for every download, and
     * onDestroy calls stop on it.
     */
    M3u8DownloadTask downloadTask;

    /**
     * Byte count from the previous onProgress call. Only onProgress updates it, so it is not reset
     * when a new download starts.
     */
    private long lastLength = 0;

    /**
     * Time of the last down() call, compared against the next one for the 5-second gap.
     */
    private long clickTime = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_down_m3u8);
    }

    @Override
    public void initView() {
        initToolBar("M3U8下载");
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        downloadTask = new M3u8DownloadTask("1001");


        AdManager.getInstance().ILL(this);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                // Confirming clears only the URL field; the file name field keeps its text.
                DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定清空输入框", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        binding.etUrl.setText("");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.tv_button://开始下载
                // If the MANAGE_EXTERNAL_STORAGE request fails, isSuccess is false and nothing
                // further happens.
                XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(DownM3U8Activity.this, true, true, "", "当前功能需要使用所有文件权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean isSuccess) {
                        if (isSuccess) {
                            // down() runs only after the all-files permission is granted and this
                            // callback's onFinished fires.
                            AdManager.getInstance().showAdBeforeAction(DownM3U8Activity.this, new AdManager.AdCallback() {
                                @Override
                                public void onFinished() {
                                    down();
                                }
                            });
                        }
                    }
                }, "android.permission.MANAGE_EXTERNAL_STORAGE");


                break;
            default:
                break;

        }
    }


    public boolean doesFileExist(String filePath) {
        return new File(filePath).exists();
    }

    private void down() {
        // ignore clicks that come within 5 seconds of the previous one
        if (VTBTimeUtils.currentDateParserLong() - clickTime <= 5000) {
            // clickTime is refreshed even on an ignored call. So taps at t, t+4 s and t+8 s start
            // one download: the later two are each within 5 s of the tap before them.
            clickTime = VTBTimeUtils.currentDateParserLong();
            return;
        }
        clickTime = VTBTimeUtils.currentDateParserLong();
        String url = binding.etUrl.getText().toString();
        if (StringUtils.isEmpty(url)) {
            ToastUtils.showShort("请输入需要下载的url");
            return;
        }
        // Only the prefix is tested, so an https link also passes.
        if (!url.startsWith("http")) {
            ToastUtils.showShort("请输入HTTP开头M3U8链接");
            return;
        }
        String inputFileName = binding.etName.getText().toString();
        if (StringUtils.isEmpty(inputFileName)) {
            // An empty name falls back to the current time value as the file name.
            inputFileName = String.valueOf(VTBTimeUtils.currentDateParserLong());
        }

        String outPath = VtbFileUtil.getBaseFilePath(mContext, getString(R.string.file_name), false) + "/" + inputFileName + ".ts";
        String saveName = inputFileName;
        // The timestamp suffix is added once. For example, name clip with clip.ts present becomes
        // clip-<time>.ts, and the new path is not tested again.
        if (doesFileExist(outPath)) {
            saveName = inputFileName + "-" + VTBTimeUtils.currentDateParserLong();
            outPath = VtbFileUtil.getBaseFilePath(mContext, getString(R.string.file_name), false) + "/" + saveName + ".ts";
        }


        LogUtils.e("-------------------------------", "路径 + " + VtbFileUtil.getBaseFilePath(mContext, getString(R.string.file_name), false) + "/" + inputFileName + ".ts");
        downloadTask.setSavePath(outPath);//绑定下载路径
        // The values are copied into effectively final locals so the anonymous callback can
        // capture them.
        String finalOutPath = outPath;
        String finalSaveName = saveName;
        downloadTask.download(url, new DownloadCallback() {
            @Override
            public void onStart() {
                LogUtils.e("--------------------", downloadTask.getTaskId() + "开始下载了");
            }

            @Override
            public void onError(Throwable throwable) {
                LogUtils.e("--------------------", downloadTask.getTaskId() + "出错了" + throwable);
                // View changes go through runOnUiThread because the callback is not assumed to run
                // on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.progress.setProgress(0);
                    }
                });
                insert(false, finalOutPath, finalSaveName);
                ToastUtils.showToastOnUiThread(mContext, "下载出错,请检查链接");
            }

            @Override
            public void onSuccess() {
                LogUtils.e("--------------------", downloadTask.getTaskId() + "下载完成了");
                ToastUtils.showToastOnUiThread(mContext, "下载成功");
                insert(true, finalOutPath, finalSaveName);
            }

            @Override
            public void onProgress(long curLenght) {
                LogUtils.e("--------------------", downloadTask.getTaskId() + "curLenght = " + curLenght);
                // The speed is the byte difference since the last call with /s appended. For
                // example, 300000 then 500000 formats 200000 bytes. A count that does not grow is
                // skipped and leaves lastLength unchanged.
                if (curLenght - lastLength > 0) {
                    String speed = FileSizeFormatter.getInstance().formatSize(curLenght - lastLength) + "/s";
                    LogUtils.e("--------------------", downloadTask.getTaskId() + "speed = " + speed);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.e("--------------------", "更新了");
                        }
                    });
                    lastLength = curLenght;
                }
            }

            @Override
            public void onTsDownloaded(long itemFileSize, int curTs, int totalTs) {
                LogUtils.e("--------------------", downloadTask.getTaskId() + "下载中.....itemFileSize=" + itemFileSize + "\t" + "totalTs=" + totalTs + "\t" + "curTs=" + curTs);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Progress counts segments, not bytes: with totalTs 40 and curTs 10 the
                        // bar shows 10 of 40.
                        binding.progress.setMax(totalTs);
                        binding.progress.setProgress(curTs);
                    }
                });
            }
        });
    }


    /**
     * Saves one record with the current time, path, name and outcome. The outcome flag is what
     * DownRecordFragment passes to queryBySuccess.
     */
    private void insert(boolean isSuccess, String path, String name) {
        DownRecordEntity downRecordEntity = new DownRecordEntity();
        downRecordEntity.setCreateTime(VTBTimeUtils.currentDateParserLong());
        downRecordEntity.setPath(path);
        downRecordEntity.setSuccess(isSuccess);
        downRecordEntity.setName(name);
        DatabaseManager.getInstance(mContext).getDownRecordDao().insert(downRecordEntity);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the running download when the screen is destroyed; this needs the task built in
        // initView.
        downloadTask.stop();
    }

}
