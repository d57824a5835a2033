/*
 * Binds each WallpaperEntity to a cell that shows only its image, loaded from url. The load is
 * center-cropped, high priority and fully disk-cached, with ic_base_error as both placeholder and
 * error image. Name, kind and classes are not shown.
 */
package com.renmefen.tool.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.renmefen.tool.entitys.WallpaperEntity;
import com.gopxz.peedgj.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class WallpaperAdapter extends BaseRecylerAdapter<WallpaperEntity> {

    private Context context;

    public WallpaperAdapter(Context context , List<WallpaperEntity> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context ;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int i) {
        RequestOptions myOptions = new RequestOptions().centerCrop()
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The options are rebuilt on every bind with identical settings, so each cell loads the
        // same way.
        holder.setImageByUrlHasTag(context,R.id.iv_img,mDatas.get(i).getUrl(),myOptions);
    }
}
