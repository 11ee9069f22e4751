/*
 * Receives a WechatBean when a WeChat login succeeds, or a message when it fails.
 */
package unnamed;

import com.garrilix.common.bean.tx.WechatBean;

public interface WechatLoginCallback {
    void onSuccess(WechatBean wechatBean);
    void onFailure(String message);
}
