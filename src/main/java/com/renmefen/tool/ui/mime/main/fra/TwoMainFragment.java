/*
 * Builds the movie tab, a vertical list of at most ten movies read from the local database.
 * initView creates the list and adapter, then the presenter. If the movie table is empty it asks
 * the presenter to load movies; otherwise it shows rows at once. When the presenter calls
 * queryMovieJsonSuccess, each movie gets random collection and play counts, the batch is stored,
 * and the list is shown from the database.
 */
package com.renmefen.tool.ui.mime.main.fra;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renmefen.tool.dao.DatabaseManager;
import com.renmefen.tool.databinding.FraMain02Binding;
import com.renmefen.tool.entitys.MovieEntity;
import com.renmefen.tool.entitys.WallpaperEntity;
import com.renmefen.tool.ui.adapter.MovieAdapter03;
import com.renmefen.tool.ui.mime.main.MainPresenter;
import com.renmefen.tool.ui.mime.main.MainPresenterImpl;
import com.renmefen.tool.ui.mime.main.MainView;
import com.renmefen.tool.ui.mime.movies.MoviesMoreActivity;
import com.renmefen.tool.ui.mime.movies.MoviesShowActivity;
import com.renmefen.tool.ui.mime.movies.WebVideoActivity;
import com.gopxz.peedgj.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageKey;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TwoMainFragment extends BaseFragment<FraMain02Binding, MainPresenter> implements MainView {
    /**
     * The same list object is given to the adapter's constructor, and showList appends to it.
     */
    private List<MovieEntity> adaList03;
    private MovieAdapter03 adapter03;


    public static TwoMainFragment newInstance() {
        TwoMainFragment fragment = new TwoMainFragment();

        return fragment;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // adapter03 is assigned only in initView, so initView must have run before this line or it
        // throws a NullPointerException.
        adapter03.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<MovieEntity>() {
            @Override
            public void onItemClick(View view, int position, MovieEntity item) {
                MoviesShowActivity.start(mContext, item);

            }
        });

    }

    @Override
    public void initView() {
        adaList03 = new ArrayList<>();
        adapter03 = new MovieAdapter03(mContext, adaList03, R.layout.item_movie_03);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(linearLayoutManager);
        binding.recycler.setAdapter(adapter03);

        // 创建fragment对应的presenter
        createPresenter(new MainPresenterImpl(this));

        // A row count of zero is what triggers the network seed; any stored row skips it.
        if (DatabaseManager.getInstance(mContext).getMovieDao().getCount() == 0) {
            //没有电影数据的话
            presenter.loadMovies();
        } else {
            showList();
        }

        CoreManager.getInstance().loadIntoListContainer(getActivity(), binding.container);
    }

    private void showList() {


        // Reads the first ten rows through queryLimit(10), adds them to adaList03, then hands that
        // list to addAllAndClear.
        adaList03.addAll(DatabaseManager.getInstance(mContext).getMovieDao().queryLimit(10));
        adapter03.addAllAndClear(adaList03);

    }

    @Override
    public void onClickCallback(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_01) {
            skipAct(WebVideoActivity.class);
        } else if (viewId == R.id.tv_more) {
            skipAct(MoviesMoreActivity.class);
        }
    }


    /**
     * 隐藏加载提示
     */
    @Override
    public void hideLoading() {
        // Delegates to the base fragment's loading dialog.
        hideLoadingDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this page to CoreManager as MOVIE on every resume.
        CoreManager.getInstance().onPageResume(getActivity(), PageKey.MOVIE);
    }

    /**
     * 电影数据查询回调
     */
    @Override
    public void queryMovieJsonSuccess(List<MovieEntity> list) {
        // A null or empty list inserts nothing, so the list stays empty and the next launch tries
        // the load again.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {

                // nextInt(97001) gives 0 to 97000, and adding 3000 makes it 3000 to 100000; a draw
                // of 0 becomes 3000.
                int num = new Random().nextInt(97001) + 3000;
                list.get(i).setCollectionCount(num);//收藏
                // nextInt(900001) gives 0 to 900000, and adding 100000 makes it 100000 to 1000000.
                int num1 = new Random().nextInt(900001) + 100000;
                list.get(i).setAirplay(num1);//播放
            }
            // The insert happens before showList so that its queryLimit sees the new rows.
            DatabaseManager.getInstance(mContext).getMovieDao().insert(list);
            showList();

        }
    }

    @Override
    public void getSentencesSuccess() {

    }

    @Override
    public void getWallpaperSuccess(List<WallpaperEntity> list) {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_02;
    }
}
