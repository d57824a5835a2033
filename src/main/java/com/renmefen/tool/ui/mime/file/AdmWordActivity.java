/*
 * Lists the document files found on the device and lets the user view details for, share or delete
 * each one from a popup menu. initView builds a vertical list backed by listAda. It then starts a
 * FileLoader filtered by FileTypes.DOCUMENT_EXTENSIONS, and its callback fills listAda and pushes
 * it to the adapter. baseOnClick handles the row's more icon, and each menu action looks up
 * listAda by the tapped adapter position, so listAda and the adapter contents must stay the same
 * length and order.
 */
package com.renmefen.tool.ui.mime.file;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.renmefen.tool.common.FileTypes;
import com.renmefen.tool.databinding.ActivityAdmImageBinding;
import com.renmefen.tool.popup.FileActionPopup;
import com.renmefen.tool.ui.adapter.WordAdmAdapter;
import com.gopxz.peedgj.R;
import com.kathline.library.content.ZFileBean;
import com.kathline.library.loader.FileLoadListeners;
import com.kathline.library.loader.FileLoader;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.VtbShareUtils;
import com.viterbi.common.widget.pop.PopupWindowBase;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

public class AdmWordActivity extends WrapperBaseActivity<ActivityAdmImageBinding, BasePresenter> implements BaseAdapterOnClick {

    /**
     * Backing list shared by the adapter, the loader callback and the click handler, and indexed
     * directly by adapter positions.
     */
    private List<ZFileBean> listAda;
    private FileActionPopup pop;
    private WordAdmAdapter adapter;

    @Override
    public void baseOnClick(final View view, final int position, Object item) {
        // Only the row's more icon opens the menu, and any other click inside a row is ignored.
        if(view.getId()==R.id.iv_more){
            pop.showEditImageMenu(view, new PopupWindowBase.OnClickListener() {
                @Override
                public void onClick(Object value) {
                    String s=value.toString();
                    if("detail".equals(s)){
                        pop.showFileDetails(view,listAda.get(position),false);
                    }else if("share".equals(s)){
                        VtbShareUtils.shareFile(mContext, "com.gopxz.peedgj.fileProvider",listAda.get(position).getFilePath());
                    }else if("delete".equals(s)){
                        // The file is deleted on disk first, then its entry is dropped at the same
                        // index and the shortened list is pushed back to the adapter, so later
                        // positions shift down by one.
                        FileUtils.delete(listAda.get(position).getFilePath());
                        listAda.remove(position);
                        adapter.addAllAndClear(listAda);
                    }
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the image management layout, which is why the binding type is
        // ActivityAdmImageBinding.
        setDataBindingLayout(R.layout.activity_adm_image);
    }

    @Override
    public void initView() {
        pop = new FileActionPopup(AdmWordActivity.this);
        initToolBar("文档管理");
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        listAda = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        adapter = new WordAdmAdapter(mContext, listAda, R.layout.item_word, this);
        binding.recycler.setAdapter(adapter);
        // Load document files and show them when any are found
        new FileLoader(mContext, new FileLoadListeners.OnLoadListener() {
            @Override
            public void onLoaded(List<ZFileBean> list) {
                // A null or empty result leaves listAda and the adapter as they were built, so the
                // list stays empty rather than being cleared again.
                if (list != null && list.size() > 0) {
                    listAda.clear();
                    listAda.addAll(list);
                    adapter.addAllAndClear(listAda);
                }
            }
        }).load(FileTypes.DOCUMENT_EXTENSIONS);
    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void bindEvent() {
    }

}
