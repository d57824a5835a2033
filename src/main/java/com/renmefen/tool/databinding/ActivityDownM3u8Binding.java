/*
 * Keeps the two text fields and the progress bar of an already inflated activity_down_m3u8 root,
 * and wires one click listener to its two clickable views.
 */
package com.renmefen.tool.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.gopxz.peedgj.R;

/**
 * The views of R.layout.activity_down_m3u8 that the code uses.
 */
public final class ActivityDownM3u8Binding {
    private final View rootView;
    public final EditText etUrl;
    public final EditText etName;
    public final ProgressBar progress;

    private ActivityDownM3u8Binding(View rootView) {
        this.rootView = rootView;
        etUrl = rootView.findViewById(R.id.et_url);
        etName = rootView.findViewById(R.id.et_name);
        progress = rootView.findViewById(R.id.progress);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityDownM3u8Binding bind(View rootView) {
        return new ActivityDownM3u8Binding(rootView);
    }

    /**
     * Sets the listener on the views that take clicks: tv_clear, tv_button.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        // These views are looked up on each call rather than kept as fields; a root without
        // tv_clear or tv_button makes the call throw NullPointerException. Because one listener
        // serves both, it has to tell them apart by view id.
        rootView.findViewById(R.id.tv_clear).setOnClickListener(listener);
        rootView.findViewById(R.id.tv_button).setOnClickListener(listener);
    }
}
