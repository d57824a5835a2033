/*
 * Binds each file row of a document list to its name and size, and forwards a tap on the row's
 * more button, with the row's position and item, to the click handler given at construction.
 */
package com.renmefen.tool.ui.adapter;

import android.content.Context;
import android.view.View;

import com.gopxz.peedgj.R;
import com.kathline.library.content.ZFileBean;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;

import java.util.List;

public class WordAdmAdapter extends BaseRecylerAdapter<ZFileBean> {

    private Context context;

    private BaseAdapterOnClick onClick;

    public WordAdmAdapter(Context context , List<ZFileBean> list, int layoutId,BaseAdapterOnClick onClick) {
        super(context, list, layoutId);
        this.context = context ;
        this.onClick = onClick ;
    }

    /**
     * Binds the document's name and size; iv_more hands the item to onClick.
     */
    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        holder.setText(R.id.tv_name,mDatas.get(position).getFileName());
        // getSize() is shown exactly as the bean gives it.
        holder.setText(R.id.tv_size,mDatas.get(position).getSize());
        holder.getView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the tapped view, the position captured when the row was bound, and the
                // item at that position in mDatas.
                onClick.baseOnClick(view,position,mDatas.get(position));
            }
        });
    }
}
