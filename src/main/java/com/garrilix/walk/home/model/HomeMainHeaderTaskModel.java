/*
 * Fetches the main header task list for a user and hands it to a ListCallback. The untyped
 * response is serialised back to JSON with Gson and parsed into MainBatteryHeaderTaskBeanList. A
 * null response, empty JSON or a missing list each produce an empty ArrayList with the message
 * "null". Server errors are only logged, so the callback is not called on failure.
 */
package com.garrilix.walk.home.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.common.bean.walk.MainBatteryHeaderTaskBeanList;
import com.garrilix.common.network.NetworkClient;

import java.util.ArrayList;

import unnamed.ListCallback;
import unnamed.LogUtil;

public class HomeMainHeaderTaskModel implements NetworkClient.RequestCallback {
    private NetworkClient networkClient;
    private ListCallback listCallback;

    public HomeMainHeaderTaskModel(ListCallback listener) {
        listCallback = listener;
        networkClient = new NetworkClient();
    }

    /**
     * Gives callers an empty list rather than null, tagged with the message "null".
     */
    private void notifyEmpty() {
        if (listCallback != null) {
            listCallback.onResult(new ArrayList<>(), "null");
        }
    }

    @Override
    public void onServerError(boolean serverError, int code, String msg) {
        LogUtil.logError("HomeMainHeaderTaskModel", "errMsg = " + msg);
    }

    @Override
    public void onSuccess(Object data, int code, String msg) {
        if (data == null) {
            notifyEmpty();
            return;
        }
        // The JSON round trip lets Gson map whatever untyped object the client produced onto the
        // typed bean.
        Gson gson = new Gson();
        String re = gson.toJson(data);
        if (TextUtils.isEmpty(re)) {
            notifyEmpty();
            return;
        }
        MainBatteryHeaderTaskBeanList headerTaskBeanList =
                gson.fromJson(re, MainBatteryHeaderTaskBeanList.class);
        if (headerTaskBeanList == null || headerTaskBeanList.getList() == null) {
            notifyEmpty();
            return;
        }
        if (listCallback != null) {
            listCallback.onResult(headerTaskBeanList.getList(), msg);
        }
    }

    public void requestMainHeaderTasks(String uid) {
        // An empty uid sends nothing, and the callback is not called.
        if (networkClient != null && !TextUtils.isEmpty(uid)) {
            networkClient.getMainTasks(uid, this);
        }
    }

    /**
     * Empty lifecycle hook; onDestroy below is empty too.
     */
    public void onCreate(Bundle savedInstanceState) {

    }

    public void cancelRequests() {
        if (networkClient != null) {
            networkClient.cancelAll();
        }
    }


    public void onDestroy() {

    }
}
