/*
 * Ad event callbacks: ready with its bean and source, failure with description and code, then
 * show, click, close, complete.
 */
package unnamed;

import com.garrilix.common.bean.TAAdBean;

public interface TaAdEventListener {
    void onAdReady(TAAdBean taAdBean, String adSource);

    void onAdFail(String desc, int erroCode);

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onAdComplete();
}
