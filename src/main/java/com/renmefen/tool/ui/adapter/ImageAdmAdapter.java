/*
 * Binds ImageEntity items into rows showing the image loaded from its path, its name and its size
 * text. Taps on the more button go to an optional BaseAdapterOnClick with the position and item.
 * Each bind builds the same Glide options and reattaches the listener, since rows are recycled
 * across positions.
 */
package com.renmefen.tool.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.renmefen.tool.entitys.ImageEntity;
import com.gopxz.peedgj.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;

import java.util.List;

public class ImageAdmAdapter extends BaseRecylerAdapter<ImageEntity> {

    private BaseAdapterOnClick onClick;
    private Context context;

    public ImageAdmAdapter(Context context , List<ImageEntity> list, int layoutId,BaseAdapterOnClick onClick) {
        super(context, list, layoutId);
        this.context = context ;
        this.onClick = onClick ;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        // ic_base_error serves as both placeholder and error image, so a slow load and a failed
        // one look the same. DiskCacheStrategy.ALL keeps both the source and the cropped result on
        // disk.
        RequestOptions myOptions = new RequestOptions().centerCrop()
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        holder.setImageByUrlHasTag(context,R.id.iv_image,mDatas.get(position).getPath(),myOptions);
        holder.setText(R.id.tv_name,mDatas.get(position).getName());
        holder.setText(R.id.tv_size,mDatas.get(position).getSize());
        holder.getView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null onClick is allowed here; the tap is then ignored.
                if(onClick!=null)
                    onClick.baseOnClick(view,position,mDatas.get(position));
            }
        });
    }
}
