/*
 * Sends requests through its own NetworkClient and acts as the callback for each of them. Non-null
 * data goes to the GuessIdiomPresenter's showData, and server errors go to its showError. cancel
 * calls cancelAll on the client.
 */
package unnamed;

import com.garrilix.common.network.NetworkClient;

public class NetworkRequestHandler implements NetworkClient.RequestCallback<Object> {
    private NetworkClient client;
    private GuessIdiomPresenter callback;

    public NetworkRequestHandler(GuessIdiomPresenter callback) {
        this.callback = callback;
        client = new NetworkClient();
    }

    public void fetchById(String cmd) {
        if (client == null) {
            return;
        }
        client.requestById(cmd, this);
    }

    public void submitData(String Id, String key, String value) {
        if (client == null) {
            return;
        }
        client.postData(Id, key, value, this);
    }

    @Override
    public void onSuccess(Object o, int code, String msg) {
        // A null result from a successful request is dropped without telling the presenter.
        if (o != null && callback != null) {
            callback.showData(o);
        }
    }

    @Override
    public void onServerError(boolean isTokenExpired, int code, String msg) {
        if (callback != null) {
            callback.showError(code, msg);
        }
    }

    public void cancel() {
        if (client != null) {
            client.cancelAll();
        }
    }

    public void fetchByKey(String key) {
        if (client == null) {
            return;
        }
        client.requestByKey(key, this);
    }
}
