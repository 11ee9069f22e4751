/*
 * Sends one withdrawal through RequestManager and maps its answer onto a ValueCallback2, with data
 * and code on success and message and code on refusal.
 */
package unnamed;

import com.garrilix.common.bean.walk.WithdrawResult;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.common.network.RequestManager;

/**
 * Submits a withdrawal (Users/withdraw); the result, or the server's refusal, goes to the callback.
 */
public class EventReporter {
    private final ValueCallback2<Object> callback;

    public EventReporter(ValueCallback2<Object> callback) {
        this.callback = callback;
    }

    public void report(String uid, String money, String withdrawId, String type, String prepay, String payType) {
        // submitWithdraw takes withdrawId, money, prepay, type and payType in that order, which
        // differs from the order of report's own parameters.
        RequestManager.getInstance(this).submitWithdraw(withdrawId, money, prepay, type, payType,
                new NetworkClient.RequestCallback<WithdrawResult>() {
                    @Override
                    public void onSuccess(WithdrawResult data, int code, String msg) {
                        callback.onSuccess(data, code);
                    }

                    @Override
                    public void onServerError(boolean isFail, int code, String msg) {
                        // isFail is dropped, and only the message and the code reach the callback.
                        callback.onFailure(msg, code);
                    }
                });
    }
}
