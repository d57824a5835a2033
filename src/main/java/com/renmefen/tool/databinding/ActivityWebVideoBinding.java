/*
 * Keeps the MyWebView, the edit_web_video EditText and the tv_web_config TextView of an already
 * inflated activity_web_video root, and wires one listener to iv_title_back_web and tv_web_config.
 */
package com.renmefen.tool.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renmefen.tool.widget.MyWebView;

import com.gopxz.peedgj.R;

/**
 * The views of R.layout.activity_web_video that the code uses.
 */
public final class ActivityWebVideoBinding {
    private final View rootView;
    public final MyWebView webView;
    public final EditText editWebVideo;
    public final TextView tvWebConfig;

    private ActivityWebVideoBinding(View rootView) {
        this.rootView = rootView;
        webView = rootView.findViewById(R.id.web_view);
        editWebVideo = rootView.findViewById(R.id.edit_web_video);
        tvWebConfig = rootView.findViewById(R.id.tv_web_config);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityWebVideoBinding bind(View rootView) {
        return new ActivityWebVideoBinding(rootView);
    }

    /**
     * Sets the listener on the views that take clicks: iv_title_back_web, tv_web_config.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        // iv_title_back_web is found only for this call, while tv_web_config is the same view as
        // the tvWebConfig field. Each call looks both up again, and a missing id throws
        // NullPointerException.
        rootView.findViewById(R.id.iv_title_back_web).setOnClickListener(listener);
        rootView.findViewById(R.id.tv_web_config).setOnClickListener(listener);
    }
}
