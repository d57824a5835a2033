// Stand-in for the closed-source com.viterbi.common screen framework: HTTP GET requests on OkHttp + Gson + RxJava.
package com.viterbi.common.api;

import com.google.gson.Gson;
import com.viterbi.common.entitys.APIException;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ApiWrapper {
    // The default client uses the JVM's proxy selector (http.proxyHost / http.proxyPort).
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Gson gson = new Gson();

    /** GET url; the JSON body parsed by Gson into plain objects (maps, lists, doubles, strings). */
    public Observable<Object> commonRequest_get_object(String url) {
        return commonRequest_get_responseBody(url).map(body -> gson.fromJson(body.string(), Object.class));
    }

    /** GET url; the body, read completely on the calling (io) thread. A non-2xx status is an error. */
    public Observable<ResponseBody> commonRequest_get_responseBody(String url) {
        return Observable.fromCallable(() -> {
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new APIException("HTTP " + response.code() + " " + url);
                }
                ResponseBody body = response.body();
                return ResponseBody.create(body.bytes(), body.contentType());
            }
        });
    }
}
