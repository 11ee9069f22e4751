/*
 * Wraps a NetworkClient call for the lottery wheel and routes its results to a
 * LotteryCirclePresenter. startRequest sends the price with this object as the callback, a success
 * with non-null data goes to dispatchData, and a server error goes to showMessage.
 */
package unnamed;

import com.garrilix.common.bean.walk.CircleLotteryResultData;
import com.garrilix.common.network.NetworkClient;

public class CircleLotteryRequester implements NetworkClient.RequestCallback<CircleLotteryResultData> {

    private NetworkClient request;
    private LotteryCirclePresenter callback;

    public CircleLotteryRequester(LotteryCirclePresenter presenter) {
        this.callback = presenter;
        request = new NetworkClient();
    }

    public void cancelRequest() {
        if (request != null) {
            request.cancelAll();
        }
    }

    @Override
    public void onServerError(boolean showToast, int errorCode, String errorMsg) {
        if (callback != null) {
            // Error code 302 first asks the presenter to reload its view; the message is then
            // shown for this code and for every other code.
            if (errorCode == 302) {
                callback.reloadView();
            }
            callback.showMessage(errorMsg, 1);
        }
    }

    @Override
    public void onSuccess(CircleLotteryResultData resultData, int messageStatus, String shareNumberBean) {
        if (resultData != null && callback != null) {
            callback.dispatchData(resultData, 1);
        }
    }

    /**
     * 转动抽奖转盘
     *
     * @param price
     */
    public void startRequest(String price) {
        if (request != null) {
            request.requestCircleLottery(price, this);
        }
    }

    public void release() {

    }
}
