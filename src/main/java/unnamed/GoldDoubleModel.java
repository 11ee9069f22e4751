/*
 * Requests a doubled gold reward through NetworkClient and passes the result on to a
 * ResultCallback2. The model registers itself as the request callback, so the server's reply
 * arrives in onSuccess or onServerError. Each of these logs the reply and then forwards it to the
 * caller's callback.
 */
package unnamed;

import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.network.NetworkClient;

public class GoldDoubleModel implements NetworkClient.RequestCallback<GoldBean> {
    private NetworkClient networkClient;
    private ResultCallback2 callback;

    public GoldDoubleModel(ResultCallback2 callback) {
        this.callback = callback;
        this.networkClient = new NetworkClient();
    }

    @Override
    public void onSuccess(GoldBean goldBean, int status, String msg) {
        LogUtil.logError("AddGoldDoubleModel", " status = " + status);
        // A null bean is dropped without notice, so the caller gets neither onSuccess nor onError.
        if (goldBean == null || callback == null) {
            return;
        }
        LogUtil.logError("AddGoldDoubleModel", " gold  = " + goldBean.getGold());
        callback.onSuccess(goldBean, status);
    }

    @Override
    public void onServerError(boolean serverOrNetWorkError, int errCode, String errMsg) {
        LogUtil.logError("AddGoldDoubleModel", "onFailed serverError = " + serverOrNetWorkError
            + " errCode = " + errCode + " errMsg = " + errMsg);
        if (callback != null) {
            // The arguments go out in the opposite order from this method's parameters: message
            // first, then code.
            callback.onError(errMsg, errCode);
        }
    }

    public void requestDoubleGold(String uid, String gold, String scene) {
        if (networkClient != null) {
            networkClient.request(uid, gold, scene, this);
        }
    }
}
