/*
 * Receives an outcome: a LuckyRedGoBean result, an error message, or cancellation.
 */
package unnamed;

import com.garrilix.common.bean.walk.LuckyRedGoBean;

public interface LuckyRedListener {
    void onResult(LuckyRedGoBean bean);
    void onError(String msg);
    void onCancel();
}
