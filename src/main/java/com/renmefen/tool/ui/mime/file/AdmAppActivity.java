/*
 * Hosts three swipeable pages under a tab bar: the installed-app grid from AdmAppFragment, then
 * ApkOperationRecordFragment pages for the "shoucang" and "export" record types. initView sets the
 * toolbar and calls initTabs. initTabs creates the adapter and the tab color listener once,
 * refills the pages, then binds a fresh TabLayoutMediator that gives each tab a grey TextView; the
 * listener recolors that TextView on selection.
 */
package com.renmefen.tool.ui.mime.file;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renmefen.tool.databinding.ActivityAdmAppBinding;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gopxz.peedgj.R;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;

import java.util.ArrayList;
import java.util.List;

public class AdmAppActivity extends WrapperBaseActivity<ActivityAdmAppBinding, BasePresenter> {
    /**
     * Also works as a first-run flag: while it is null, the adapter and selection listener have
     * not been set up, so a repeated initTabs does not register a second listener.
     */
    private ViewPager2Adapter v2Adapter;
    /**
     * Kept so a later initTabs can detach the old mediator before a new one binds the same
     * TabLayout and ViewPager2.
     */
    private TabLayoutMediator mMediator;

    private void initTabs() {
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            // With only three pages, a limit of 4 keeps every page within range, so no page is
            // dropped while switching tabs.
            binding.viewPager.setOffscreenPageLimit(4);
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // onConfigureTab below gives every tab a TextView custom view; this cast and
                    // the color change depend on that.
                    TextView textView = (TextView) tab.getCustomView();
                    textView.setTextColor(getResources().getColor(R.color.colorBlue295,null));
                    textView.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView textView = (TextView) tab.getCustomView();
                    textView.setTextColor(getResources().getColor(R.color.colorGrey999,null));
                    textView.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            binding.viewPager.setAdapter(v2Adapter);
        }
        // Clearing first keeps the adapter at exactly three fragments, index-aligned with titles.
        v2Adapter.clearAllFragment();
        List<String> titles = new ArrayList<>();
        titles.add("已安装");
        titles.add("已收藏");
        titles.add("已导出");


        // Order must match titles: position 0 is the installed list, 1 the "shoucang" records, 2
        // the "export" records.
        v2Adapter.addFragment(AdmAppFragment.newInstance());
        v2Adapter.addFragment(ApkOperationRecordFragment.newInstance("shoucang"));
        v2Adapter.addFragment(ApkOperationRecordFragment.newInstance("export"));

        // The previous mediator is detached so that only one mediator drives the tabs.
        if (null != mMediator) mMediator.detach();
        mMediator = new TabLayoutMediator(binding.tabLayout
                , binding.viewPager
                , new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        // position runs 0 to 2 here, one per fragment added above, so the lookup
                        // stays in range.
                        String sTitle = titles.get(position);

                        TextView textView = new TextView(mContext);
                        textView.setText(sTitle);
                        // Every tab starts grey; the blue selected color comes only from
                        // onTabSelected in the listener.
                        textView.setTextColor(getResources().getColor(R.color.colorGrey999,null));
                        textView.setGravity(Gravity.CENTER);

                        tab.setCustomView(textView);
                    }
                }
        );
        mMediator.attach();
        // Tells the pager the fragments were replaced, so it shows the new ones rather than cached
        // pages.
        v2Adapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        initToolBar("apk文件提取");
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        initTabs();
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_adm_app);
    }
}
