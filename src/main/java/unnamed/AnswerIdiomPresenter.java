/*
 * Fetches an answer-idiom page through a NetworkClient created per instance and relays the outcome
 * to a ResultCallback2. The presenter passes itself as the request callback, so onSuccess and
 * onServerError forward the bean or error to the view-side callback when one is set.
 */
package unnamed;

import com.garrilix.common.bean.walk.AnswerIdiomPageBean;
import com.garrilix.common.network.NetworkClient;

public class AnswerIdiomPresenter implements NetworkClient.RequestCallback<AnswerIdiomPageBean> {

    private NetworkClient network = new NetworkClient();
    private ResultCallback2<AnswerIdiomPageBean> callback;

    public AnswerIdiomPresenter(ResultCallback2<AnswerIdiomPageBean> callback) {
        this.callback = callback;
    }

    public void requestData(String apiUrl) {
        if (network != null) {
            network.getAnswerIdiomPage(apiUrl, this);
        }
    }
    /**
     * The interrupt flag is dropped; only message and code reach the callback, in that argument
     * order.
     */
    @Override
    public void onServerError(boolean interrupt, int code, String message) {
        if (callback != null) {
            callback.onError(message,code);
        }
    }

    @Override
    public void onSuccess(AnswerIdiomPageBean bean, int code, String message) {
        if (callback != null) {
            callback.onSuccess(bean, code);
        }
    }
}
