// Stand-in for the closed-source com.viterbi.common screen framework: presenter with Gson and the HTTP wrapper.
package com.viterbi.common.base;

import com.google.gson.Gson;
import com.viterbi.common.api.ApiWrapper;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.entitys.APIException;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class BaseCommonPresenter<V extends BaseView> implements BasePresenter {
    protected V view;
    protected Gson mGson = new Gson();
    protected ApiWrapper mApiWrapper = new ApiWrapper();

    public BaseCommonPresenter(V view) {
        this.view = view;
    }

    /** Runs the request on the io scheduler and delivers to callBack on the main thread; any error arrives as an APIException; then view.hideLoading(). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void newMyConsumer(Observable observable, SimpleMyCallBack callBack) {
        Observable<Object> source = observable;
        source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> view.hideLoading())
                .subscribe(o -> callBack.onNext(o),
                        e -> callBack.onError(e instanceof APIException ? (APIException) e
                                : new APIException(e.getMessage() != null ? e.getMessage() : e.toString(), e)));
    }
}
