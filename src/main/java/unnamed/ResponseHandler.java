/*
 * Forwards network callbacks for an AnswerKingRedBean request to a ResultCallback2: request sends
 * the JSON string through this handler's own NetworkClient, success passes the bean and code, and
 * a server error passes the message and code.
 */
package unnamed;

import com.garrilix.common.bean.walk.AnswerKingRedBean;
import com.garrilix.common.network.NetworkClient;

public class ResponseHandler implements NetworkClient.RequestCallback<AnswerKingRedBean> {
    private NetworkClient                       client;
    private ResultCallback2<AnswerKingRedBean>  callback;
    public ResponseHandler(ResultCallback2<AnswerKingRedBean> callback) {
        client = new NetworkClient();
        this.callback = callback;
    }
                                                                                                                                   // 网络请求成功时回调
    @Override public void onSuccess(AnswerKingRedBean t, int code, String msg) {
        if (callback != null) {
            callback.onSuccess(t, code);
        }
    }

    // 网络请求失败时回调
    @Override public void onServerError(boolean isFail, int code, String msg) {
        if (callback != null) {
            callback.onError(msg, code);
        }
    }

    /**
     * Calls cancelAll on the same client that request uses, so it only reaches calls made through
     * this handler.
     */
    public void cancelRequest() {
        if (client != null) {
            client.cancelAll();
        }
    }

    public void request(String json) {
        if (client != null) {
            client.requestAnswerKingRed(json, this);
        }
    }
}
