// Stand-in for the closed-source ads and page-reporting module (com.viterbi.basecore): shows no
// ads and reports nothing; only the personalised-ads switch is kept, in SharedPreferences.
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class CoreManager {
    private static final CoreManager INSTANCE = new CoreManager();
    private static final String PREFS = "basecore";
    private static final String KEY_PERSONALIZED = "personalized";

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    /**
     * The stored switch; true until it is first set.
     */
    public boolean isPersonalized(Activity activity) {
        return activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_PERSONALIZED, true);
    }

    public void setPersonalized(Activity activity, boolean personalized) {
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_PERSONALIZED, personalized).apply();
    }

    public void onPageResume(Activity activity, PageKey key) {
    }

    public void loadIntoContainer(Activity activity, ViewGroup container) {
    }

    public void loadIntoListContainer(Activity activity, ViewGroup container) {
    }
}
