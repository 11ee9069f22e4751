/*
 * Passes an answer-king page request to a view callback: loadPage starts the fetch on the network
 * client with this presenter as the request callback, and its success or server-error result
 * reaches the view with the same flag. cancel stops all of the client's requests.
 */
package unnamed;

import com.garrilix.common.bean.walk.AnswerKingPageBean;
import com.garrilix.common.network.NetworkClient;

public class AnswerKingPagePresenter implements NetworkClient.RequestCallback<AnswerKingPageBean> {

    private NetworkClient networkClient = new NetworkClient();

    private ResultCallback2<AnswerKingPageBean> view;

    public AnswerKingPagePresenter(ResultCallback2<AnswerKingPageBean> callback) {
        view = callback;
    }

    @Override
    public void onSuccess(AnswerKingPageBean response, int flag, String message) {
        // The view is only set in the constructor, so a null there makes every result get dropped
        // here.
        if (view != null) {
            view.onSuccess(response, flag);
        }
    }

    @Override
    public void onServerError(boolean isSystemError, int flag, String error) {
        if (view != null) {
            // Only the error text and flag go to the view; isSystemError is not passed on.
            view.onError(error, flag);
        }
    }

    public void cancel() {
        if (networkClient != null) {
            networkClient.cancelAll();
        }
    }

    public void loadPage(String id) {
        if (networkClient != null) {
            networkClient.loadAnswerKingPage(id, this);
        }
    }
}
