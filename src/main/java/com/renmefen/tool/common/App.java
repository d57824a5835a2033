package com.renmefen.tool.common;

import com.blankj.utilcode.util.Utils;
import com.viterbi.common.base.VTBApplication;

/**
 * The application. The terms and privacy pages live on the data server's host.
 */
public class App extends VTBApplication {

    public static String termsUrl = "http://s1.files.example/terms.html";

    public static String privacyUrl = "http://s1.files.example/privacy.html";

    public static String channel = "example";

    @Override
    public void onCreate() {
        super.onCreate();
        // ToastUtils, SPUtils and SizeUtils read the application from Utils.
        Utils.init(this);
    }
}
