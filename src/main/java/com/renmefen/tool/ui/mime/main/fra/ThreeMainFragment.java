/*
 * Third tab: it inflates fra_main_03 and wires binding clicks to onClickCallback, which reads the
 * clicked view's id but takes no action for any view.
 */
package com.renmefen.tool.ui.mime.main.fra;

import android.view.View;

import com.renmefen.tool.databinding.FraMain03Binding;
import com.gopxz.peedgj.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;

public class ThreeMainFragment extends BaseFragment<FraMain03Binding, BasePresenter> {

    /**
     * Returns a new fragment with no arguments set.
     */
    public static ThreeMainFragment newInstance() {
        ThreeMainFragment fragment = new ThreeMainFragment();

        return fragment;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {

    }

    @Override
    public void onClickCallback(View view) {
        view.getId();
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_03;
    }

}
