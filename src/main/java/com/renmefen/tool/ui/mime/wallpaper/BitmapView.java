/*
 * View callback that receives a downloaded image as an InputStream.
 */
package com.renmefen.tool.ui.mime.wallpaper;

import com.viterbi.common.base.BaseView;

import java.io.InputStream;

public interface BitmapView extends BaseView {
    void getBitmapSuccess(InputStream in);
}
