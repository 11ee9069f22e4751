/*
 * Fetches the user's gold through NetworkClient and hands it to a GoldRequestCallback.
 * requestUpdate and sync send the same request, with this model as the answer's handler. onDestroy
 * clears the callback and cancels pending calls, and the null checks drop any answer that still
 * arrives.
 */
package com.garrilix.walk.home.model;

import android.os.Bundle;

import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.network.NetworkClient;
import com.google.gson.Gson;

import unnamed.GoldRequestCallback;

/**
 * Loads the user's gold (Users/postData of type "gold") for the callback.
 */
public class WalkHomeModel implements NetworkClient.RequestCallback<Object> {
    private final Gson gson = new Gson();
    private final NetworkClient networkClient = new NetworkClient();
    private GoldRequestCallback callback;

    public WalkHomeModel(GoldRequestCallback callback) {
        this.callback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onDestroy() {
        callback = null;
        networkClient.cancelAll();
    }

    /** The gold after the steps counted since start. */
    public void requestUpdate(String uid, String start) {
        // Only uid and the fixed type "gold" go to NetworkClient.
        networkClient.postData(uid, "gold", this);
    }

    /** The gold, asked for by from. */
    public void sync(String uid, String from) {
        networkClient.postData(uid, "gold", this);
    }

    @Override
    public void onSuccess(Object data, int code, String msg) {
        // data arrives untyped, so it is turned into a JSON tree and read back as GoldBean.
        if (callback != null) callback.onGoldReceived(gson.fromJson(gson.toJsonTree(data), GoldBean.class), msg);
    }

    @Override
    public void onServerError(boolean isFail, int code, String msg) {
        if (callback != null) callback.onError(msg);
    }
}
