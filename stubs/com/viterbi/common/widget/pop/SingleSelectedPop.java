// Stand-in for the closed-source com.viterbi.common screen framework: single-choice popup (only constructed by the app).
package com.viterbi.common.widget.pop;

import android.app.Activity;

public class SingleSelectedPop extends PopupWindowBase {

    public SingleSelectedPop(Activity activity) {
        super(activity);
    }
}
