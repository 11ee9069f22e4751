/*
 * Requests the cash red envelope's first page through NetworkClient, acting as its own request
 * callback and passing results on to a ResultCallback2.
 */
package unnamed;

import com.garrilix.common.bean.yd.CashRedFirstBean;
import com.garrilix.common.network.NetworkClient;

/**
 * Loads the cash red envelope's first page for the callback.
 */
public class CashRedFirstLoader implements NetworkClient.RequestCallback<CashRedFirstBean> {
    private final NetworkClient network = new NetworkClient();
    private final ResultCallback2<CashRedFirstBean> callback;

    public CashRedFirstLoader(ResultCallback2<CashRedFirstBean> callback) {
        this.callback = callback;
    }

    public void load(String token) {
        network.getCashRedFirst(token, this);
    }

    @Override
    public void onSuccess(CashRedFirstBean bean, int code, String msg) {
        // The server's message is dropped on success, and only the bean and the code are passed
        // on.
        callback.onSuccess(bean, code);
    }

    @Override
    public void onServerError(boolean isFail, int code, String msg) {
        // The isFail flag is dropped here, and only the message and the code reach the callback.
        callback.onError(msg, code);
    }
}
