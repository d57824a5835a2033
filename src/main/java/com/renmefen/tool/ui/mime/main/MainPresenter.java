/*
 * Contract for the main screen's sentence, wallpaper and movie loads.
 */
package com.renmefen.tool.ui.mime.main;

import android.content.Context;

import com.viterbi.common.base.BasePresenter;

public interface MainPresenter extends BasePresenter {

    void loadSentences(Context context);

    void loadWallpapers();

    void loadMovies();
}
