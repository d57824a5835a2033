/*
 * Exercises the collected-sentences screen under Robolectric from start to end. It marks three
 * rows on the sentence download screen, opens the list, unmarks one row there, and then clears the
 * rest through the confirm dialog. Rows are reached through helpers on SentenceDownActivityTest,
 * and results are checked through its dao(). The SPUtils default store is emptied first so the run
 * starts from no saved preferences.
 */
package com.renmefen.tool.ui.mime.sentence;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.gopxz.peedgj.R;
import com.renmefen.tool.AppTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Collected sentences. */
@RunWith(RobolectricTestRunner.class)
public class SentenceListActivityTest {
    @Rule
    public AppTestRule app = new AppTestRule();

    @Test
    public void listsCollectedRowsAndClearsThemAfterConfirm() {
        SPUtils.getInstance().clear();
        Activity down = SentenceDownActivityTest.openFromHome(6);
        for (int row = 0; row < 3; row++) {
            SentenceDownActivityTest.click(down, row, R.id.tv_collect);
        }

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SentenceListActivity.class);
        Activity activity = Robolectric.buildActivity(SentenceListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_sentence);
        // The adapter fills after setup rather than during it, so the test idles the looper until
        // all three collected rows are present.
        AppTestRule.idleUntil(() -> list.getAdapter().getItemCount() == 3);

        // Uncollecting here drops the row from this screen.
        SentenceDownActivityTest.click(activity, 0, R.id.tv_collect);
        // Unmarking the first row shrinks the list from 3 rows to 2.
        AppTestRule.idleUntil(() -> list.getAdapter().getItemCount() == 2);

        View clear = activity.findViewById(R.id.iv_title_right);
        // The title's right icon is the clear action, and it is visible while rows are listed.
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        // Nothing is cleared until the positive button of the confirm dialog is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestRule.idleUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, SentenceDownActivityTest.dao().getCollected().size());
        // Clearing only unmarks rows: getCollected is empty while getAll still holds all 6.
        assertEquals(6, SentenceDownActivityTest.dao().getAll().size());
        // With no rows left, the empty-data view is shown in place of the list.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_data_empty).getVisibility());
    }
}
