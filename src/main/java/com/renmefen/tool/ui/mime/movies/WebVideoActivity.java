/*
 * Opens a web page or video link in a WebView. The URL comes from the "web_path" Intent extra, or
 * else from a text field the user fills in. setWebVideo is the one path to loading: for a
 * non-empty URL it hides the input field and confirm button, shows the WebView, shows a toast that
 * depends on whether the URL looks like a video file, and loads it. onCreate applies TBS options
 * through QbSdk. The back key steps through WebView history before it leaves the screen, and
 * onDestroy tears the WebView down.
 */
package com.renmefen.tool.ui.mime.movies;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.renmefen.tool.databinding.ActivityWebVideoBinding;
import com.gopxz.peedgj.R;
import com.tencent.smtt.sdk.QbSdk;
import com.viterbi.basecore.CoreEventManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebVideoActivity extends BaseActivity<ActivityWebVideoBinding, BasePresenter> {

    /**
     * Returns false without touching any view when url is null or empty, so the input field stays
     * visible. For example, a launch with no web_path extra leaves the user to type a link.
     */
    private boolean setWebVideo(String url) {
        if (url != null && url.length() > 0) {
            binding.webView.setVisibility(View.VISIBLE);
            binding.editWebVideo.setVisibility(View.GONE);
            binding.tvWebConfig.setVisibility(View.GONE);
            final Pattern pattern = Pattern.compile("(mp4|flv|avi|rm|rmvb|wmv)");
            Matcher m = pattern.matcher(url);
            if (m.find()) {
                ToastUtils.showShort("准备视频中...");
            } else {
                ToastUtils.showShort("非视频链接，解析网址中...");
            }
            binding.webView.loadUrl(url);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        String mUrl = getIntent().getStringExtra("web_path");
        setWebVideo(mUrl);

        CoreEventManager.getInstance().onPageShow(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back_web:
                finish();
                break;

            case R.id.tv_web_config:
                String url = binding.editWebVideo.getText().toString();
                // setWebVideo would also reject empty input, but only this branch shows the prompt
                // toast.
                if (StringUtils.isEmpty(url)) {
                    ToastUtils.showShort("请先输入链接");
                } else {
                    if (setWebVideo(url)) {
                        insert(url);
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_web_video);

        HashMap<String, Object> tbsMap = new HashMap<>();
        tbsMap.put("use_speedy_classloader", true);
        tbsMap.put("use_dexloader_service", true);

        QbSdk.initTbsSettings(tbsMap);
    }

    @Override
    protected void onDestroy() {
        if (binding.webView != null) {
            binding.webView.destroyWebView();
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // 通过按下的是否返回键来判断
        if(keyCode == KeyEvent.KEYCODE_BACK){
            //判断webview是否可以回到上一页面
            if (binding.webView != null && binding.webView.canGoBack()){
                binding.webView.goBack();
                //不加下面的返回值的话，点击返回键即使能回到WebView上一页面，还是会关闭当前activity
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void insert(String url) {
    }
}
