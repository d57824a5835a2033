// Stand-in for the closed-source ads and page-reporting module (com.viterbi.basecore): no splash,
// banner or interstitial ad is shown, and every callback the app waits for is called at once.
package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Whether a splash ad is on screen and takes the touches; there never is one.
     */
    public boolean isSplashShowing() {
        return false;
    }

    /**
     * Start-up with the channel; ready at once.
     */
    public void init(Activity activity, String channel, InitCallback callback) {
        callback.onReady();
    }

    /**
     * Splash ad in the container; closes at once.
     */
    public void showSplash(Activity activity, ViewGroup container, AdCallback callback) {
        callback.onFinished();
    }

    public void Lil(Activity activity) {
    }

    public void ILL(Activity activity) {
    }

    /**
     * Ad before an action; the action runs at once.
     */
    public void showAdBeforeAction(Activity activity, AdCallback callback) {
        callback.onFinished();
    }

    public void showInContainer(Activity activity, ViewGroup container) {
    }

    public interface InitCallback {
        void onReady();
    }

    public interface AdCallback {
        void onFinished();
    }
}
