/*
 * Main screen that hosts three fragment pages in a ViewPager2 and keeps them in sync with three
 * radio buttons. It also seeds wallpaper data into the local database on first use. initView
 * builds the pages and buttons, wires sync in both directions and creates the presenter. It then
 * asks the presenter for wallpapers only when the database holds none in the named category.
 * Results come back in getWallpaperSuccess and are inserted. The other view callbacks do nothing
 * here.
 */
package com.renmefen.tool.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.renmefen.tool.dao.DatabaseManager;
import com.renmefen.tool.databinding.ActivityMainBinding;
import com.renmefen.tool.entitys.MovieEntity;
import com.renmefen.tool.entitys.WallpaperEntity;
import com.renmefen.tool.ui.mime.main.fra.MyMainFragment;
import com.renmefen.tool.ui.mime.main.fra.OneMainFragment;
import com.renmefen.tool.ui.mime.main.fra.TwoMainFragment;
import com.gopxz.peedgj.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainPresenter> implements MainView {

    /**
     * Position i in radiobuttons matches page i in mFragmentList, so both lists must be filled in
     * the same order (one, two, my).
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();

    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private MyMainFragment myFra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();

        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(myFra);

        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbMy);

        MainPager2Adapter mainPagerAdapter = new MainPager2Adapter(this, mFragmentList);
        // A limit of 3 with three pages keeps every page alive when switching tabs instead of
        // recreating it.
        binding.mainPage.setOffscreenPageLimit(3);
        binding.mainPage.setAdapter(mainPagerAdapter);
        // Swiping is disabled, so page changes come only from the radio buttons via
        // setCurrentItem.
        binding.mainPage.setUserInputEnabled(false);
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int index) {
                // The page index (0 to 2) selects the button at the same position; for example,
                // page 1 checks rbTwo.
                RadioButton checkRadioButton = radiobuttons.get(index);

                // Detaching the listener stops setChecked from firing onCheckedChanged and calling
                // setCurrentItem again; the listener is reattached right after.
                checkRadioButton.setOnCheckedChangeListener(null);
                checkRadioButton.setChecked(true);
                checkRadioButton.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });

        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);

        // The presenter has to be created here, before the wallpaper check below uses it.
        createPresenter(new MainPresenterImpl(this));


        //数据库中没有最新静态壁纸时才加载壁纸数据

        String categoryName="最新静态壁纸";

        // The count query runs synchronously on the calling thread before the UI continues.
        long wallpaperCount = DatabaseManager.getInstance(mContext).getWallpaperDao().countByCategory(categoryName);
        // A count of 0 triggers the network load; any positive count, for example 120, skips it
        // entirely.
        if(wallpaperCount<=0){
            presenter.loadWallpapers();
        }
        
        com.viterbi.basecore.AdManager.getInstance().Lil(this);
    }


    @Override
    public void bindEvent() {

    }

    @Override
    public void getSentencesSuccess() {

    }

    @Override
    public void getWallpaperSuccess(List<WallpaperEntity> data) {
        if (data != null) {
            // A null list is skipped, so nothing is written when the presenter delivers no data.
            DatabaseManager.getInstance(mContext).getWallpaperDao().insert(data);
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void networkstateChange(boolean isAvailable) {

    }

    @Override
    public void queryMovieJsonSuccess(List<MovieEntity> data) {

    }

    @Override
    public void onClickCallback(View v) {

    }


    /**
     * Only events with isChecked true move the pager, so a button being unchecked does nothing.
     * For example, checking rb_two selects page 1, and that page's callback then re-checks the
     * same button.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.rb_my:
                        binding.mainPage.setCurrentItem(2);
                        break;
                    case R.id.rb_two:
                        binding.mainPage.setCurrentItem(1);
                        break;
                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(0);
                        break;
                }
            }
        }
    };
}
