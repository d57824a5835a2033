/*
 * Shows the wallpaper categories stored in the local database as a two-column grid and opens the
 * matching wallpaper list when a category is tapped. onCreate sets the data-binding layout.
 * initView fills listAda with the rows that queryClassesByType returns for the fixed type string,
 * builds the adapter over them and attaches the grid layout, spacing and adapter to the recycler.
 * bindEvent then registers the click listener on that same adapter.
 */
package com.renmefen.tool.ui.mime.wallpaper;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.renmefen.tool.dao.DatabaseManager;
import com.renmefen.tool.databinding.ActivityWallpaperListBinding;
import com.renmefen.tool.entitys.WallpaperEntity;
import com.renmefen.tool.ui.adapter.WallpaperAdapter2;
import com.gopxz.peedgj.R;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.view.GridSpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class WallpaperListActivity2  extends WrapperBaseActivity<ActivityWallpaperListBinding, BasePresenter> {
    private WallpaperAdapter2 adapter;
    /**
     * Filled only in initView, from one database query run when the screen is set up.
     */
    private List<WallpaperEntity> listAda;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_wallpaper_list);
    }

    @Override
    public void bindEvent() {
        // adapter is assigned only in initView, so this call depends on initView having run first;
        // before that it is null and this line would throw a NullPointerException.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<WallpaperEntity>() {
            @Override
            public void onItemClick(View view, int position, WallpaperEntity entity) {
                // Hands the tapped category entity on; WallpaperListActivity3 uses its classes
                // value to filter the next list.
                WallpaperListActivity3.start(mContext,entity);
            }
        });
    }

    @Override
    public void initView() {
        initToolBar("壁纸分类");
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        binding.textView2.setVisibility(View.GONE);
        listAda = new ArrayList<>();
       // The same fixed type string is used by WallpaperListActivity3, so both screens read the
       // same set of rows.
       listAda.addAll(DatabaseManager.getInstance(mContext).getWallpaperDao().queryClassesByType("最新静态壁纸"));
        adapter = new WallpaperAdapter2(mContext, listAda, R.layout.item_wallpaper_02);
        binding.recycler.setLayoutManager(new GridLayoutManager(mContext,2));
        // The 8 dp gap is converted to device pixels, e.g. 16 px on a screen of density 2, with 2
        // matching the span count of the layout manager.
        binding.recycler.addItemDecoration(new GridSpacesItemDecoration(2, SizeUtils.dp2px(8), false));
        binding.recycler.setAdapter(adapter);// 设置适配器
    }

    @Override
    public void onClickCallback(View v) {

    }
}
