/*
 * Does the same image binding as WallpaperAdapter and adds a caption taken from the entity's
 * classes text with "系列" (series) removed.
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

public class WallpaperAdapter2 extends BaseRecylerAdapter<WallpaperEntity> {

    private Context context;

    public WallpaperAdapter2(Context context , List<WallpaperEntity> list, int layoutId) {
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
        holder.setImageByUrlHasTag(context,R.id.iv_img,mDatas.get(i).getUrl(),myOptions);
        // replaceAll takes a regex, but "系列" holds no special characters, so it simply removes
        // every occurrence: "风景系列" shows as "风景".
        holder.setText(R.id.tv_01,mDatas.get(i).getClasses().replaceAll("系列",""));
    }
}
