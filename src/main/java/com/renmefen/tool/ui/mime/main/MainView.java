/*
 * Callbacks the main presenter uses to report results: a sentence-load signal, the combined
 * wallpaper list, and movie entries.
 */
package com.renmefen.tool.ui.mime.main;

import com.renmefen.tool.entitys.MovieEntity;
import com.renmefen.tool.entitys.WallpaperEntity;
import com.viterbi.common.base.BaseView;

import java.util.List;

public interface MainView extends BaseView {

    void getSentencesSuccess();
    void getWallpaperSuccess(List<WallpaperEntity> list);

    void queryMovieJsonSuccess(List<MovieEntity> movieEntityList);
}
