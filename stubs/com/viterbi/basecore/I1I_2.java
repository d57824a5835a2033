// Stand-in for the closed-source ads and page-reporting module (com.viterbi.basecore), under the
// obfuscated names the app calls: no splash, banner or interstitial ad is shown, and every callback
// the app waits for is called at once.
package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

public class I1I_2 {
    private static final I1I_2 INSTANCE = new I1I_2();

    public static I1I_2 I丨L() {
        return INSTANCE;
    }

    /**
     * Whether a splash ad is on screen and takes the touches; there never is one.
     */
    public boolean I11li1() {
        return false;
    }

    /**
     * Start-up with the channel; ready at once.
     */
    public void Ilil(Activity activity, String channel, u4e28il callback) {
        callback.IL1Iii();
    }

    /**
     * Splash ad in the container; closes at once.
     */
    public void iIi1(Activity activity, ViewGroup container, Lu4e281u4e281u4e28I callback) {
        callback.IL1Iii();
    }

    public void Lil(Activity activity) {
    }

    public void ILL(Activity activity) {
    }

    /**
     * Ad before an action; the action runs at once.
     */
    public void lIi丨I(Activity activity, Lu4e281u4e281u4e28I callback) {
        callback.IL1Iii();
    }

    public void Ll丨1(Activity activity, ViewGroup container) {
    }

    public interface u4e28il {
        void IL1Iii();
    }

    public interface Lu4e281u4e281u4e28I {
        void IL1Iii();
    }
}
