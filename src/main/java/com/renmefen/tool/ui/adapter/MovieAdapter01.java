/*
 * Binds MovieEntity items into cards: a cover loaded from the image URL with rounded corners, the
 * title, the score, and the collection count followed by "人收藏" (people collected). For example, a
 * count of 128 gives "128人收藏". No click callbacks are set.
 */
package com.renmefen.tool.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.renmefen.tool.entitys.MovieEntity;
import com.gopxz.peedgj.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class MovieAdapter01 extends BaseRecylerAdapter<MovieEntity> {

    private Context context;

    public MovieAdapter01(Context context , List<MovieEntity> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context ;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int i) {
        MovieEntity movieEntity = mDatas.get(i) ;

        RoundedCorners roundedCorners= new RoundedCorners(10);
        RequestOptions requestOptions0= new RequestOptions().centerCrop()
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .priority(Priority.HIGH);
        // Built from bitmapTransform, so the loaded cover gets a 10 px corner radius and full disk
        // caching but no centerCrop, placeholder or error image.
        RequestOptions myOptions = RequestOptions.bitmapTransform(roundedCorners).diskCacheStrategy(DiskCacheStrategy.ALL);
        holder.setImageByUrlHasTag(context,R.id.iv_image,movieEntity.getImgUrl(),myOptions);
        holder.setText(R.id.tv_name,movieEntity.getTitle());
        holder.setText(R.id.tv_02,movieEntity.getCollectionCount()+"人收藏");
        holder.setText(R.id.tv_score,movieEntity.getScore());
    }
}
