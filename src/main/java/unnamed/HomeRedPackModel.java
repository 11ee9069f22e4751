/*
 * Requests red-pack data for a uid through NetworkClient and reports the outcome to a
 * ResultCallback2, with this object acting as the network callback.
 */
package unnamed;

import com.garrilix.common.bean.ccy.RedPackageBean;
import com.garrilix.common.network.NetworkClient;

public class HomeRedPackModel implements NetworkClient.RequestCallback<RedPackageBean> {
    private NetworkClient network;
    private ResultCallback2 callback;

    public HomeRedPackModel(ResultCallback2 callback) {
        this.callback = callback;
        network = new NetworkClient();
    }

    public void loadRedPack(String uid) {
        if (network != null) {
            network.getRedPack(uid,this);
        }
    }

    @Override
    public void onSuccess(RedPackageBean data, int status, String msg) {
        LogUtil.logError("HomeHbyModel", " status = " + status);
        // A success with null data is only logged, so the caller then gets neither onSuccess nor
        // onError.
        if (data != null && callback != null) {
            LogUtil.logError("HomeHbyModel", " gold  = " + data.getRed());
            callback.onSuccess(data, status);
        }

    }

    @Override
    public void onServerError(boolean serverError, int errCode, String errMsg) {
        LogUtil.logError("HomeHbyModel", "onFailed serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
        if (callback!=null){
            // Errors are passed on as message then code; serverError is only logged.
            callback.onError(errMsg,errCode);
        }
    }
}
