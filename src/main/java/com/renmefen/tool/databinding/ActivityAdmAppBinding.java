/*
 * Holds the views of the activity_adm_app layout, looked up once from an already inflated root.
 * bind inflates nothing, so the caller passes a view built from that layout and then uses the
 * fields and getRoot.
 */
package com.renmefen.tool.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.gopxz.peedgj.R;

/**
 * The views of R.layout.activity_adm_app that the code uses.
 */
public final class ActivityAdmAppBinding {
    private final View rootView;
    /**
     * findViewById returns null for an id the root lacks, so this field is null if bind gets
     * another layout.
     */
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;
    public final FrameLayout container;

    private ActivityAdmAppBinding(View rootView) {
        this.rootView = rootView;
        viewPager = rootView.findViewById(R.id.view_pager);
        tabLayout = rootView.findViewById(R.id.tab_layout);
        container = rootView.findViewById(R.id.container);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityAdmAppBinding bind(View rootView) {
        return new ActivityAdmAppBinding(rootView);
    }
}
