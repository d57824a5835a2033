/*
 * Hosts a SentenceListFragment in mode 0 and makes sure sentence data is loaded into it. While the
 * stored "initData" flag is false, initView asks MainPresenterImpl to load sentences. The
 * getSentencesSuccess callback then refreshes the fragment and sets the flag. Once the flag is
 * set, later launches skip the presenter and let the fragment read its data directly.
 */
package com.renmefen.tool.ui.mime.sentence;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.SPUtils;
import com.renmefen.tool.databinding.ActivitySentenceListBinding;
import com.renmefen.tool.entitys.MovieEntity;
import com.renmefen.tool.entitys.WallpaperEntity;
import com.renmefen.tool.ui.mime.main.MainPresenter;
import com.renmefen.tool.ui.mime.main.MainPresenterImpl;
import com.renmefen.tool.ui.mime.main.MainView;
import com.gopxz.peedgj.R;
import com.viterbi.basecore.CoreEventManager;
import com.viterbi.common.base.WrapperBaseActivity;

import java.util.List;

public class SentenceDownActivity extends WrapperBaseActivity<ActivitySentenceListBinding, MainPresenter> implements MainView {

    SentenceListFragment fragment;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void getSentencesSuccess() {
        // The fragment is refreshed before the flag is written. If loading never reports success,
        // the flag stays false and the next launch loads again.
        fragment.getData();
        SPUtils.getInstance().put("initData", true);
    }

    @Override
    public void getWallpaperSuccess(List<WallpaperEntity> entityList) {

    }

    @Override
    public void queryMovieJsonSuccess(List<MovieEntity> newMovies) {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {
        initToolBar("文案下载");
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        fragment = SentenceListFragment.newInstance(0);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();//获得fragment事务管理器，开启事务
        fragmentTransaction.replace(R.id.fl_container, fragment);//向activity中添加fragment
        // commitNowAllowingStateLoss attaches the fragment synchronously, so it is already added
        // when the code below calls the presenter or fragment.getData.
        fragmentTransaction.commitNowAllowingStateLoss();//提交
        createPresenter(new MainPresenterImpl(this));
        // SPUtils.getBoolean returns false for a missing key, so a fresh install takes the loading
        // branch.
        if (!SPUtils.getInstance().getBoolean("initData")) {
            presenter.loadSentences(mContext);
        } else {
            fragment.getData();
        }

        CoreEventManager.getInstance().attachToPageContainer(this, binding.container);
    }

    @Override
    public void onClickCallback(View v) {
        v.getId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_sentence_list);
    }


}
