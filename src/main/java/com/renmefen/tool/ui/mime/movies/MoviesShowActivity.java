/*
 * Shows one movie's detail page from a MovieEntity passed in the launching Intent. Below it sits a
 * horizontal strip of recommended movies and a toggle that saves the movie to a collection table
 * or removes it. initView reads the extra, fills the views, and sets the collect icon by whether a
 * collection row exists for the movie's id. The iv_sc click repeats that lookup and inserts or
 * deletes to match, so the icon and the table change together. Picking a recommendation starts a
 * new instance and finishes this one, so detail pages do not pile up on the stack.
 */
package com.renmefen.tool.ui.mime.movies;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renmefen.tool.dao.DatabaseManager;
import com.renmefen.tool.databinding.ActivityMoviesShowBinding;
import com.renmefen.tool.entitys.MovieCollectionEntity;
import com.renmefen.tool.entitys.MovieEntity;
import com.renmefen.tool.ui.adapter.MovieAdapter01;
import com.renmefen.tool.utils.VTBTimeUtils;
import com.gopxz.peedgj.R;
import com.viterbi.basecore.CoreEventManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.List;

public class MoviesShowActivity extends BaseActivity<ActivityMoviesShowBinding, BasePresenter> {

    /**
     * Callers must pass a MovieEntity, because initView casts the "data" extra back with
     * getSerializable; the "data" key ties these two methods together.
     */
    public static void start(Context context, MovieEntity data) {
        Intent intent = new Intent(context, MoviesShowActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    private MovieAdapter01 adapter01;

    private List<MovieEntity> recommendMovies;

    private MovieEntity movie;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        adapter01.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<MovieEntity>() {
            @Override
            public void onItemClick(View view, int position, MovieEntity data) {
                MoviesShowActivity.start(mContext, data);
                // finish runs after the new page has been launched, so Back from that page skips
                // this one and returns to whatever opened the first detail page.
                MoviesShowActivity.this.finish();
            }
        });
    }

    @Override
    public void initView() {
        movie = (MovieEntity) getIntent().getExtras().getSerializable("data");
        recommendMovies = DatabaseManager.getInstance(mContext).getMovieDao().getMovies(10);
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.recycler.addItemDecoration(new ItemDecorationPading(14));
        adapter01 = new MovieAdapter01(mContext, recommendMovies, R.layout.item_movie_01);
        binding.recycler.setAdapter(adapter01);

        // Both image views load the same URL with the same options. DiskCacheStrategy.ALL keeps
        // the fetched data in Glide's disk cache, so later loads of this URL can reuse it.
        Glide.with(mContext)
                .load(movie.getImgUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                .into(binding.ivImg);

        Glide.with(mContext)
                .load(movie.getImgUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                .into(binding.ivImg02);

        binding.tvTitle.setText(movie.getTitle());
        // strip the list wrapper around the stored text
        binding.tvContent.setText(movie.getContent().replace("[{'type': '1', 'ct': '", "").replace("'}]", ""));
        binding.tvType.setText(movie.getType());
        binding.tv01.setText(movie.getYear());
        binding.tv02.setText(movie.getDirector());
        // The short category label is the first two characters of the type string. getType must
        // therefore be at least two characters long, or substring throws
        // StringIndexOutOfBoundsException.
        binding.tv03.setText(movie.getType().substring(0, 2));
        binding.tvScore.setText(movie.getScore());

        // Collection state is keyed only by the movie's _id, and a non-null row means the movie is
        // already collected.
        MovieCollectionEntity entity = DatabaseManager.getInstance(mContext).getMovieCollectionDao().query(movie.get_id());
        if (entity == null) {
            binding.ivSc.setImageResource(R.mipmap.ic_sc_un);
        } else {
            binding.ivSc.setImageResource(R.mipmap.ic_sc);
        }

        CoreEventManager.getInstance().attachToContainer(this, binding.container5);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_sc:
                // The lookup runs again on each tap instead of reading a cached flag, so the
                // toggle follows the table as it is right now.
                MovieCollectionEntity entity = DatabaseManager.getInstance(mContext).getMovieCollectionDao().query(movie.get_id());
                if (entity == null) {
                    binding.ivSc.setImageResource(R.mipmap.ic_sc);
                    // A new collection row stores the movie id, the current time from
                    // VTBTimeUtils, the image URL and the title.
                    entity = new MovieCollectionEntity();
                    entity.setMovieId(movie.get_id());
                    entity.setCreateTime(VTBTimeUtils.currentDateParserLong());
                    entity.setImgUrl(movie.getImgUrl());
                    entity.setTitle(movie.getTitle());
                    DatabaseManager.getInstance(mContext).getMovieCollectionDao().insert(entity);
                } else {
                    binding.ivSc.setImageResource(R.mipmap.ic_sc_un);
                    // Removal deletes exactly the row the query just returned.
                    DatabaseManager.getInstance(mContext).getMovieCollectionDao().delete(entity);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_movies_show);
    }
}
