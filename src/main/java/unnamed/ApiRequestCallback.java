/*
 * Wraps a NetworkClient so that GET and POST requests report back to this object, which forwards
 * the results to an ApiCallback; all pending requests can be cancelled together.
 */
package unnamed;

import com.garrilix.common.network.NetworkClient;

public class ApiRequestCallback implements NetworkClient.RequestCallback<Object> {
    private NetworkClient httpClient;
    private ApiCallback listener;

    public ApiRequestCallback(ApiCallback listener) {
        this.listener = listener;
        this.httpClient = new NetworkClient();
    }

    public void fetch(String url) {
        if (httpClient == null) return;

        httpClient.get(url, this);
    }

    public void postRequest(String url) {
        if (httpClient == null) return;
        httpClient.post(url, this);

    }

    public void cancelRequests() {

        if (httpClient != null) {
            httpClient.cancelAll();
        }
    }

    /**
     * Server errors reach the listener as failures carrying only the message; the status code and
     * the connection flag are dropped, and 1 is passed instead.
     */
    @Override
    public void onServerError(boolean networkConnected, int code, String msg) {
        if (listener != null) {
            listener.onFailure(msg, 1);
        }
    }

    /**
     * A null response object is ignored, so the listener hears nothing for it; otherwise the
     * listener always receives 1, never the server code.
     */
    @Override
    public void onSuccess(Object o, int code, String msg) {
        if (o != null && listener != null) {
            listener.onSuccess(o, 1);
        }
    }
}
