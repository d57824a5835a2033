/*
 * Shows download records on two tabs, success and failure, each backed by a DownRecordFragment in
 * a ViewPager2. initView sets up the toolbar with a clear icon, builds the tabs and shows an ad in
 * the container. bindEvent wires the right icon to onClickCallback, which asks for confirmation
 * and then clears only the fragment of the selected tab.
 */
package com.renmefen.tool.ui.mime.down;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renmefen.tool.databinding.ActivityAdmAppBinding;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gopxz.peedgj.R;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class DownRecordActivity extends WrapperBaseActivity<ActivityAdmAppBinding, BasePresenter> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_adm_app);
    }

    @Override
    public void initView() {
        initToolBar("下载任务列表");
        getImageViewLeft().setImageResource(R.mipmap.ic_back);

        showRightImage();
        getRightImageRight().setImageResource(R.mipmap.ic_clear);

        initTabs();
        AdManager.getInstance().showInContainer(this, binding.container);
    }


    @Override
    public void bindEvent() {
        setRightImageOnClickListener();
    }

    /**
     * Kept across initTabs calls. fragment1 holds successes and fragment2 failures, matching tab
     * positions 0 and 1.
     */
    private ViewPager2Adapter v2Adapter;
    private TabLayoutMediator mMediator;


    private DownRecordFragment fragment1;
    private DownRecordFragment fragment2;


    private void initTabs() {
        // The adapter, tab listener and pager wiring are set up only on the first call, so a
        // repeat call adds no second selection listener.
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            // A limit of 4 is above the two pages, so both fragments are built once the pager
            // shows, and the clear button can reach either list.
            binding.viewPager.setOffscreenPageLimit(4);//加载
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The cast relies on the TextView set in onConfigureTab; the selected tab
                    // turns blue and the unselected one grey.
                    TextView customView = (TextView) tab.getCustomView();
                    customView.setTextColor(getResources().getColor(R.color.colorBlue295, null));
                    customView.setGravity(Gravity.CENTER);

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                    TextView customView = (TextView) tab.getCustomView();
                    customView.setTextColor(getResources().getColor(R.color.colorGrey999, null));
                    customView.setGravity(Gravity.CENTER);

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            binding.viewPager.setAdapter(v2Adapter);
        }
        // Old fragments are removed before the two new ones are added, so repeat calls still leave
        // exactly two pages.
        v2Adapter.clearAllFragment();

        List<String> titles = new ArrayList<>();
        titles.add("成功");
        titles.add("失败");
        fragment1 = DownRecordFragment.newInstance(true);
        fragment2 = DownRecordFragment.newInstance(false);
        v2Adapter.addFragment(fragment1);
        v2Adapter.addFragment(fragment2);
        // Any previous mediator is detached before the new one attaches, so one mediator drives
        // the tab layout.
        if (mMediator != null) {
            mMediator.detach();
        }
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // position indexes titles, so the titles and the adapter's fragments must stay in
                // the same order.
                String tabName = titles.get(position);

                TextView customView = new TextView(mContext);
                customView.setText(tabName);
                // Every tab starts grey; blue comes only from the selection listener.
                customView.setTextColor(getResources().getColor(R.color.colorGrey999, null));
                customView.setGravity(Gravity.CENTER);

                tab.setCustomView(customView);


            }
        });
        mMediator.attach();
        v2Adapter.notifyDataSetChanged();
    }

    @Override
    public void onClickCallback(View view) {
        int i = view.getId();
        if (i == R.id.iv_title_right) {//清除当前标签页的下载记录
            DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定清除记录", new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void confirm() {
                    // Position 0 clears successes; any other position clears failures.
                    if (binding.tabLayout.getSelectedTabPosition() == 0) {
                        fragment1.clearAll();
                    } else {
                        fragment2.clearAll();
                    }
                }

                @Override
                public void cancel() {

                }
            });

        }
    }
}
