/*
 * Binds download records into rows. The stored file path is loaded as an image with Glide and is
 * also shown as text, next to the name. A status line reads "下载成功" (download succeeded) or "下载失败"
 * (download failed), chosen from isSuccess. No click callbacks are set.
 */
package com.renmefen.tool.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.renmefen.tool.entitys.DownRecordEntity;
import com.gopxz.peedgj.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class DownRecordAdapter extends BaseRecylerAdapter<DownRecordEntity> {

    private Context context;

    public DownRecordAdapter(Context context , List<DownRecordEntity> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context ;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int i) {
        // The image is center-cropped, loaded at high priority and disk-cached in both original
        // and transformed form. The same error drawable is shown while loading and when the path
        // cannot be loaded.
        RequestOptions myOptions = new RequestOptions().centerCrop()
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        holder.setImageByUrlHasTag(context,R.id.iv_01,mDatas.get(i).getPath(),myOptions);
        holder.setText(R.id.tv_01,mDatas.get(i).isSuccess()?"下载成功":"下载失败");
        holder.setText(R.id.tv_name,mDatas.get(i).getName());
        holder.setText(R.id.tv_02,mDatas.get(i).getPath());
    }
}
