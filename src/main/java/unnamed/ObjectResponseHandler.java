/*
 * Forwards network callbacks for a raw Object request to a ResultCallback2: request sends the JSON
 * string through a NetworkClient owned by this handler, then success passes the result and code,
 * and a server error passes the message and code, dropping isFail.
 */
package unnamed;

import com.garrilix.common.network.NetworkClient;

public class ObjectResponseHandler implements NetworkClient.RequestCallback<Object> {
    private NetworkClient client;
    private ResultCallback2<Object> callback;
    /**
     * The callback may be null; each forwarding method then does nothing.
     */
    public ObjectResponseHandler(ResultCallback2<Object> callback) {
        client = new NetworkClient();
        this.callback = callback;
    }                                                                                                                      // 网络请求失败时回调
    @Override public void onServerError(boolean isFail, int code, String msg) {
        if (callback != null) {
            callback.onError(msg, code);
        }
    }

    @Override public void onSuccess(Object t, int code, String msg) {
        if (callback != null) {
            callback.onSuccess(t, code);
        }
    }

    /**
     * Results come back through this object's onSuccess and onServerError.
     */
    public void request(String json) {
        if (client != null) {
            client.requestObject(json, this);
        }
    }
}
