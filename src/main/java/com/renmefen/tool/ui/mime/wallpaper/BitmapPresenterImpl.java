/*
 * Fetches a URL as a raw response body and hands its byte stream to the BitmapView. loadBitmap
 * shows the loading dialog, then lets the base presenter's consumer run the GET request. onNext
 * passes the stream to getBitmapSuccess and closes the body when that call returns, so the view
 * has to read the stream within that call.
 */
package com.renmefen.tool.ui.mime.wallpaper;

import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;

import okhttp3.ResponseBody;

public class BitmapPresenterImpl extends BaseCommonPresenter<BitmapView> implements BitmapPresenter {
    public BitmapPresenterImpl(BitmapView baseView) {
        super(baseView);
    }

    @Override
    public void loadBitmap(String url) {
        view.showLoadingDialog();
        newMyConsumer(mApiWrapper.commonRequest_get_responseBody(url), new SimpleMyCallBack<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                // The stream is handed over unread; the view consumes it before the body is closed.
                try (ResponseBody body = responseBody) {
                    view.getBitmapSuccess(body.byteStream());
                }
            }

            @Override
            public void onError(APIException apiException) {
                // Errors go only to the base callback's handling, so the view gets no
                // getBitmapSuccess call for a failed request.
                super.onError(apiException);
            }
        });
    }
}
