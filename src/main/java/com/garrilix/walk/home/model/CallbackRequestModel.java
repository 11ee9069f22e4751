/*
 * Sends a request carrying version, sign and time through a NetworkClient and relays the reply to
 * a ValueCallback2. Server errors arrive as onFailure(message, code) and successes as
 * onSuccess(data, status); the success message text is dropped.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.network.NetworkClient;

import unnamed.ValueCallback2;

public class CallbackRequestModel implements NetworkClient.RequestCallback<Object> {

    private NetworkClient httpClient = new NetworkClient();

    private ValueCallback2<Object> callback;

    public CallbackRequestModel(ValueCallback2<Object> callback) {
        this.callback = callback;
    }

    @Override
    public void onServerError(boolean isNeedLogin, int errCode, String errMsg) {
        if(callback != null){
            callback.onFailure(errMsg,errCode);
        }
    }

    @Override
    public void onSuccess(Object data, int status, String msg) {
        if(callback != null){
            callback.onSuccess(data, status);
        }
    }


    /**
     * This model is passed as the request callback, so the reply comes back through onSuccess or
     * onServerError above.
     */
    public void submitRequest(String version, String sign, String time) {
        if(httpClient != null){
            httpClient.postCallbackRequest(version, sign, time, this);
        }
    }

}
