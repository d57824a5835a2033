/*
 * Tests the first-launch consent flow. LauncherActivity shows a dialog unless consent is already
 * stored in preferences. Accepting stores consent and moves on to MainActivity, while declining
 * finishes without storing anything. The dialog's two links open the agreement and privacy web
 * pages while the dialog stays up. Each test builds a fresh launcher through launch and inspects
 * the dialog Robolectric recorded last.
 */
package com.renmefen.tool.ui.mime.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.gopxz.peedgj.R;
import com.renmefen.tool.AppTestRule;
import com.renmefen.tool.common.App;
import com.renmefen.tool.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Launch and consent. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    @Rule
    public AppTestRule app = new AppTestRule();

    /**
     * Runs the full create, start and resume setup, so any consent dialog is already showing when
     * this returns.
     */
    private LauncherActivity launch() {
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    @Test
    public void acceptingConsentStoresItAndReachesMain() {
        LauncherActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_yes).performClick();
        // The main looper is idled so work posted by the tap runs before the start of main is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        // Consent is read back with the same preferences helper the app uses to store it.
        assertTrue(SharedPreferencesUtil.getArgeePrivacy(activity));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void decliningExitsWithoutConsent() {
        LauncherActivity activity = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_no).performClick();

        assertTrue(activity.isFinishing());
        assertFalse(SharedPreferencesUtil.getArgeePrivacy(activity));
        // After a decline no activity has been queued, so nothing beyond the launcher was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void storedConsentGoesStraightToMain() {
        // Consent is stored before launch, so no dialog is ever recorded and the launcher goes
        // straight on to main.
        SharedPreferencesUtil.setArgeePrivacy(RuntimeEnvironment.getApplication(), true);
        LauncherActivity activity = launch();

        assertNull(ShadowDialog.getLatestDialog());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void dialogLinksOpenAgreementAndPrivacyPages() {
        LauncherActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // Each link queues its own page, and getNextStartedActivity consumes it before the next
        // link is tapped.
        dialog.findViewById(R.id.tv_xieyi).performClick();
        assertPageShows(shadowOf(activity).getNextStartedActivity(), App.termsUrl);
        dialog.findViewById(R.id.tv_yinsi).performClick();
        assertPageShows(shadowOf(activity).getNextStartedActivity(), App.privacyUrl);
        assertTrue(dialog.isShowing());
    }

    /**
     * Checks that the started page is the shared web page activity, then builds it and compares
     * the URL its web view last loaded with the App constant.
     */
    private void assertPageShows(Intent intent, String url) {
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), intent.getComponent().getClassName());
        UserPrivacyOrAgreementActivity page = Robolectric.buildActivity(UserPrivacyOrAgreementActivity.class, intent).setup().get();
        WebView webView = page.findViewById(R.id.vtb_web_view);
        assertNotNull(webView);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }
}
