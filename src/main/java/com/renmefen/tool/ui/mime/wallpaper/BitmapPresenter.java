/*
 * Presenter contract with a single call that loads an image URL.
 */
package com.renmefen.tool.ui.mime.wallpaper;

import com.viterbi.common.base.BasePresenter;

public interface BitmapPresenter extends BasePresenter {
    void loadBitmap(String url);
}
