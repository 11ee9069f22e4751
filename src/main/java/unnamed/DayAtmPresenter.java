/*
 * Runs the daily ATM requests on one NetworkClient and passes every answer to the helper through a
 * shared Answer callback.
 */
package unnamed;

import com.garrilix.common.network.NetworkClient;

/**
 * The daily ATM's requests: the day's data and taking today's cash; answers go to the helper.
 */
public class DayAtmPresenter {
    private DayAtmHelper helper;
    private final NetworkClient client = new NetworkClient();

    public DayAtmPresenter(DayAtmHelper helper) {
        this.helper = helper;
    }

    public void requestRewardData(String uid) {
        client.getDayAtm(uid, new Answer<>());
    }

    public void takeReward(String uid) {
        client.takeDayAtmReward(uid, new Answer<>());
    }

    public void onDestroy() {
        // Once helper is cleared, Answer's null checks drop any late answers, and cancelAll then
        // stops the requests still pending.
        helper = null;
        client.cancelAll();
    }

    private class Answer<T> implements NetworkClient.RequestCallback<T> {
        @Override
        public void onSuccess(T data, int code, String msg) {
            if (helper != null) {
                helper.onResult(data);
            }
        }

        @Override
        public void onServerError(boolean isFail, int code, String msg) {
            if (helper != null) {
                // Every server error is passed on with only its message; the code and isFail are
                // dropped.
                helper.showMessage(msg, 1);
            }
        }
    }
}
