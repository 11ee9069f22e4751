package com.garrilix.walk.home.model;

import android.os.Bundle;

import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.network.NetworkClient;
import com.google.gson.Gson;

import unnamed.GoldRequestCallback;

/**
 * Fetches the user's gold (Users/postData) when the page asks for an update or a sync, and hands
 * it to the callback.
 */
public class WalkHomeModel implements NetworkClient.RequestCallback<Object> {
    private final GoldRequestCallback callback;
    private NetworkClient networkClient = new NetworkClient();

    public WalkHomeModel(GoldRequestCallback callback) {
        this.callback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onDestroy() {
        networkClient.cancelAll();
    }

    public void requestUpdate(String uid, String startTime) {
        networkClient.postData(uid, "update", this);
    }

    public void sync(String uid, String from) {
        networkClient.postData(uid, from, this);
    }

    @Override
    public void onSuccess(Object data, int code, String msg) {
        Gson gson = new Gson();
        if (callback != null) callback.onGoldReceived(gson.fromJson(gson.toJson(data), GoldBean.class), msg);
    }

    @Override
    public void onServerError(boolean isFail, int code, String msg) {
        if (callback != null) callback.onError(msg);
    }
}
