/*
 * Entry screen that gates startup on a stored privacy-consent flag and then hands off to an ad
 * splash before opening MainActivity. On a run without stored consent, a dialog is shown:
 * accepting initializes third-party SDKs, asks the presenter for launch config and stores the
 * flag, while declining exits the application. toMain, the view callback for moving on,
 * initializes AdManager asynchronously. Only when it reports ready does start show the splash in
 * the container. When the splash finishes, MainActivity is opened and this activity finishes.
 * While the splash shows, the masker view swallows touches.
 */
package com.renmefen.tool.ui.mime.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.renmefen.tool.common.App;
import com.renmefen.tool.databinding.ActivityLauncherBinding;
import com.renmefen.tool.ui.mime.main.MainActivity;
import com.gopxz.peedgj.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LaunchPresenter> implements LaunchView {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and presenter must exist before permissionsCheck, because its else branch calls
        // presenter.fetchLaunchConfig immediately.
        setDataBindingLayout(R.layout.activity_launcher);
        createPresenter(new LauncherPresenterImpl(this));
        permissionsCheck();
    }

    private void permissionsCheck() {
        // Without stored consent the dialog decides what happens next; with it, config is fetched
        // at once and no dialog appears.
        if (!SharedPreferencesUtil.getArgeePrivacy(this)) {
            showPermissionsDialog();
        } else {
            presenter.fetchLaunchConfig();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void bindEvent() {
        // The listener is installed once in bindEvent and checks the splash state on every touch
        // rather than caching it.
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //开屏组件返回true时拦截触摸事件
                if (com.viterbi.basecore.AdManager.getInstance().isSplashShowing()) {
                    // Returning true consumes the touch so nothing under the masker reacts while
                    // the splash is on screen.
                    return true;
                }
                // With no splash showing the touch passes through to the views below.
                return false;
            }
        });
    }

    /**
     * 显示需要用户点击的弹框
     */
    private void showPermissionsDialog() {
        Dialog permissionsDialog = new PermissionsDialog(this, new PermissionsDialog.Callback() {
            @Override
            public void onNo() {
                // Declining consent ends the whole application rather than just this screen.
                VTBApplication.getInstance().exit();
            }

            @Override
            public void onYes() {
                // Third-party SDKs are initialized only after the user accepts, and before the
                // config request starts.
                VTBApplication.getInstance().initThirdSdk();
                presenter.fetchLaunchConfig();
                // Persisting the flag makes the next launch skip the dialog and go straight to
                // fetchLaunchConfig.
                SharedPreferencesUtil.setArgeePrivacy(LauncherActivity.this, true);
            }

            @Override
            public void onXieyi() {
                Intent intent1 = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                // The type extra selects which document the shared agreement/privacy screen
                // displays; here the user agreement, with the terms link.
                intent1.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent1.putExtra("replayCompanyName", "Example Studio");
                intent1.putExtra("replayAppName", "Gopeed下载器");
                intent1.putExtra("app_terms", App.termsUrl);
                startActivity(intent1);
            }

            @Override
            public void onYinsi() {
                Intent intent2 = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                // Same screen as onXieyi but in privacy mode, which also receives the channel and
                // the privacy-policy link.
                intent2.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent2.putExtra("replayCompanyName", "Example Studio");
                intent2.putExtra("replayAppName", "Gopeed下载器");
                intent2.putExtra("channelType", App.channel);
                intent2.putExtra("app_privacy", App.privacyUrl);
                startActivity(intent2);
            }
        });

        // Showing a dialog on an activity that is already finishing can fail, so it is skipped in
        // that case.
        if (!mContext.isFinishing()) {
            permissionsDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void toMain() {
        // Initialization completes through a callback, so the splash cannot be requested
        // synchronously here; start runs only from onReady.
        com.viterbi.basecore.AdManager.getInstance().init(this, App.channel, new com.viterbi.basecore.AdManager.InitCallback() {
            @Override
            public void onReady() {
                start();
            }
        });
    }

    private void start() {
        com.viterbi.basecore.AdManager.getInstance().showSplash(this, binding.container, new com.viterbi.basecore.AdManager.AdCallback() {
            @Override
            public void onFinished() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                // Finishing removes the launcher from the back stack, so Back from the main screen
                // does not return to the splash.
                finish();
            }
        });
    }
}
