/*
 * Requests a cash-red page through a NetworkClient created per instance and passes the result to a
 * ResultCallback2, with the presenter itself acting as the request callback. cancelRequest calls
 * cancelAll on that same client.
 */
package unnamed;

import com.garrilix.common.bean.yd.CashRedPageBean;
import com.garrilix.common.network.NetworkClient;

public class CashRedPagePresenter implements NetworkClient.RequestCallback<CashRedPageBean> {

    private NetworkClient network = new NetworkClient();
    private ResultCallback2<CashRedPageBean> callback;

    public CashRedPagePresenter(ResultCallback2<CashRedPageBean> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(CashRedPageBean bean, int code, String message) {
        if (callback != null) {
            callback.onSuccess(bean, code);
        }
    }

    /**
     * Only message and code are forwarded; the interrupt flag is not passed on.
     */
    @Override
    public void onServerError(boolean interrupt, int code, String message) {
        if (callback != null) {
            callback.onError(message,code);
        }
    }

    public void cancelRequest(){
        if (network != null) {
            network.cancelAll();
        }
    }

    public void requestData(String apiUrl) {
        if (network != null) {
            network.getCashRedPage(apiUrl, this);
        }
    }
}
