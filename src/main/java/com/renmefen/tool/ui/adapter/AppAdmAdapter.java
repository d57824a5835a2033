/*
 * Binds AppInfo items into rows with the icon, label, size text and the package name after a "包名 :
 * " (package name) prefix. A tap on the more button goes to the BaseAdapterOnClick passed in,
 * along with the position and the AppInfo.
 */
package com.renmefen.tool.ui.adapter;

import android.content.Context;
import android.view.View;

import com.renmefen.tool.entitys.AppInfo;
import com.gopxz.peedgj.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;

import java.util.List;

public class AppAdmAdapter extends BaseRecylerAdapter<AppInfo> {

    private Context context;

    private BaseAdapterOnClick onClick ;

    public AppAdmAdapter(Context context , List<AppInfo> list, int layoutId,BaseAdapterOnClick onClick) {
        super(context, list, layoutId);
        this.context = context ;
        this.onClick = onClick ;
    }

    @Override
    public void convert(MyRecylerViewHolder holder,final int position) {
        // Reads the public fields directly; size has no public field, so it goes through getSize.
        holder.setImageBitmap(R.id.iv_icon,mDatas.get(position).icon);
        holder.setText(R.id.tv_name,mDatas.get(position).label);
        holder.setText(R.id.tv_count,"包名 : "+mDatas.get(position).package_name);
        holder.setText(R.id.tv_size,mDatas.get(position).getSize());
        holder.getImageView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Called without a null check, so the adapter needs a non-null onClick; position
                // is the value captured when the row was bound.
                onClick.baseOnClick(view,position,mDatas.get(position));
            }
        });
    }
}
