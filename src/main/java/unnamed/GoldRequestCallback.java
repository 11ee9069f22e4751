/*
 * Callback that receives either a GoldBean with a message or an error string.
 */
package unnamed;

import com.garrilix.common.bean.GoldBean;

/**
 * 金币请求结果回调接口
 */
public interface GoldRequestCallback {
    void onGoldReceived(GoldBean goldBean, String message);

    void onError(String error);
}
