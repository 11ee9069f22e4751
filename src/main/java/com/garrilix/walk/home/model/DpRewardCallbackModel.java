/*
 * Requests a task reward for a user and forwards the result to the DpRewardCallback given at
 * construction. Success hands the DpRewardData and message to onReward. A server error with code
 * 304 becomes onDone("done"), and every error is logged. cancelRequests cancels all requests on
 * the client.
 */
package com.garrilix.walk.home.model;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.garrilix.common.bean.walk.DpRewardData;
import com.garrilix.common.network.NetworkClient;

import unnamed.DpRewardCallback;
import unnamed.LogUtil;

public class DpRewardCallbackModel implements NetworkClient.RequestCallback<DpRewardData> {
    private NetworkClient networkClient;
    private DpRewardCallback callback;

    public DpRewardCallbackModel(DpRewardCallback<DpRewardData> callback) {
        this.callback = callback;
        networkClient = new NetworkClient();
    }

    @Override
    public void onServerError(boolean serverError, int code, String msg) {
        // Any code other than 304 is only logged, so the callback hears nothing.
        if (callback != null && code == 304) {
            callback.onDone("done");
        }
        LogUtil.logError("DpRewardModel", "serverError = " + serverError
                + " errCode = " + code + " errMsg = " + msg);
    }

    @Override
    public void onSuccess(DpRewardData rewardData, int code, String msg) {
        if (callback != null) {
            callback.onReward(rewardData, msg);
        }
    }

    /**
     * 领取奖励
     *
     * @param uid    uid
     * @param type taskId
     */
    public void requestDpReward(String uid, String type, String activity_count_type) {
        Log.e("DpRewardModel", "uid = " + uid + " taskId = " + type);
        // With an empty uid nothing is sent and no callback method runs; the log line above still
        // prints.
        if (networkClient != null && !TextUtils.isEmpty(uid)) {
            networkClient.fetchTaskDpReward(uid, type, activity_count_type, this);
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
