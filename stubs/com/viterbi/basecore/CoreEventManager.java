// Stand-in for the closed-source ads and page-reporting module (com.viterbi.basecore): page events
// are not reported and the containers stay empty.
package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

public class CoreEventManager {
    private static final CoreEventManager INSTANCE = new CoreEventManager();

    public static CoreEventManager getInstance() {
        return INSTANCE;
    }

    public void onPageShow(Activity activity) {
    }

    public void attachToContainer(Activity activity, ViewGroup container) {
    }

    public void attachToPageContainer(Activity activity, ViewGroup container) {
    }
}
