/*
 * Fetches the circle lottery page over the network and passes the result to the view. loadPage
 * sends the request with this presenter as the callback. onSuccess hands non-null data to the
 * view's dispatchData, and onServerError shows the error text as a message. cancelRequest drops
 * every pending request on the client.
 */
package unnamed;

import android.os.Bundle;

import com.garrilix.common.bean.walk.CircleLotteryPageData;
import com.garrilix.common.network.NetworkClient;

public class CircleLotteryPresenter implements NetworkClient.RequestCallback<CircleLotteryPageData> {

    private LotteryCirclePresenter view;
    private NetworkClient api;

    public CircleLotteryPresenter(LotteryCirclePresenter view) {
        this.view = view;
        api = new NetworkClient();
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onServerError(boolean isReadCache, int status, String throwable) {
        if (view != null) {
            view.showMessage(throwable, 1);
        }
    }

    @Override
    public void onSuccess(CircleLotteryPageData data, int resultCode, String response) {
        // Null data is dropped silently, so the view receives neither data nor an error message.
        if (data == null) return;
        if (view != null) {
            view.dispatchData(data, 1);
        }
    }

    public void loadPage(String version) {
        if (api != null) {
            api.requestCircleLotteryPage(version, this);
        }
    }

    public void cancelRequest() {
        if (api != null) {
            api.cancelAll();
        }
    }

    public void onDestroy() {

    }
}
