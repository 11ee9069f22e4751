/*
 * Starts an Alipay authorization from an Activity and routes the outcome: a successful result's
 * user id, open id and auth code go to an AuthReporter built around this presenter, while a
 * failure becomes a message for the ResultListener. The listener also receives finish requests,
 * and cancelAuth forwards to the same reporter.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.garrilix.common.bean.walk.ZfbAuthBean;
import com.garrilix.common.event.AuthEvent;
import com.garrilix.walk.utils.ali.AliAuthHelper;

import kotlin.Unit;

public class AlipayAuthPresenter {
    private final AuthReporter authReporter;
    private final Context context;
    private final ResultListener callback;

    public AlipayAuthPresenter(Context context, ResultListener callback) {
        this.context = context;
        this.callback = callback;
        authReporter = new AuthReporter(this);
    }

    /**
     * Returns a null Unit because the Kotlin callback expects a Unit result; the failure message
     * is forwarded to the listener.
     */
    private Unit onAuthError() {
        showToast("授权失败！");
        return null;
    }

    private boolean isContextGone() {
        // The context must be an Activity, or the cast throws; a null, finishing or destroyed one
        // stops startAuth from launching anything.
        return context == null || ((Activity) context).isFinishing() || ((Activity) context).isDestroyed();
    }

    private void reportAuthResult(String userId, String alipayOpenId, String authCode) {
        if (authReporter != null) {
            authReporter.report(userId, alipayOpenId, authCode);
        }
    }

    private Unit onAuthResult(AuthEvent result) {
        reportAuthResult(result.getUserId(), result.getAlipayOpenId(), result.getAuthCode());
        return null;
    }

    /**
     * Displays nothing itself: the listener decides how msg is shown, and without a listener the
     * message is dropped.
     */
    public void showToast(final String msg) {
        if (callback != null) {
            callback.onMessage(msg);
        }
    }

    public void startAuth(ZfbAuthBean data) {
        if (!isContextGone()) {
            // 拉起支付宝授权
            AliAuthHelper.INSTANCE.authAlipay((Activity) context, data.getAuth_str(),
                    result -> onAuthResult(result),
                    () -> onAuthError());
        }
    }

    public void cancelAuth() {
        if (authReporter != null) {
            authReporter.cancel();
        }
    }

    public void finishPage() {
        if(callback != null) {
            callback.onFinish2();
        }
    }
}
