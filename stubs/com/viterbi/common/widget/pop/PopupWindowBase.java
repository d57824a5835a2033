// Stand-in for the closed-source com.viterbi.common screen framework: popup base.
package com.viterbi.common.widget.pop;

import android.content.Context;
import android.widget.PopupWindow;

public class PopupWindowBase extends PopupWindow {

    public interface OnClickListener {
        void onClick(Object item);
    }

    public PopupWindowBase(Context context) {
        super(context);
    }
}
