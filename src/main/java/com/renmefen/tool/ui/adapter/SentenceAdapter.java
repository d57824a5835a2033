/*
 * Binds SentenceEntity cards: a cover image through Glide, the sentence text, and a collect button
 * whose left icon reflects isCollect. The copy, download and collect buttons all report to one
 * ButtonClickListener, which must tell them apart by the clicked view. A tap on the cover instead
 * opens the image in an OpenImage full-screen viewer. getData exposes the adapter's own list so
 * callers can read or change items, for example after toggling collect.
 */
package com.renmefen.tool.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.renmefen.tool.entitys.SentenceEntity;
import com.flyjingfish.openimagelib.OpenImage;
import com.flyjingfish.openimagelib.enums.MediaType;
import com.gopxz.peedgj.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class SentenceAdapter extends BaseRecylerAdapter<SentenceEntity> {

    private Context context;

    /**
     * Optional and set after construction; while it is null, button taps do nothing.
     */
    private ButtonClickListener<SentenceEntity> mButtonClickListener;

    public SentenceAdapter(Context context , List<SentenceEntity> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context ;
    }

    public void setButtonClickListener(ButtonClickListener<SentenceEntity> buttonClickListener) {
        this.mButtonClickListener = buttonClickListener;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        // Plain Glide load with default options, with no placeholder, error image or caching
        // options as the other adapters here use.
        Glide.with(context).load(mDatas.get(position).getImgUrl()).into(holder.getImageView(R.id.iv_cover));
        holder.setText(R.id.tv_content,mDatas.get(position).getSentence());
        // The icon is chosen again on every bind, which keeps the collect button in step with the
        // data. After a caller flips collect, the row must be rebound before the new icon appears.
        Drawable drawable = ContextCompat.getDrawable(context, mDatas.get(position).isCollect()?R.mipmap.ic_collected_01:R.mipmap.ic_collect_01);
        // 设置左侧图标
        holder.getTextView(R.id.tv_collect).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        holder.getView(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mButtonClickListener!=null)
                    mButtonClickListener.onButtonClick(view,position,mDatas.get(position));
            }
        });
        holder.getView(R.id.tv_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mButtonClickListener!=null)
                    mButtonClickListener.onButtonClick(view,position,mDatas.get(position));
            }
        });
        holder.getView(R.id.tv_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mButtonClickListener!=null)
                    mButtonClickListener.onButtonClick(view,position,mDatas.get(position));
            }
        });
        holder.getView(R.id.iv_cover).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens only this item's image URL as a single picture, with no clicked view
                // attached.
                OpenImage.with(context)
                        .setNoneClickView()
                        .setImageUrl(mDatas.get(position).getImgUrl(), MediaType.IMAGE)
                        .show();
            }
        });
    }

    /**
     * Returns mDatas itself rather than a copy, so edits made through it change what the adapter
     * shows on the next bind.
     */
    public List<SentenceEntity> getData(){
        return mDatas;
    }
}
