/*
 * Sends an unlock request for a uid and num value through NetworkClient and passes the result to a
 * ResultCallback2, acting as the untyped network callback.
 */
package unnamed;

import com.garrilix.common.network.NetworkClient;

public class UnlockModel implements NetworkClient.RequestCallback {
    private ResultCallback2 callback;
    private NetworkClient network;

    public UnlockModel(ResultCallback2 callback) {
        this.callback = callback;
        network = new NetworkClient();
    }

    public void requestUnlock(String uid,String num) {
        if (network != null) {
            network.unlock(uid,num,this);
        }
    }

    @Override
    public void onServerError(boolean serverError, int errCode, String errMsg) {
        if (callback != null) {
            // The callback is told before the failure is logged.
            callback.onError(errMsg, errCode);
        }
        LogUtil.logError("UnLockModel", "serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
    }

    @Override
    public void onSuccess(Object data, int status, String msg) {
        LogUtil.logError("UnLockModel", "status = " + status+" msg = "+msg);
        // Data is passed on even when null; only a missing callback stops it.
        if (callback != null) {
            callback.onSuccess(data, status);
        }
    }
}
