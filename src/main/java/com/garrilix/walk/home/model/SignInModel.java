/*
 * Sends a sign-in request and forwards the SignRewardBean or the error to a ValueCallback2. Both
 * outcomes are logged; the callback receives the server code.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.bean.walk.SignRewardBean;
import com.garrilix.common.network.NetworkClient;

import unnamed.LogUtil;
import unnamed.ValueCallback2;

public class SignInModel implements NetworkClient.RequestCallback<SignRewardBean> {
    /**
     * Final and created with the instance, so requestSignIn never finds it null.
     */
    private final NetworkClient networkClient = new NetworkClient();
    private final ValueCallback2<SignRewardBean> callback;

    public SignInModel(ValueCallback2<SignRewardBean> callback) {
        this.callback = callback;
    }

    public void requestSignIn(String type, String callback_info) {
        if (networkClient != null) {
            networkClient.signIn(type, callback_info, this);
        }
    }

    @Override
    public void onSuccess(SignRewardBean data, int code, String msg) {
        LogUtil.logError("SignInModel", "status = " + code + " msg = " + msg);
        // The data is forwarded as received, even if null, with the server status code.
        if (callback != null) {
            callback.onSuccess(data, code);
        }
    }

    @Override
    public void onServerError(boolean serverError, int code, String msg) {
        // The failure reaches the callback before the error is logged.
        if (callback != null) {
            callback.onFailure(msg, code);
        }
        LogUtil.logError("SignInModel", "serverError = " + serverError
                + " errCode = " + code + " errMsg = " + msg);
    }
}
