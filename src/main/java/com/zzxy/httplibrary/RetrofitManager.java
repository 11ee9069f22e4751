/*
 * Lazily builds one shared Retrofit on the first getInstance call, then hands out service proxies
 * from it. The dispatcher limits enqueued calls to one per host. The interceptor decrypts each
 * response before Gson's converter reads it, and callbacks are posted to the main thread.
 */
package com.zzxy.httplibrary;

import android.os.Handler;
import android.os.Looper;

import com.garrilix.common.AppUrls;
import com.garrilix.common.network.ApiKeys;

import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import unnamed.DecryptInterceptor;

/**
 * The Retrofit of the app's backend: responses pass the DecryptInterceptor, then Gson, and the
 * callbacks run on the main thread. Its calls go one at a time, in the order they are made: run
 * side by side, each on its own connection, a call made first (an ad's finish report) could reach
 * the server after the next one (the list reload that should count it).
 */
public class RetrofitManager {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * volatile makes the double-checked lock publish a fully built instance.
     */
    private static volatile RetrofitManager instance;
    private final Retrofit retrofit;

    private RetrofitManager() {
        Dispatcher dispatcher = new Dispatcher();
        // The limit applies only to calls run with enqueue; calls run with execute are not queued
        // by the dispatcher. E.g. if a report is enqueued first and a reload next, the reload
        // waits until the report finishes.
        dispatcher.setMaxRequestsPerHost(1);
        OkHttpClient client = new OkHttpClient.Builder()
                .dispatcher(dispatcher)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new DecryptInterceptor(ApiKeys.KEYS))
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(AppUrls.baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(command -> MAIN.post(command))
                .build();
    }

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
