/*
 * Shows collected sentences by hosting a SentenceListFragment in mode 1, with a toolbar right icon
 * that asks the fragment to clear everything. initView creates the fragment, and bindEvent wires
 * the right image to onClickCallback. That handler forwards iv_title_right taps to
 * fragment.clearAll, so a tap needs initView to have set fragment first.
 */
package com.renmefen.tool.ui.mime.sentence;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.renmefen.tool.databinding.ActivitySentenceListBinding;
import com.gopxz.peedgj.R;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;

public class SentenceListActivity extends WrapperBaseActivity<ActivitySentenceListBinding, BasePresenter> {

    SentenceListFragment fragment;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        showRightImage();
        setRightImageOnClickListener();
    }

    @Override
    public void initView() {
        initToolBar("我的收藏");
        getRightImageRight().setImageResource(R.mipmap.ic_clear);

        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        fragment = SentenceListFragment.newInstance(1);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();//获得fragment事务管理器，开启事务
        fragmentTransaction.replace(R.id.fl_container, fragment);//向activity中添加fragment
        // Unlike the download screen, this commit is scheduled rather than run at once, so the
        // fragment attaches on a later main-thread pass. Nothing after this in initView touches
        // the fragment.
        fragmentTransaction.commitAllowingStateLoss();//提交
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_title_right:
                fragment.clearAll();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_sentence_list);
    }

}
