/*
 * Claims an action reward and forwards the result to a listener attached with setListener. Success
 * goes to onReward with the data and message. Error code 304 becomes onDone("done"); other errors
 * are only logged. cancelRequests cancels all requests on the client.
 */
package com.garrilix.walk.home.model;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.garrilix.common.bean.walk.DpRewardData;
import com.garrilix.common.network.NetworkClient;

import unnamed.DpRewardCallback;
import unnamed.LogUtil;

public class DpRewardModel implements NetworkClient.RequestCallback<DpRewardData> {
    private NetworkClient networkClient;
    /**
     * Null until setListener is called. Responses that arrive before then are dropped, apart from
     * the error log.
     */
    private DpRewardCallback<DpRewardData> listener;

    public DpRewardModel() {
        networkClient = new NetworkClient();
    }

    @Override
    public void onServerError(boolean serverError, int code, String msg) {
        if (listener != null && code == 304) {
            listener.onDone("done");
        }
        LogUtil.logError("DpRewardModel", "serverError = " + serverError
                + " errCode = " + code + " errMsg = " + msg);
    }

    public void setListener(DpRewardCallback<DpRewardData> listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(DpRewardData rewardData, int code, String msg) {
        if (listener != null) {
            listener.onReward(rewardData, msg);
        }
    }

    /**
     * 领取奖励
     *
     * @param uid    uid
     * @param action aid
     */
    public void requestDpReward(String uid, String action, String type) {
        Log.e("DpRewardModel", "uid = " + uid + " aid = " + action);
        // uid, action and type must all be non-empty. Otherwise no request is made and the
        // listener is never called, although the log above still runs.
        if (networkClient != null
                && !TextUtils.isEmpty(uid)
                && !TextUtils.isEmpty(action)
                && !TextUtils.isEmpty(type)) {
            networkClient.fetchDpReward(uid, action, type, this);
        }
    }

    public void cancelRequests() {
        if (networkClient != null) {
            networkClient.cancelAll();
        }
    }

    /**
     * An empty hook that does nothing.
     */
    public void onCreate(Bundle savedInstanceState) {
    }
}
