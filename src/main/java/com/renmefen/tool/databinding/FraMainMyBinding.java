/*
 * Keeps the st_gxh switch and the ll_yinsi_setting view of an already inflated fra_main_my root,
 * and sets one click listener on five row views of that layout.
 */
package com.renmefen.tool.databinding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.gopxz.peedgj.R;

/**
 * The views of R.layout.fra_main_my that the code uses.
 */
public final class FraMainMyBinding {
    private final View rootView;
    /**
     * This class sets no checked-change listener on the switch, and st_gxh is not among the views
     * passed to setOnClickListener.
     */
    public final SwitchCompat stGxh;
    public final View llYinsiSetting;

    private FraMainMyBinding(View rootView) {
        this.rootView = rootView;
        stGxh = rootView.findViewById(R.id.st_gxh);
        llYinsiSetting = rootView.findViewById(R.id.ll_yinsi_setting);
    }

    public View getRoot() {
        return rootView;
    }

    public static FraMainMyBinding bind(View rootView) {
        return new FraMainMyBinding(rootView);
    }

    /**
     * Sets the listener on the views that take clicks: ll_mine_tiaokuan, ll_mine_yinsi, ll_mine_message, ll_mine_about_us, ll_yinsi_setting.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        rootView.findViewById(R.id.ll_mine_tiaokuan).setOnClickListener(listener);
        rootView.findViewById(R.id.ll_mine_yinsi).setOnClickListener(listener);
        rootView.findViewById(R.id.ll_mine_message).setOnClickListener(listener);
        rootView.findViewById(R.id.ll_mine_about_us).setOnClickListener(listener);
        // ll_yinsi_setting is the same view as the llYinsiSetting field. If any of the five ids is
        // missing, the call throws NullPointerException.
        rootView.findViewById(R.id.ll_yinsi_setting).setOnClickListener(listener);
    }
}
