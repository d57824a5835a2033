/*
 * Tests the mine tab of MainActivity. Its personalised switch starts on and keeps its state across
 * a newly opened main screen. Its rows open the terms and privacy web pages with the right title
 * and URL, and also the feedback and about pages. mineTab, started and openWeb are helpers the
 * tests chain: select the tab, tap a row and check the started class, then build that activity to
 * inspect it.
 */
package com.renmefen.tool.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.gopxz.peedgj.R;
import com.renmefen.tool.AppTestRule;
import com.renmefen.tool.common.App;
import com.renmefen.tool.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MyMainFragmentTest {
    @Rule
    public AppTestRule app = new AppTestRule();

    /**
     * Tapping rb_my shows the tab, and its fragment is then found among the manager's fragments by
     * type.
     */
    private static View mineTab(MainActivity main) {
        main.findViewById(R.id.rb_my).performClick();
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyMainFragment).findFirst().get().getView();
    }

    private static Intent started(MainActivity main, View row, Class<? extends Activity> page) {
        row.performClick();
        // getNextStartedActivity removes the intent from the queue, so consecutive calls see each
        // row's start in order.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static Activity openWeb(MainActivity main, View row) {
        Intent intent = started(main, row, UserPrivacyOrAgreementActivity.class);
        return Robolectric.buildActivity(UserPrivacyOrAgreementActivity.class, intent).setup().get();
    }

    @Test
    public void personalisedSwitchIsStoredAndShownOnReopen() {
        View mine = mineTab(AppTestRule.openMain());
        SwitchCompat sw = mine.findViewById(R.id.st_gxh);
        assertTrue(sw.isChecked());
        // While the switch is on, the privacy settings row is hidden.
        assertEquals(View.GONE, mine.findViewById(R.id.ll_yinsi_setting).getVisibility());

        // One tap turns the switch off, and a fresh main screen must read the stored value back as
        // unchecked.
        sw.performClick();
        mine = mineTab(AppTestRule.openMain());
        assertFalse(((SwitchCompat) mine.findViewById(R.id.st_gxh)).isChecked());
    }

    @Test
    public void rowsOpenTermsPrivacyFeedbackAndAbout() {
        MainActivity main = AppTestRule.openMain();
        View mine = mineTab(main);

        Activity terms = openWeb(main, mine.findViewById(R.id.ll_mine_tiaokuan));
        assertEquals("用户协议", ((TextView) terms.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(App.termsUrl, shadowOf((android.webkit.WebView) terms.findViewById(R.id.vtb_web_view)).getLastLoadedUrl());
        Activity privacy = openWeb(main, mine.findViewById(R.id.ll_mine_yinsi));
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(App.privacyUrl, shadowOf((android.webkit.WebView) privacy.findViewById(R.id.vtb_web_view)).getLastLoadedUrl());

        started(main, mine.findViewById(R.id.ll_mine_message), FeedbackActivity.class);
        started(main, mine.findViewById(R.id.ll_mine_about_us), AboutActivity.class);
    }
}
