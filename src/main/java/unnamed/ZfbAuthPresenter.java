/*
 * Drives an account authorization from the current Activity and passes the returned codes to a
 * ZfbAuthModel built with this presenter. startAuth hands the bean's auth string and two lambdas
 * to AliAuthHelper, which call back into onAuthEvent or onAuthFailed. showToast and dismissLoading
 * forward to the AlipayLoginCallback when it is set, and onDestroy is passed on to the model.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.garrilix.common.bean.walk.ZfbAuthBean;
import com.garrilix.common.event.AuthEvent;
import com.garrilix.walk.home.model.ZfbAuthModel;
import com.garrilix.walk.utils.ali.AliAuthHelper;

import kotlin.Unit;

public class ZfbAuthPresenter {

  private final Context context;
  private final AlipayLoginCallback view;
  private final ZfbAuthModel model;

  public ZfbAuthPresenter(Context context, AlipayLoginCallback callback) {
    this.context = context;
    this.view = callback;
    model = new ZfbAuthModel(this);
  }

  private Unit onAuthFailed() {
    showToast("授权失败！");
    return null;
  }

  /**
   * Casts context to Activity, so a non-Activity context throws ClassCastException; a finishing or
   * destroyed Activity also counts as invalid and stops startAuth.
   */
  private boolean isContextInvalid() {
    return context == null || ((Activity) context).isFinishing() || ((Activity) context).isDestroyed();
  }

  private void sendAuthResult(String authCode, String userId, String alipayOpenId) {
    if (model != null) {
      model.submitAuthResult(authCode, userId, alipayOpenId);
    }
  }

  /**
   * The three values are read from the event and submitted through the model in this order: auth
   * code, user id, open id.
   */
  private Unit onAuthEvent(AuthEvent result) {
    sendAuthResult(result.getAuthCode(), result.getUserId(), result.getAlipayOpenId());
    return null;
  }

  public void showToast(String msg) {
    if (view != null) {
      view.showMessage(msg);
    }
  }

  public void startAuth(ZfbAuthBean bean) {
    if (isContextInvalid()) return;
    // On success the auth code, user id and open id go to the model. On failure only a toast is shown.
    AliAuthHelper.INSTANCE.authAlipay((Activity) context, bean.getAuth_str(), result -> onAuthEvent(result), () -> onAuthFailed());
  }

  public void onDestroy() {
    if (model != null) {
      model.onDestroy();
    }
  }

  public void dismissLoading() {
    if (view != null) {
      view.dismissLoading();
    }
  }
}
