/*
 * Every callback has an empty default, and two chains route events. A close with ad info reaches
 * the close without arguments. Both no-ad and load-failure errors reach onAdFailed, with their
 * code as its first argument.
 */
package unnamed

import com.anythink.core.api.ATAdInfo

/**
 * 广告事件回调，按需覆盖。The ad managers report a missing ad (onNoAdError) or a failed load
 * (onAdLoadFail); both reach onAdFailed. A close reaches onAdClose().
 */
interface AdActionListener {
    fun onAdLoaded() {}

    fun onAdShow(info: ATAdInfo?) {}

    fun onAdClick(info: ATAdInfo?) {}

    fun onAdDismiss(info: ATAdInfo?) {}

    fun onAdFinish(info: ATAdInfo?) {}

    fun onAdClose(info: ATAdInfo?) {
        onAdClose()
    }

    fun onAdClose() {}

    fun onNoAdError(code: String?, msg: String?) {
        onAdFailed(code, msg)
    }

    fun onAdLoadFail(code: String?, msg: String?) {
        onAdFailed(code, msg)
    }

    fun onAdFailed(error: String?, msg: String?) {}

    fun onAdEvent(info: ATAdInfo?) {}
}
