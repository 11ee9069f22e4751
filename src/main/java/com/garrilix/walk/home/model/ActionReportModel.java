/*
 * Sends a user action report through a NetworkClient, with the model as its own callback. Both
 * callback methods only log the outcome.
 */
package com.garrilix.walk.home.model;

import android.text.TextUtils;

import com.garrilix.common.network.NetworkClient;

import unnamed.LogUtil;
import unnamed.UserManager;

public class ActionReportModel implements NetworkClient.RequestCallback {
    public static String TYPE_ONE = "1";
    public static String TYPE_TWO = "2";
    private NetworkClient networkClient;


    public ActionReportModel() {
        networkClient = new NetworkClient();
    }

    @Override
    public void onSuccess(Object data, int code, String msg) {
        LogUtil.logError("ActionReportModel", "onSuccess ");
    }

    @Override
    public void onServerError(boolean serverError, int code, String msg) {
        LogUtil.logError("ActionReportModel", "errMsg = " + msg);
    }

    /**
     * 上报用户操作
     */
    public void reportEvent(String type, String action_str, String news_id) {
        // Returns without a request when the uid or the type is empty; action_str and news_id may
        // be empty.
        String uid = UserManager.getInstance().getUid();
        if (networkClient == null || TextUtils.isEmpty(uid)
                || TextUtils.isEmpty(type)) {
            return;
        }

        // The task id sent is always "0". The log below labels action_str as the event type and
        // news_id as the stay time.
        networkClient.reportAction(uid,
                "0", type, action_str, news_id, this);
        LogUtil.logError("ActionReportModel", "task_id = " + 0
                + " event_name = " + type + " event_type = " + action_str
                + " stay_time = " + news_id);
    }
}
