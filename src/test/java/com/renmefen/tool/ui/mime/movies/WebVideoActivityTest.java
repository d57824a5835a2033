/*
 * Follows the web video screen from the movies tab. Tapping iv_01 there opens WebVideoActivity,
 * which keeps its web view hidden until a link is entered. Confirming with empty input shows a
 * toast and keeps the input visible. Confirming with a link hides the input and the confirm
 * button, shows the web view and loads the link. Back then steps the web view back through its
 * history without finishing, while the title back button finishes the screen.
 */
package com.renmefen.tool.ui.mime.movies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.gopxz.peedgj.R;
import com.renmefen.tool.AppTestRule;
import com.renmefen.tool.ui.mime.main.MainActivity;
import com.renmefen.tool.ui.mime.main.fra.TwoMainFragment;
import com.renmefen.tool.widget.MyWebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Web video. */
@RunWith(RobolectricTestRunner.class)
public class WebVideoActivityTest {
    @Rule
    public AppTestRule app = new AppTestRule();

    @Test
    public void moviesTabOpensItAndALinkLoadsInTheWebViewWithBackStepping() {
        MainActivity main = AppTestRule.openMain();
        main.findViewById(R.id.rb_two).performClick();
        TwoMainFragment movies = (TwoMainFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TwoMainFragment).findFirst().get();
        movies.getView().findViewById(R.id.iv_01).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebVideoActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<WebVideoActivity> controller = Robolectric.buildActivity(WebVideoActivity.class, intent).setup();
        WebVideoActivity activity = controller.get();
        EditText input = activity.findViewById(R.id.edit_web_video);
        MyWebView webView = activity.findViewById(R.id.web_view);
        // Before any link is confirmed the web view is hidden.
        assertEquals(View.GONE, webView.getVisibility());

        activity.findViewById(R.id.tv_web_config).performClick();
        // With empty input, confirm only shows the prompt toast and changes no visibility.
        assertEquals("请先输入链接", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, input.getVisibility());

        String link = "http://v.files.example/page.html";
        input.setText(link);
        activity.findViewById(R.id.tv_web_config).performClick();
        assertEquals(View.GONE, input.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_web_config).getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
        // The web view's last loaded URL must be exactly the entered text.
        assertEquals(link, shadowOf(webView).getLastLoadedUrl());

        // A link followed inside the page: Back steps back in the web view and keeps the screen.
        shadowOf(webView).pushEntryToHistory(link);
        shadowOf(webView).pushEntryToHistory("http://v.files.example/next.html");
        // Both the down and up events are dispatched, as a real key press would deliver them.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The shadow counts goBack calls, and exactly one is expected from the single Back press.
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.iv_title_back_web).performClick();
        assertTrue(activity.isFinishing());
        // The controller is taken through teardown once the screen has finished.
        controller.pause().stop().destroy();
    }
}
