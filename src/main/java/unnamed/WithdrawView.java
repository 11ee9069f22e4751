/*
 * Receives a bind's outcome: an error message, or the bound account's bean.
 */
package unnamed;

import com.garrilix.common.bean.tx.WechatBean;

/**
 * The page a WeChat bind reports to.
 */
public interface WithdrawView {
    void showError(String msg);

    void onBindSuccess(WechatBean wechatBean);
}
