/*
 * Posts a withdrawal request with no arguments of its own and relays the reply to a
 * ValueCallback2. Both outcomes are also logged under the "TiXianModel" tag.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.network.NetworkClient;

import unnamed.LogUtil;
import unnamed.ValueCallback2;

public class WithdrawModel implements NetworkClient.RequestCallback<Object> {

    private NetworkClient httpClient = new NetworkClient();

    private ValueCallback2<Object> callback;

    public WithdrawModel(ValueCallback2<Object> callback) {
        this.callback = callback;
    }

    /**
     * Logging runs after the callback, so it happens even when no callback was given. The login
     * flag is logged but not passed on.
     */
    @Override
    public void onServerError(boolean isNeedLogin, int errCode, String errMsg) {
        if(callback != null){
            callback.onFailure(errMsg, errCode);
        }

        LogUtil.logError("TiXianModel", "serverError = " + isNeedLogin +
                " errCode = " + errCode + " errMsg = " + errMsg);
    }

    @Override
    public void onSuccess(Object data, int status, String msg) {
        LogUtil.logError("TiXianModel", "status = " + status +
                " msg = " + msg);

        if(callback != null){
            callback.onSuccess(data, status);
        }
    }


    /**
     * 提现申请
     */
    public void requestWithdraw() {
        // This model is the callback, so the reply arrives at the two methods above.
        if(httpClient != null){
            httpClient.postWithdraw(this);
        }
    }

}
