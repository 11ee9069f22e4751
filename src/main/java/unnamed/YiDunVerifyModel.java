/*
 * Sends captcha results to the server through RequestManager with the current user's uid. Each
 * reply becomes exactly one call on the shared ValueCallback2. verify forwards the validate string
 * and the captcha id, while reportError only reports a failure. Both requests pass a server error
 * straight to onFailure with the server's own message and code.
 */
package unnamed;

import com.garrilix.common.bean.YiDunVerifyBean;
import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.common.network.RequestManager;

/**
 * The captcha's results to the server: a validate string to check (Users/verifyCaptcha), or a failed
 * captcha to count (Users/verifyCaptchaError). A passed check goes to the callback as the
 * YiDunVerifyBean; a failed one, a count or a refusal as a failure with the message to show.
 */
public class YiDunVerifyModel {
    private final ValueCallback2<Object> callback;

    public YiDunVerifyModel(ValueCallback2<Object> callback) {
        this.callback = callback;
    }

    public void verify(String validate, String captchaId) {
        RequestManager.getInstance(this).verifyCaptcha(UserManager.getInstance().getUid(), validate, captchaId,
                new NetworkClient.RequestCallback<YiDunVerifyBean>() {
                    @Override
                    public void onSuccess(YiDunVerifyBean data, int code, String msg) {
                        // A request can succeed while the check fails: result false becomes a
                        // failure with the fixed retry message, keeping the server's code.
                        if (data.isResult()) {
                            callback.onSuccess(data, code);
                        } else {
                            callback.onFailure("验证失败，请重新验证!", code);
                        }
                    }

                    @Override
                    public void onServerError(boolean isFail, int code, String msg) {
                        callback.onFailure(msg, code);
                    }
                });
    }

    public void reportError() {
        RequestManager.getInstance(this).reportVerifyError(UserManager.getInstance().getUid(),
                new NetworkClient.RequestCallback<YiDunVerifyErrorBean>() {
                    @Override
                    public void onSuccess(YiDunVerifyErrorBean data, int code, String msg) {
                        // A report never ends in success: when isCaptchaVerifyOut is true, the
                        // server's getCaptchaVerifyOutText is shown; otherwise the fixed retry
                        // message is.
                        callback.onFailure(data.isCaptchaVerifyOut() ? data.getCaptchaVerifyOutText() : "验证失败，请重新验证!", code);
                    }

                    @Override
                    public void onServerError(boolean isFail, int code, String msg) {
                        callback.onFailure(msg, code);
                    }
                });
    }
}
