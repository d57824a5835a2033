/*
 * Seeds the download-record table with two successful entries and one failed entry. It then opens
 * the record screen from home tile iv_02 and checks the item count of each tab's RecyclerView.
 * page() finds a tab's view by scanning the fragments for the DownRecordFragment whose "isSuccess"
 * argument matches, not by tab position. Selecting the second tab and confirming the title bar's
 * clear action must empty only the failed list and its rows in the table. The empty-state view
 * shows afterwards, and the successful entries stay.
 */
package com.renmefen.tool.ui.mime.down;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.gopxz.peedgj.R;
import com.renmefen.tool.AppTestRule;
import com.renmefen.tool.dao.DatabaseManager;
import com.renmefen.tool.dao.DownRecordDao;
import com.renmefen.tool.entitys.DownRecordEntity;
import com.renmefen.tool.ui.mime.main.MainActivity;
import com.renmefen.tool.ui.mime.main.fra.OneMainFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Download records. */
@RunWith(RobolectricTestRunner.class)
public class DownRecordActivityTest {
    @Rule
    public AppTestRule app = new AppTestRule();

    private static void record(DownRecordDao dao, String name, boolean success) {
        DownRecordEntity entity = new DownRecordEntity();
        entity.setName(name);
        // The path is only a string and no file is created, so the lists depend on database rows
        // alone.
        entity.setPath("/sdcard/" + name + ".ts");
        entity.setSuccess(success);
        dao.insert(entity);
    }

    /** The page of the tab that lists records of the given outcome. */
    private static View page(DownRecordActivity activity, boolean success) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // requireArguments throws if a DownRecordFragment has no arguments, so every page must
            // be created with its "isSuccess" flag.
            if (f instanceof DownRecordFragment && f.requireArguments().getBoolean("isSuccess") == success) {
                return f.requireView();
            }
        }
        throw new AssertionError("no page for " + success);
    }

    private static int listed(DownRecordActivity activity, boolean success) {
        return ((RecyclerView) page(activity, success).findViewById(R.id.recycler)).getAdapter().getItemCount();
    }

    @Test
    public void homeTileListsBothTabsAndClearsOnlyTheCurrentOne() {
        DownRecordDao dao = DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getDownRecordDao();
        record(dao, "ok1", true);
        record(dao, "ok2", true);
        record(dao, "bad", false);

        MainActivity main = AppTestRule.openMain();
        OneMainFragment home = (OneMainFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OneMainFragment).findFirst().get();
        home.requireView().findViewById(R.id.iv_02).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DownRecordActivity.class.getName(), intent.getComponent().getClassName());

        DownRecordActivity activity = Robolectric.buildActivity(DownRecordActivity.class, intent).setup().get();
        // Idling runs the posted work that loads records, before the adapters are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, listed(activity, true));
        assertEquals(1, listed(activity, false));

        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.iv_title_right).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // After clearing, the failed page has no items and shows its error view in place of the
        // list.
        assertEquals(0, listed(activity, false));
        assertEquals(View.VISIBLE, page(activity, false).findViewById(R.id.tv_error).getVisibility());
        assertEquals(0, dao.queryBySuccess(false).size());
        assertEquals(2, listed(activity, true));
        assertEquals(2, dao.queryBySuccess(true).size());
    }
}
