/*
 * Declares a web-view settings contract with nested enums for plugin state and layout algorithm;
 * an implementation receives zoom, viewport, JavaScript, layout, cache, DOM storage and
 * file-access settings through these setters.
 */
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebSettings {
    public static enum PluginState {
        ON,
        ON_DEMAND,
        OFF;
    }

    public static enum LayoutAlgorithm {
        NORMAL,
        SINGLE_COLUMN,
        NARROW_COLUMNS;
    }

    void setSupportZoom(boolean supportZoom);

    void setBuiltInZoomControls(boolean enabled);

    void I1I(boolean mode);

    void I丨L(boolean flag);

    void setUseWideViewPort(boolean use);

    void setJavaScriptEnabled(boolean flag);

    void setJavaScriptCanOpenWindowsAutomatically(boolean flag);

    void setLayoutAlgorithm(LayoutAlgorithm l);

    /**
     * The int mode is passed through unchanged, and this interface defines no constants for it.
     */
    void setCacheMode(int mode);

    void setAppCacheEnabled(boolean flag);

    void setAppCacheMaxSize(long appCacheMaxSize);

    /**
     * Takes one of ON, ON_DEMAND or OFF from PluginState.
     */
    void setPluginState(PluginState mode);

    void setDomStorageEnabled(boolean flag);

    void setAllowFileAccess(boolean allow);

}
