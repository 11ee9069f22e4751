/*
 * Fetches one ad for a slot and position over HTTP, and sends exposure and click reports as
 * fire-and-forget GETs. request builds the query on the backend base URL and enqueues it on a
 * client shared by every instance. Every outcome of that call goes through post, which moves to
 * the main thread and picks onAdReady or onAdFail. Reports never reach the listener: their
 * responses are closed and their failures dropped.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.AppUrls;
import com.garrilix.common.bean.TAAdBean;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.MainThreadPoster;
import unnamed.TaAdEventListener;
import unnamed.TaskRunnable;

/**
 * 推啊广告：请求广告位的广告，上报曝光和点击。The ad is asked for at the backend's TuiA address;
 * the listener hears the result on the main thread.
 */
public class TaAdModel {
    /**
     * Static, so all instances share one connection pool and dispatcher; enqueued calls and their
     * callbacks run on OkHttp's threads, not the caller's.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final TaAdEventListener listener;

    public TaAdModel(TaAdEventListener listener) {
        this.listener = listener;
    }

    public void request(String adId, int position) {
        // addPathSegments splits on "/", so two segments are appended to whatever path the base
        // has. For example, adId "7" and position 2 give ".../TuiA/getAd?adslotId=7&position=2".
        // HttpUrl.get throws IllegalArgumentException if the base is not an http or https URL.
        HttpUrl url = HttpUrl.get(AppUrls.baseUrl).newBuilder().addPathSegments("TuiA/getAd")
                .addQueryParameter("adslotId", adId)
                .addQueryParameter("position", String.valueOf(position))
                .build();
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure reports code -1, which keeps it apart from HTTP status codes
                // and from the 0 used on success.
                post(null, e.getMessage(), -1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check, so an error page's text becomes the
                // fail message. string() also closes the body, and an absent body becomes "".
                String body = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    post(null, body, response.code());
                    return;
                }
                // If Gson maps the body to null, as it does for "", the bean is null and post
                // takes the fail branch with error null and code 0.
                post(new Gson().fromJson(body, TAAdBean.class), null, 0);
            }
        });
    }

    /** Counts an exposure: url is the ad's exposure address with the device and user added. */
    public void reportExposure(String url) {
        report(url);
    }

    public void reportClick(String url) {
        report(url);
    }

    private void report(String url) {
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing returns the connection to the pool; the report's body is never read.
                response.close();
            }
        });
    }

    /**
     * The bean alone decides the branch, so a non-null bean always means onAdReady whatever error
     * holds. The hop to the main thread lets the listener touch views.
     */
    private void post(TAAdBean bean, String error, int code) {
        MainThreadPoster.post(new TaskRunnable() {
            @Override
            public void run() {
                if (bean != null) {
                    listener.onAdReady(bean, "tuia");
                } else {
                    listener.onAdFail(error, code);
                }
            }
        });
    }
}
