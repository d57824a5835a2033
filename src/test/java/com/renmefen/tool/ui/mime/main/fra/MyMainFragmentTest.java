package com.renmefen.tool.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.gopxz.peedgj.R;
import com.renmefen.tool.AppTestRule;
import com.renmefen.tool.common.App;
import com.renmefen.tool.dao.DatabaseManager;
import com.renmefen.tool.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 13: the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MyMainFragmentTest {
    @Rule
    public AppTestRule app = new AppTestRule();

    /** Opens MainActivity, waits for its first-run fetches, and returns the mine tab's view. */
    private View openMineTab(MainActivity[] main) {
        main[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
        Context c = main[0];
        AppTestRule.idleUntil(() -> DatabaseManager.getInstance(c).getMovieDao().getCount() > 0
                && DatabaseManager.getInstance(c).getWallpaperDao().countByCategory("最新静态壁纸") > 0);
        main[0].findViewById(R.id.rb_my).performClick();
        return main[0].getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyMainFragment).findFirst().get().getView();
    }

    private <T extends Activity> T open(MainActivity main, View row, Class<T> page) {
        row.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    @Test
    public void personalisedSwitchIsStoredAndShownOnReopen() {
        MainActivity[] main = new MainActivity[1];
        View mine = openMineTab(main);
        SwitchCompat sw = mine.findViewById(R.id.st_gxh);
        assertTrue(sw.isChecked());
        assertEquals(View.GONE, mine.findViewById(R.id.ll_yinsi_setting).getVisibility());

        sw.performClick();
        mine = openMineTab(main);
        assertFalse(((SwitchCompat) mine.findViewById(R.id.st_gxh)).isChecked());
    }

    @Test
    public void rowsOpenTermsPrivacyFeedbackAndAbout() {
        MainActivity[] holder = new MainActivity[1];
        View mine = openMineTab(holder);
        MainActivity main = holder[0];

        Activity terms = open(main, mine.findViewById(R.id.ll_mine_tiaokuan), UserPrivacyOrAgreementActivity.class);
        assertEquals("用户协议", ((TextView) terms.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(App.termsUrl, shadowOf((android.webkit.WebView) terms.findViewById(R.id.vtb_web_view)).getLastLoadedUrl());
        Activity privacy = open(main, mine.findViewById(R.id.ll_mine_yinsi), UserPrivacyOrAgreementActivity.class);
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(App.privacyUrl, shadowOf((android.webkit.WebView) privacy.findViewById(R.id.vtb_web_view)).getLastLoadedUrl());

        Activity feedback = open(main, mine.findViewById(R.id.ll_mine_message), FeedbackActivity.class);
        feedback.findViewById(R.id.vtb_btn_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.vtb_et_feedback)).setText("more formats");
        feedback.findViewById(R.id.vtb_btn_submit).performClick();
        assertEquals("more formats", feedback.getSharedPreferences("vtb_feedback", Context.MODE_PRIVATE).getString("feedback", null));
        assertTrue(feedback.isFinishing());

        Activity about = open(main, mine.findViewById(R.id.ll_mine_about_us), AboutActivity.class);
        assertEquals("Gopeed下载器", ((TextView) about.findViewById(R.id.vtb_tv_app_name)).getText().toString());
        assertEquals("版本号：V1.0", ((TextView) about.findViewById(R.id.vtb_tv_version)).getText().toString());
    }
}
