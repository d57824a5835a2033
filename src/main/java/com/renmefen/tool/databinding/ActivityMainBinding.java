/*
 * Keeps the three RadioButtons and the ViewPager2 of an already inflated activity_main root, each
 * found once by id when bind runs; getRoot gives back that root.
 */
package com.renmefen.tool.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import com.gopxz.peedgj.R;

/**
 * The views of R.layout.activity_main that the code uses.
 */
public final class ActivityMainBinding {
    private final View rootView;
    public final RadioButton rbOne;
    public final RadioButton rbTwo;
    public final RadioButton rbMy;
    public final ViewPager2 mainPage;

    private ActivityMainBinding(View rootView) {
        this.rootView = rootView;
        rbOne = rootView.findViewById(R.id.rb_one);
        rbTwo = rootView.findViewById(R.id.rb_two);
        rbMy = rootView.findViewById(R.id.rb_my);
        // Stays null if the root has no main_page id, since findViewById returns null for a
        // missing id.
        mainPage = rootView.findViewById(R.id.main_page);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityMainBinding bind(View rootView) {
        return new ActivityMainBinding(rootView);
    }
}
