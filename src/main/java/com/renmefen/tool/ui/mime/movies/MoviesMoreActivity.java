/*
 * Lists every movie row from the local database in a vertical RecyclerView and opens the detail
 * screen for a tapped movie. initView loads the full movie list into a fresh ArrayList before
 * building the adapter, and bindEvent attaches the click listener to that adapter, so bindEvent
 * needs initView to have run first or adapter03 is still null.
 */
package com.renmefen.tool.ui.mime.movies;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renmefen.tool.dao.DatabaseManager;
import com.renmefen.tool.databinding.ActivityAdmImageBinding;
import com.renmefen.tool.entitys.MovieEntity;
import com.renmefen.tool.ui.adapter.MovieAdapter03;
import com.gopxz.peedgj.R;
import com.viterbi.basecore.CoreEventManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MoviesMoreActivity extends WrapperBaseActivity<ActivityAdmImageBinding, BasePresenter> {

    private MovieAdapter03 adapter03;

    private List<MovieEntity> movies03;

    @Override
    public void bindEvent() {
        // Tapping a row hands the row's own MovieEntity to MoviesShowActivity.start, which sends
        // it as a serializable extra. This list screen stays on the back stack under the detail
        // page.
        adapter03.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<MovieEntity>() {
            @Override
            public void onItemClick(View view, int position, MovieEntity data) {
                MoviesShowActivity.start(mContext, data);
            }
        });
    }

    @Override
    public void initView() {
        initToolBar("影评数据");
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        movies03 = new ArrayList<>();
        // The DAO result is copied into a list this activity owns, and the adapter is built on
        // that list.
        movies03.addAll(DatabaseManager.getInstance(mContext).getMovieDao().getAllMovies());
        adapter03 = new MovieAdapter03(mContext, movies03, R.layout.item_movie_03);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(manager);
        binding.recycler.setAdapter(adapter03);

        CoreEventManager.getInstance().onPageShow(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_adm_image);
    }

    @Override
    public void onClickCallback(View v) {
    }
}
