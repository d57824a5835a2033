package com.tencent.smtt.export.external.Iu4e28L;

public interface Lu4e281u4e281u4e28I {
    public static enum ILil_2 {
        ON,
        ON_DEMAND,
        OFF;
    }

    public static enum IL1Iii_2 {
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

    void ILil(IL1Iii_2 l);

    /**
     * Takes a raw int; this interface puts no range on the mode.
     */
    void setCacheMode(int mode);

    void setAppCacheEnabled(boolean flag);

    void IL1Iii(long appCacheMaxSize);

    /**
     * Takes one of ON, ON_DEMAND or OFF from ILil_2.
     */
    void Ilil(ILil_2 mode);

    void setDomStorageEnabled(boolean flag);

    void setAllowFileAccess(boolean allow);

}
