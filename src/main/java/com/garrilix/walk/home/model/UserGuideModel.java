/*
 * Receives server replies for the new-user guide and only logs them: errors with their login flag,
 * code and message, and successes with status and message.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.network.NetworkClient;

import unnamed.LogUtil;

/**
 * 新手引导Model
 */
public class UserGuideModel implements NetworkClient.RequestCallback {

    public UserGuideModel(){
        new NetworkClient();
    }

    @Override
    public void onServerError(boolean isNeedLogin, int errCode, String errMsg) {
        LogUtil.logError("UserGuideModel", "serverError = " + isNeedLogin +
                " errCode = " + errCode + " errMsg = " + errMsg);
    }

    /**
     * The returned data is never read; only the status and message are logged.
     */
    @Override
    public void onSuccess(Object data, int status, String msg) {
        LogUtil.logError("UserGuideModel", "status = " + status +
                " msg = " + msg);
    }


}
