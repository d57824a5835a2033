package com.tencent.smtt.export.external.Iu4e28L;

import android.graphics.Bitmap;
import android.net.http.SslCertificate;
import android.view.View;

public interface u4e28il {
    void l丨Li1LL(Iu4e28iL mJsExt);

    boolean canGoBack();

    void computeScroll();

    void destroy();

    @Deprecated
    View L丨1丨1丨I();

    SslCertificate iIlLiL();

    int getContentHeight();

    ILil_2 ILil();

    Bitmap iIi1();

    @Deprecated
    float Ilil();

    Lu4e281u4e281u4e28I I1I();

    int getProgress();

    String getTitle();

    String getUrl();

    void goBack();

    void I丨L(boolean enabled);

    @Deprecated
    void Ll丨1(boolean enable);

    void 丨il(final I1I_2 listener);

    @Deprecated
    interface I1I_2 {
    }

    void loadUrl(String url);

    void lIi丨I(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void ILL(ILL i);

    void removeJavascriptInterface(String name);

    void ll丨L1ii(boolean enabled);

    void I丨iL(int overScrollMode);

    void setBackgroundColor(int bg);

    void setNetworkAvailable(boolean networkUp);

    int I11li1();

    void IL丨丨l(SslCertificate certificate);

    String LlLI1();

    int lI丨lii();

    View getView();

    void Lil(final IL1Iii_2 listener);

    /**
     * Fully qualified because the nested I1I_2 would otherwise shadow the package-level type of
     * that name.
     */
    void IL1Iii(com.tencent.smtt.export.external.Iu4e28L.I1I_2 mClientHandler);

    com.tencent.smtt.export.external.I1I.IL1Iii.Iu4e28L_2 iI丨LLL1();

    interface IL1Iii_2 {
        /**
         * Reports find results: the active match, the match count, and whether counting has
         * finished.
         */
        public void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches,
                                         boolean isDoneCounting);
    }

    public static class ILil_2 {
        private boolean ILil = false;
        private int IL1Iii = 0;

        /**
         * Nothing in this class writes its fields, so this returns 0.
         */
        public int getType() {
            return IL1Iii;
        }
    }



}
