/*
 * Validates phone numbers and verification codes for SMS login, showing a toast through
 * MessageAuthFragment on bad input. A valid request shows a loading indicator and goes to an
 * AuthRequester along with UserManager's uid. The requester is built with this presenter.
 * showMessage, showHint, hideLoading and close forward to the fragment only when it is not null.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.garrilix.common.utils.LookupKeys;
import com.garrilix.walk.auth.fragment.MessageAuthFragment;

/**
 * 处理短信验证码登录
 */

public class MessageAuthPresenter {

    private MessageAuthFragment fragment;
    private AuthRequester requestHelper;

    public MessageAuthPresenter(Activity context, MessageAuthFragment fragment) {
        this.fragment = fragment;
        this.requestHelper = new AuthRequester(this);
    }

    /**
     * Accepts any non-empty string of exactly 11 characters without checking for digits; a
     * 10-character input shows the 11-digit toast and returns false.
     */
    private boolean isValidPhone(String phone) {
        if (phone == null || TextUtils.isEmpty(phone)) {
            fragment.showToast("请输入电话号码");
            return false;
        } else if (phone.length() != 11) {
            fragment.showToast("请输入11位电话号码");
            return false;
        }
        return true;
    }

    private boolean isValidCode(String code) {
        if (code == null || TextUtils.isEmpty(code)) {
            fragment.showToast("请输入验证码");
            return false;
        }
        return true;
    }

    public void showMessage(String msg) {
        if (fragment != null) {
            fragment.showMessage(msg);
        }
    }

    public void hideLoading() {
        if (fragment != null) {
            fragment.hideLoading();
        }
    }

    /**
     * Behaves the same as showMessage, routing to fragment.showMessage.
     */
    public void showHint(String msg) {
        if (fragment != null) {
            fragment.showMessage(msg);
        }

    }

    public void login(String phone, String code) {
        // && short-circuits, so a bad phone shows only its own toast and the code is never
        // checked.
        if (isValidPhone(phone) && isValidCode(code)) {
            fragment.showLoading("正在" + LookupKeys.getLoginLabel() + "...", true);
            requestHelper.login(UserManager.getInstance().getUid(), phone, code);
        }
    }

    public void requestVerifyCode(String phone) {
        if (isValidPhone(phone)) {
            fragment.showLoading("正在获取验证码", true);
            requestHelper.requestVerifyCode(UserManager.getInstance().getUid(), phone);
        }
    }

    public void close() {
        if (fragment != null) {
            fragment.dismiss();
        }
    }

}
