/*
 * Posts a uid and type and returns the untyped response through a ValueCallback2. Success reports
 * the fixed request code set by requestData, while failure reports the server's code.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.network.NetworkClient;

import unnamed.ValueCallback2;

public class ObjectRequestModel implements NetworkClient.RequestCallback<Object> {
    private NetworkClient networkClient;
    private ValueCallback2<Object> callback;
    /**
     * Set to 111 by requestData and passed to onSuccess in place of the server code.
     */
    private int requestCode;

    public ObjectRequestModel(ValueCallback2<Object> callback) {
        this.callback = callback;

        networkClient = new NetworkClient();
    }

    @Override
    public void onSuccess(Object tabConfigList, int code, String msg) {
        if (callback == null) {
            return;
        }
        callback.onSuccess(tabConfigList, requestCode);
    }

    @Override
    public void onServerError(boolean serverError, int code, String msg) {
        if (callback != null) {
            callback.onFailure(msg, code);
        }
    }

    public void requestData(String uid, String type) {
        // Assigned before the request is sent, so it is already set when onSuccess runs.
        requestCode = 111;
        if (networkClient != null) {
            networkClient.postData(uid, type, this);
        }
    }
}
