/*
 * Loads remote data for the main screen with RxJava, through mApiWrapper and newMyConsumer
 * inherited from BaseCommonPresenter. Responses arrive as untyped objects and are turned into
 * typed lists by serializing them back to JSON with Gson and parsing with a TypeToken. Two-step
 * loads first hit an id endpoint whose VtbBaseResult envelope carries, on code 10000, a URL that
 * is fetched next. requestByDataId chains to requestByUrl, and loadMovies chains to loadMovieJson.
 * loadWallpapers instead zips two direct requests into one list. Other codes show a toast with the
 * server message or fallback text.
 */
package com.renmefen.tool.ui.mime.main;

import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.renmefen.tool.dao.DatabaseManager;
import com.renmefen.tool.entitys.MovieEntity;
import com.renmefen.tool.entitys.SentenceEntity;
import com.renmefen.tool.entitys.VtbBaseResult;
import com.renmefen.tool.entitys.WallpaperEntity;
import com.google.gson.reflect.TypeToken;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;
import com.viterbi.common.utils.ToastUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;

import java.util.List;

public class MainPresenterImpl extends BaseCommonPresenter<MainView> implements MainPresenter {
    public MainPresenterImpl(MainView view) {
        super(view);
    }

    @Override
    public void loadSentences(Context context) {
        requestByDataId("ISJRUSHJ987804466621460480", new SimpleMyCallBack() {
            @Override
            public void onNext(Object o) {
                // The round trip through toJson turns the generic parsed object, such as a list of
                // maps, into SentenceEntity instances.
                List<SentenceEntity> list = mGson.fromJson(mGson.toJson(o), new TypeToken<List<SentenceEntity>>() {}.getType());
                // The application context is used for the database, so the insert does not hold on
                // to the passed context.
                DatabaseManager.getInstance(context.getApplicationContext()).getSentenceEntityDao().insert(list);
                // Sentences are stored here, so the view receives only a signal and no data.
                view.getSentencesSuccess();
            }
        });
    }

    @Override
    public void loadWallpapers() {
        //合并表情包和最新壁纸两份数据
        Observable<Object> emojiPackRequest = mApiWrapper.commonRequest_get_object("https://s1.files.example/moban/biaoqing_bao_data.json");
        Observable<Object> newWallpaperRequest = mApiWrapper.commonRequest_get_object("https://s1.files.example/moban/new_wallpaper_data.json");
        // zip emits once each request has produced an item, pairing the first result of each into
        // one combined value.
        newMyConsumer(Observable.zip(emojiPackRequest, newWallpaperRequest, new BiFunction<Object, Object, Object>() {
            @NonNull
            @Override
            public Object apply(@NonNull Object emojiPackJson, @NonNull Object newWallpaperJson) throws Exception {
                List<WallpaperEntity> emojiPacks = mGson.fromJson(mGson.toJson(emojiPackJson), new TypeToken<List<WallpaperEntity>>() {
                }.getType());
                List<WallpaperEntity> newWallpapers = mGson.fromJson(mGson.toJson(newWallpaperJson), new TypeToken<List<WallpaperEntity>>() {
                }.getType());


                // Both non-null: new wallpapers are appended after emoji packs (20 + 30 gives 50,
                // emoji first). Only new wallpapers non-null: that list is returned. Otherwise
                // emojiPacks is returned as is.
                if (emojiPacks != null && newWallpapers != null) emojiPacks.addAll(newWallpapers);
                else if (newWallpapers != null)
                    return newWallpapers;

                return emojiPacks;
            }
        }), new SimpleMyCallBack<List<WallpaperEntity>>() {
            @Override
            public void onNext(List<WallpaperEntity> wallpaperEntityList) {
                // The zipped value is passed to the view as List<WallpaperEntity>; MainActivity
                // inserts it into the database.
                view.getWallpaperSuccess(wallpaperEntityList);
            }
        });
    }

    @Override
    public void loadMovies() {
        newMyConsumer(mApiWrapper.commonRequest_get_object("https://resource.files.example/data/getOssUrlByDataId?dataId=UUGJJOKH985987956617785344"), //电影
                new SimpleMyCallBack() {
                    @Override
                    public void onError(APIException e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        VtbBaseResult baseResult = mGson.fromJson(mGson.toJson(o), VtbBaseResult.class);
                        // Code 10000 marks success, and data then holds the URL of the movie JSON,
                        // which is fetched in a second request.
                        if (baseResult.getCode() == 10000) {
                            loadMovieJson(baseResult.getData().toString());
                        } else {
                            // An empty server message falls back to a fixed retry prompt.
                            ToastUtils.showShort(StringUtils.isEmpty(baseResult.getMsg())?"数据请求失败,请重新打开app":baseResult.getMsg());
                        }
                    }
                });
    }

    /**
     * Single-step fetch: the caller's callback receives the response of this URL directly.
     */
    public void requestByUrl(String url, SimpleMyCallBack simpleMyCallBack) {
        newMyConsumer(mApiWrapper.commonRequest_get_object(url),
                simpleMyCallBack);
    }

    public void requestByDataId(String dataId, SimpleMyCallBack simpleMyCallBack) {

        // The data id is appended as the query value of the id endpoint.
        String url = "https://resource.files.example/data/getOssUrlByDataId?dataId=" + dataId;

        newMyConsumer(mApiWrapper.commonRequest_get_object(url),
                new SimpleMyCallBack() {
                    @Override
                    public void onError(APIException e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        VtbBaseResult baseResult = mGson.fromJson(mGson.toJson(o), VtbBaseResult.class);
                        if (baseResult.getCode() == 10000) {
                            // The caller's callback receives the second response, the actual
                            // content, not the envelope. This is why loadSentences can parse its
                            // onNext value as a list.
                            requestByUrl(baseResult.getData().toString(), simpleMyCallBack);
                        } else {
                            com.blankj.utilcode.util.ToastUtils.showShort(StringUtils.isEmpty(baseResult.getMsg())?"数据请求失败,请重新打开app":baseResult.getMsg());
                        }
                    }
                });
    }


    //加载电影列表
    public void loadMovieJson(String url) {
        newMyConsumer(mApiWrapper.commonRequest_get_object(url), //电影
                new SimpleMyCallBack() {
                    @Override
                    public void onError(APIException e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        List<MovieEntity> movieEntityList = mGson.fromJson(mGson.toJson(o), new TypeToken<List<MovieEntity>>() {
                        }.getType());
                        // A null or empty movie list does not notify the view.
                        if (movieEntityList != null && movieEntityList.size() > 0) {
                            view.queryMovieJsonSuccess(movieEntityList);
                        }
                    }
                });
    }

}
