/*
 * Builds each popup's content in code, as a vertical white column of text rows, and shows it as a
 * drop-down below an anchor view. The same popup object can be shown again, since every show call
 * replaces the content view and resets the window settings. Menus come from parallel key and label
 * arrays; a tapped row dismisses the popup and hands its key to the caller's listener.
 */
package com.renmefen.tool.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kathline.library.content.ZFileBean;
import com.viterbi.common.widget.pop.PopupWindowBase;

/**
 * The small action menus of the file management screens, and a file's details. A menu item's
 * click dismisses the popup and hands the item's key (e.g. "share") to the listener.
 */
public class FileActionPopup extends PopupWindowBase {

    /**
     * Used to create every row and layout and to read display metrics for dp conversion.
     */
    private final Context context;

    public FileActionPopup(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The keys go to the listener and the labels are shown, in the same order as the keys.
     */
    public void showEditAppMenu(View anchor, PopupWindowBase.OnClickListener listener) {
        showMenu(anchor, listener, new String[]{"export", "shoucang", "share", "delete"}, new String[]{"导出", "收藏", "分享", "删除"});
    }

    public void showRenameMenu(View anchor, PopupWindowBase.OnClickListener listener) {
        showMenu(anchor, listener, new String[]{"rename", "share", "delete"}, new String[]{"重命名", "分享", "删除"});
    }

    public void showEditImageMenu(View anchor, PopupWindowBase.OnClickListener listener) {
        showMenu(anchor, listener, new String[]{"detail", "share", "delete"}, new String[]{"详情", "分享", "删除"});
    }

    public void showRecordDeleteMenu(View anchor, PopupWindowBase.OnClickListener listener) {
        showMenu(anchor, listener, new String[]{"delete"}, new String[]{"删除"});
    }

    /**
     * Shows the file's name, path, size and date below the anchor; a tap on it closes it. The
     * flag (false at the only caller) changes nothing.
     */
    public void showFileDetails(View anchor, ZFileBean bean, boolean flag) {
        // The details layout has no per-row listeners, so a tap anywhere on it closes the popup.
        LinearLayout layout = newLayout();
        layout.addView(newText("名称：" + bean.getFileName()));
        layout.addView(newText("路径：" + bean.getFilePath()));
        layout.addView(newText("大小：" + bean.getSize()));
        layout.addView(newText("日期：" + bean.getDate()));
        layout.setOnClickListener(v -> dismiss());
        show(anchor, layout);
    }

    /**
     * keys and labels are parallel arrays: labels needs at least as many entries as keys or
     * labels[i] throws ArrayIndexOutOfBoundsException, and extra labels are ignored.
     */
    private void showMenu(View anchor, final PopupWindowBase.OnClickListener listener, String[] keys, String[] labels) {
        LinearLayout layout = newLayout();
        for (int i = 0; i < keys.length; i++) {
            // A separate final copy for each row, so each lambda captures its own key.
            final String key = keys[i];
            TextView item = newText(labels[i]);
            item.setOnClickListener(v -> {
                // Dismissed first, so the menu is already closed when the listener runs.
                dismiss();
                listener.onClick(key);
            });
            layout.addView(item);
        }
        show(anchor, layout);
    }

    private LinearLayout newLayout() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(0, dp(4), 0, dp(4));
        return layout;
    }

    private TextView newText(String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setPadding(dp(16), dp(8), dp(16), dp(8));
        return tv;
    }

    private void show(View anchor, View content) {
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With focusable and outside-touchable set, a touch outside the popup closes it; the
        // transparent background drawable keeps the look of the white layout.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        showAsDropDown(anchor);
    }

    /**
     * Converts dp to pixels for this screen, e.g. dp(16) at density 2.0 gives 32 px; the cast
     * truncates fractions.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
