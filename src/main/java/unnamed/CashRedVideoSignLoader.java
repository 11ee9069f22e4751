/*
 * Sends the video sign-in through its own NetworkClient and passes the answer to a
 * ResultCallback2, dropping the success message and the isFail flag.
 */
package unnamed;

import com.garrilix.common.bean.yd.CashRedVideoSignBean;
import com.garrilix.common.network.NetworkClient;

/**
 * Sends the cash red envelope's video sign-in for the callback.
 */
public class CashRedVideoSignLoader implements NetworkClient.RequestCallback<CashRedVideoSignBean> {
    private final NetworkClient network = new NetworkClient();
    private final ResultCallback2<CashRedVideoSignBean> callback;

    public CashRedVideoSignLoader(ResultCallback2<CashRedVideoSignBean> callback) {
        this.callback = callback;
    }

    /**
     * The code argument goes into the request and is separate from the status code that the answer
     * carries.
     */
    public void load(String token, int code) {
        network.getCashRedVideoSign(token, code, this);
    }

    public void cancelRequest() {
        // Cancels every request made through this loader's own NetworkClient.
        network.cancelAll();
    }

    @Override
    public void onSuccess(CashRedVideoSignBean bean, int code, String msg) {
        callback.onSuccess(bean, code);
    }

    @Override
    public void onServerError(boolean isFail, int code, String msg) {
        callback.onError(msg, code);
    }
}
