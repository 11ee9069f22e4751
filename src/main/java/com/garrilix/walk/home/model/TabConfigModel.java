/*
 * Fetches the tab configuration for a position and forwards it to a ValueCallback2. Each response
 * is logged first, then passed on if a callback exists: success with the TabConfigList and code,
 * error with the message and code.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.bean.walk.TabConfigList;
import com.garrilix.common.network.NetworkClient;

import unnamed.LogUtil;
import unnamed.ValueCallback2;

public class TabConfigModel implements NetworkClient.RequestCallback<TabConfigList> {
    private NetworkClient networkClient = new NetworkClient();
    private ValueCallback2 callback;

    public TabConfigModel(ValueCallback2 callback) {
        this.callback = callback;
    }

    public void requestTabConfig(String position) {
        if (networkClient != null) {
            // The position is passed to the client unchecked.
            networkClient.getTabConfig(position, this);
        }
    }

    @Override
    public void onServerError(boolean serverError, int code, String msg) {
        LogUtil.logError("TabConfigModel", "serverError = " + serverError
                + " errCode = " + code + " errMsg = " + msg);
        if (callback == null) {
            return;
        }
        callback.onFailure(msg, code);
    }

    @Override
    public void onSuccess(TabConfigList o, int code, String msg) {
        LogUtil.logError("TabConfigModel", "status = " + code + " msg = " + msg);
        if (callback == null) {
            return;
        }
        // The list goes out as received, even if it is null.
        callback.onSuccess(o, code);
    }
}
