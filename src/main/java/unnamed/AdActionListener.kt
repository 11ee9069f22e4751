package unnamed

import com.anythink.core.api.ATAdInfo

/**
 * 广告事件回调，按需覆盖
 */
interface AdActionListener {
    fun onAdLoaded() {}

    fun onAdShow(info: ATAdInfo?) {}

    fun onAdClick(info: ATAdInfo?) {}

    fun onAdDismiss(info: ATAdInfo?) {}

    fun onAdFinish(info: ATAdInfo?) {}

    fun onAdClose(info: ATAdInfo?) {}

    fun onNoAdError(code: String?, msg: String?) {}

    fun onAdLoadFail(code: String?, msg: String?) {}
}
