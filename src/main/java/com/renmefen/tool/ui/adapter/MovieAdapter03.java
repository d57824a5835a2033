/*
 * Binds MovieEntity items into list rows with a rounded cover, the title, a description cleaned
 * from the content field, and the collection count shown as "N人看过" (N people have watched). No
 * click handling is set.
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

public class MovieAdapter03 extends BaseRecylerAdapter<MovieEntity> {

    private Context context;

    public MovieAdapter03(Context context , List<MovieEntity> list, int layoutId) {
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
        // Rounded corners of 10 px and full disk caching; this object carries no placeholder or
        // error image.
        RequestOptions myOptions = RequestOptions.bitmapTransform(roundedCorners).diskCacheStrategy(DiskCacheStrategy.ALL);
        holder.setImageByUrlHasTag(context,R.id.iv_image,movieEntity.getImgUrl(),myOptions);
        holder.setText(R.id.tv_name,movieEntity.getTitle());
        // Strips a fixed wrapper from content, so "[{'type': '1', 'ct': 'A quiet story'}]" becomes
        // "A quiet story". Text without the wrapper is shown unchanged, and each replace removes
        // every occurrence, not only the outer one.
        holder.setText(R.id.tv_desc,movieEntity.getContent().replace("[{'type': '1', 'ct': '","").replace("'}]",""));
        holder.setText(R.id.tv_count,movieEntity.getCollectionCount()+"人看过");
    }
}
