/*
 * Builds the "mine" settings tab. It shows and toggles the personalization flag kept by
 * CoreManager, hides the privacy-settings row, and sends taps on the other rows to the agreement,
 * privacy, feedback and about screens. bindEvent routes every bound click into onClickCallback,
 * which picks the action by view id. onResume reports the page to CoreManager under PageKey.MINE.
 */
package com.renmefen.tool.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.renmefen.tool.common.App;
import com.renmefen.tool.databinding.FraMainMyBinding;
import com.gopxz.peedgj.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageKey;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.JumpPermissionManagement;

/**
 * <p>我的</p>
 */
public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {

    /**
     * Returns a new fragment with no arguments set.
     */
    public static MyMainFragment newInstance() {
        MyMainFragment fragment = new MyMainFragment();

        return fragment;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // The switch is set before its listener is attached, so this setChecked call does not fire
        // the callback and write the same value back.
        boolean isChecked = CoreManager.getInstance().isPersonalized(getActivity());
        binding.stGxh.setChecked(isChecked);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle goes straight to CoreManager and no local copy is kept, so the next
                // initView reads the stored value again.
                CoreManager.getInstance().setPersonalized(getActivity(), isChecked);

            }
        });
        // While this row is hidden, the ll_yinsi_setting case in onClickCallback cannot be reached
        // by a tap.
        binding.llYinsiSetting.setVisibility(View.GONE);
    }

    @Override
    public void onClickCallback(View view) {
        // Any id without a case falls through and does nothing.
        switch (view.getId()) {
            case R.id.ll_mine_tiaokuan:
                // Terms and privacy open the same activity. They differ in the "type" extra, which
                // is an enum constant's name, and in which URL extra they add; only the privacy
                // branch also sends channelType.
                Intent intentSM = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intentSM.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intentSM.putExtra("replayCompanyName", "示例企业");
                intentSM.putExtra("replayAppName", "Gopeed下载器");
                intentSM.putExtra("app_terms", App.termsUrl);
                startActivity(intentSM);
                break;
            case R.id.ll_mine_yinsi:
                Intent intentQX = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intentQX.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intentQX.putExtra("replayCompanyName", "示例企业");
                intentQX.putExtra("replayAppName", "Gopeed下载器");
                intentQX.putExtra("channelType", App.channel);
                intentQX.putExtra("app_privacy", App.privacyUrl);
                startActivity(intentQX);
                break;

            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_yinsi_setting:
                // Opens a permission page through a helper built on the host activity, not the
                // fragment context.
                JumpPermissionManagement mJumpPermissionManagement = new JumpPermissionManagement(getActivity());
                mJumpPermissionManagement.jumpPermissionPage();
                break;


        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreManager.getInstance().onPageResume(getActivity(), PageKey.MINE);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

}
