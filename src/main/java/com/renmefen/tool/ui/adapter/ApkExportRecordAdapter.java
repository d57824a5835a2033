/*
 * RecyclerView adapter that binds each ApkExportRecordEntity to a row showing its icon, label,
 * size text and its package name behind a "包名 : " (package name) prefix. A tap on the row's more
 * button goes to the BaseAdapterOnClick given at construction, together with the position and the
 * record.
 */
package com.renmefen.tool.ui.adapter;

import android.content.Context;
import android.view.View;

import com.renmefen.tool.entitys.ApkExportRecordEntity;
import com.gopxz.peedgj.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;

import java.util.List;

public class ApkExportRecordAdapter extends BaseRecylerAdapter<ApkExportRecordEntity> {

    private Context context;

    private BaseAdapterOnClick onClick ;

    /**
     * onClick must not be null, because the more-button listener calls it without a check.
     */
    public ApkExportRecordAdapter(Context context , List<ApkExportRecordEntity> list, int layoutId,BaseAdapterOnClick onClick) {
        super(context, list, layoutId);
        this.context = context ;
        this.onClick = onClick ;
    }

    @Override
    public void convert(MyRecylerViewHolder holder,final int position) {
        holder.setImageBitmap(R.id.iv_icon,mDatas.get(position).getIcon());
        holder.setText(R.id.tv_name,mDatas.get(position).getLabel());
        holder.setText(R.id.tv_count,"包名 : "+mDatas.get(position).getPackage_name());
        holder.setText(R.id.tv_size,mDatas.get(position).getSize());
        // A fresh listener is attached on every bind, so a recycled row reports the position it
        // was last bound to.
        holder.getImageView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClick.baseOnClick(view,position,mDatas.get(position));
            }
        });
    }
}
