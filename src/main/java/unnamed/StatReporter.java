/*
 * Sends the phone check through RequestManager and splits the result. Success goes out as a
 * UserVerityEvent on the default EventBus with no payload; the constructor's callback hears only
 * failures, with the server's message and code.
 */
package unnamed;

import com.garrilix.common.bean.walk.UserVerityEvent;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.common.network.RequestManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Sends the token and access code of the one-click phone check (Users/verifyPhone). A verified
 * phone is posted as a UserVerityEvent, which the waiting withdrawal goes on from; a refusal goes to
 * the callback.
 */
public class StatReporter {
    private final ValueCallback2<Object> callback;

    public StatReporter(ValueCallback2<Object> callback) {
        this.callback = callback;
    }

    public void report(String uid, String token, String accessCode) {
        RequestManager.getInstance(this).verifyPhone(uid, token, accessCode, new NetworkClient.RequestCallback<Object>() {
            @Override
            public void onSuccess(Object data, int code, String msg) {
                // The callback is not called here, so waiting code must subscribe to the event;
                // the response data and message are dropped.
                EventBus.getDefault().post(new UserVerityEvent());
            }

            @Override
            public void onServerError(boolean isFail, int code, String msg) {
                callback.onFailure(msg, code);
            }
        });
    }
}
