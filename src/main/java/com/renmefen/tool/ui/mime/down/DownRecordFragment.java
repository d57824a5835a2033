/*
 * Lists download records that match a success flag passed in through the arguments, and can delete
 * them all. newInstance stores the flag and onSetLayoutId reads it. initView loads the DAO rows
 * for that flag into listAda and gives the list to DownRecordAdapter. clearAll deletes those same
 * rows and empties the view.
 */
package com.renmefen.tool.ui.mime.down;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renmefen.tool.dao.DatabaseManager;
import com.renmefen.tool.databinding.FraAdmAppBinding;
import com.renmefen.tool.entitys.DownRecordEntity;
import com.renmefen.tool.ui.adapter.DownRecordAdapter;
import com.gopxz.peedgj.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

public class DownRecordFragment extends BaseFragment<FraAdmAppBinding, BasePresenter> {

    private List<DownRecordEntity> listAda;
    private boolean isSuccess;

    public static DownRecordFragment newInstance(boolean isSuccess) {
        DownRecordFragment fragment = new DownRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSuccess", isSuccess);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        // Reads the flag stored by newInstance; a fragment built without newInstance has no
        // arguments here.
        isSuccess = getArguments().getBoolean("isSuccess");
        return R.layout.fra_adm_app;
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View view) {

    }


    private DownRecordAdapter adapter;

    public void clearAll() {

        // Deletes exactly the rows loaded in initView, then hands the now empty list to the
        // adapter and shows the empty label. initView must have run first so listAda and adapter
        // exist.
        DatabaseManager.getInstance(mContext).getDownRecordDao().delete(listAda);
        listAda.clear();
        adapter.addAllAndClear(listAda);
        binding.tvError.setVisibility(View.VISIBLE);

    }


    @Override
    public void initView() {

        listAda = new ArrayList<>();


        listAda.addAll(DatabaseManager.getInstance(mContext).getDownRecordDao().queryBySuccess(isSuccess));


        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        binding.recycler.addItemDecoration(new ItemDecorationPading(10));

        adapter = new DownRecordAdapter(mContext, listAda, R.layout.item_down_record);

        binding.recycler.setAdapter(adapter);


        // The empty label shows only when no record matches the flag.
        binding.tvError.setVisibility(listAda.size() == 0 ? View.VISIBLE : View.GONE);


    }
}
