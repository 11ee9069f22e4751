/*
 * Fetches withdrawal records for a user and type. On success the untyped response is serialised to
 * JSON with Gson, logged and parsed into CzjlInfoBeanList, and its list is passed to the callback
 * with the server code. Errors are passed on as the message and code.
 */
package com.garrilix.walk.home.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.common.bean.walk.CzjlInfoBeanList;
import com.garrilix.common.network.NetworkClient;

import unnamed.LogUtil;
import unnamed.ValueCallback2;

public class WithdrawRecordModel implements NetworkClient.RequestCallback{
    private ValueCallback2 callback;
    private NetworkClient networkClient;

    public WithdrawRecordModel(ValueCallback2 callback) {
        this.callback = callback;
        networkClient = new NetworkClient();
    }

    @Override
    public void onServerError(boolean serverError, int code, String msg) {
        if (callback == null) {
            return;
        }
        callback.onFailure(msg, code);
    }

    @Override
    public void onSuccess(Object data, int code, String msg) {
        // A null response returns silently, so the callback receives neither success nor failure.
        if (data == null) {
            return;
        }
        Gson gson = new Gson();
        // The JSON round trip lets Gson map the untyped response onto the bean class; the full
        // JSON is logged under its own tag.
        String tixianRe = gson.toJson(data);
        LogUtil.logError("TiXianRecordModel", "json = " + tixianRe);

        if (TextUtils.isEmpty(tixianRe)) {
            return;
        }

        CzjlInfoBeanList czjlInfoBeanList = gson.fromJson(tixianRe, CzjlInfoBeanList.class);
        // A missing bean or list also ends silently with no callback.
        if (czjlInfoBeanList == null || czjlInfoBeanList.getList() == null) {
            return;
        }
        if (callback == null) {
            return;
        }
        callback.onSuccess(czjlInfoBeanList.getList(), code);
    }

    /**
     * 提现记录
     */
    public void requestWithdrawRecords(String uid, String type) {
        if (networkClient != null) {
            // Neither uid nor type is checked before the request is sent.
            networkClient.getWithdrawRecords(uid, type, this);
        }
    }
}
