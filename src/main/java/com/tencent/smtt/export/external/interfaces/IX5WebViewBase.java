/*
 * Declares the operations a browser view backend offers: navigation, loading of URLs or raw data,
 * page info such as title, URL, certificate and favicon, settings through IX5WebSettings, and find
 * and picture listeners. It also nests the listener types and HitTestResult, which they use.
 */
package com.tencent.smtt.export.external.interfaces;

import android.graphics.Bitmap;
import android.net.http.SslCertificate;
import android.view.View;

public interface IX5WebViewBase {
    void l丨Li1LL(Iu4e28iL mJsExt);

    boolean canGoBack();

    void computeScroll();

    void destroy();

    @Deprecated
    View getZoomControls();

    SslCertificate getCertificate();

    int getContentHeight();

    HitTestResult getHitTestResult();

    Bitmap getFavicon();

    @Deprecated
    float getScale();

    /**
     * Returns the settings interface, through which JavaScript, zoom, caching and storage are
     * switched.
     */
    IX5WebSettings getSettings();

    int getProgress();

    String getTitle();

    String getUrl();

    void goBack();

    void I丨L(boolean enabled);

    @Deprecated
    void Ll丨1(boolean enable);

    void setPictureListener(final PictureListener listener);

    /**
     * Has no methods, so an implementation can only hold a listener of this type or pass one on.
     */
    @Deprecated
    interface PictureListener {
    }

    void loadUrl(String url);

    /**
     * historyUrl is the URL that is recorded in history for the loaded data.
     */
    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void ILL(ILL i);

    void removeJavascriptInterface(String name);

    void ll丨L1ii(boolean enabled);

    void I丨iL(int overScrollMode);

    void setBackgroundColor(int bg);

    void setNetworkAvailable(boolean networkUp);

    int I11li1();

    void setCertificate(SslCertificate certificate);

    String getOriginalUrl();

    int lI丨lii();

    View getView();

    void setFindListener(final FindListener listener);

    void IL1Iii(I1I_2 mClientHandler);

    /**
     * Gives access to the extension interface of the same view.
     */
    com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension getX5WebViewExtension();

    interface FindListener {
        /**
         * Reports find results: the active match, the match count, and whether counting has
         * finished.
         */
        public void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches,
                                         boolean isDoneCounting);
    }

    /**
     * Both fields keep their initial values, false and 0, and only type can be read from outside.
     */
    public static class HitTestResult {
        private boolean ILil = false;
        private int type = 0;

        /**
         * Nothing in this class writes its fields, so this returns 0.
         */
        public int getType() {
            return type;
        }
    }



}
