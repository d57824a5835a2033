/*
 * Lists the wallpapers of one category in a two-column grid and opens a detail screen when one is
 * tapped. The static start method puts the chosen entity into the Intent under the key
 * "wallpaper". initView reads that entity back, queries the rows that match both the fixed type
 * string and the entity's classes, and binds them to the recycler. bindEvent then attaches the
 * click listener to the adapter that initView created, so initView has to run first.
 */
package com.renmefen.tool.ui.mime.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.renmefen.tool.dao.DatabaseManager;
import com.renmefen.tool.databinding.ActivityWallpaperListBinding;
import com.renmefen.tool.entitys.WallpaperEntity;
import com.renmefen.tool.ui.adapter.WallpaperAdapter;
import com.gopxz.peedgj.R;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.view.GridSpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class WallpaperListActivity3  extends WrapperBaseActivity<ActivityWallpaperListBinding, BasePresenter> {
    private WallpaperAdapter adapter;
    private List<WallpaperEntity> listAda;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_wallpaper_list);
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<WallpaperEntity>() {
            @Override
            public void onItemClick(View view, int position, WallpaperEntity entity) {
                // Passes the tapped wallpaper entity to the detail screen through its own start
                // helper.
                WallpaperDetailsActivity.start(mContext,entity);
            }
        });
    }

    @Override
    public void initView() {
        // The key must equal the one start writes; if the screen is launched without that extra,
        // entity is null and entity.getClasses() below throws a NullPointerException.
        WallpaperEntity entity = (WallpaperEntity)getIntent().getSerializableExtra("wallpaper");
        initToolBar("壁纸列表");
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        binding.textView2.setVisibility(View.GONE);
        listAda = new ArrayList<>();
        // Only rows whose type and classes both match are kept, for example all wallpapers in the
        // category tapped in WallpaperListActivity2.
        listAda.addAll(DatabaseManager.getInstance(mContext).getWallpaperDao().queryByTypeAndClasses("最新静态壁纸",entity.getClasses()));
        adapter = new WallpaperAdapter(mContext, listAda, R.layout.item_wallpaper_03);
        binding.recycler.setLayoutManager(new GridLayoutManager(mContext,2));
        binding.recycler.addItemDecoration(new GridSpacesItemDecoration(2, SizeUtils.dp2px(8), false));
        binding.recycler.setAdapter(adapter);// 设置适配器
    }

    @Override
    public void onClickCallback(View v) {

    }

    /**
     * Callers pass an Activity context, as WallpaperListActivity2 does, because the Intent does
     * not carry the FLAG_ACTIVITY_NEW_TASK that Android requires when starting from a non-Activity
     * context.
     */
    public static void start(Context mContext, WallpaperEntity entity) {
        Intent intent = new Intent(mContext, WallpaperListActivity3.class);
        intent.putExtra("wallpaper",entity);
        mContext.startActivity(intent);
    }
}
