package unnamed

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import com.garrilix.lib_ad_topon.InterstitialAdManager
import com.garrilix.lib_ad_topon.JlTopOnAutoRewardAdMgr
import com.garrilix.lib_ad_topon.JlTopOnSdk

/**
 * 按场景展示广告：场景名即上报的 moduleType。Each kind of ad has one placement; an ad whose
 * switch is off is not shown and the listener hears onAdFailed, so the caller goes on.
 */
object AdManager2 {
    const val TOPON_APP_ID = "a_pelletia"
    const val TOPON_APP_KEY = "k_pelletia"
    const val REWARD_ID = "reward_video"
    const val INTERSTITIAL_ID = "interstitial"
    const val NATIVE_ID = "native_feed"
    const val SPLASH_ID = "splash"

    private const val AD_OFF = "-2"

    /** 初始化广告 SDK */
    @JvmStatic
    fun initSdk(application: Application, debug: Boolean) {
        JlTopOnSdk.initSdk(application, TOPON_APP_ID, TOPON_APP_KEY, debug, null)
    }

    /** 自动加载激励视频和插屏 */
    @JvmStatic
    fun initAutoAds(activity: Activity) {
        JlTopOnAutoRewardAdMgr.init(activity, REWARD_ID)
        InterstitialAdManager.init(activity, INTERSTITIAL_ID)
    }

    /** 激励视频 */
    @JvmStatic
    fun showAd(activity: Activity, scene: String, listener: AdListener?) {
        if (!AdSwitchHelper.isAdEnabled()) {
            listener?.onAdFailed(AD_OFF, "ad off")
            return
        }
        AdRouter.loadRewardAd(activity, scene, REWARD_ID, listener)
    }

    /** 插屏 */
    @JvmStatic
    @JvmOverloads
    fun showInterstitial(activity: Activity, scene: String, listener: AdListener? = null) {
        if (!AdSwitchHelper.isCqpAdEnabled()) {
            listener?.onAdFailed(AD_OFF, "ad off")
            return
        }
        AdRouter.loadInterstitialAd(activity, scene, INTERSTITIAL_ID, listener)
    }

    /** 关闭弹窗时的插屏 */
    @JvmStatic
    fun showCloseAd(activity: Activity, scene: String, listener: AdListener?) {
        showInterstitial(activity, scene, listener)
    }

    @JvmStatic
    fun showCloseHomeResultAd(activity: Activity, scene: String) {
        showInterstitial(activity, scene)
    }

    /** 位置广告：可立即跳过的全屏插屏 */
    @JvmStatic
    fun showPositionAd(activity: Activity, position: String) {
        showInterstitial(activity, position)
    }

    @JvmStatic
    fun showNewUserPositionAd(activity: Activity, position: String, listener: AdListener?) {
        showInterstitial(activity, position, listener)
    }

    /** 信息流，显示在容器中 */
    @JvmStatic
    fun showExpressAd(activity: Activity, container: ViewGroup, scene: String, listener: AdListener?) {
        if (!AdSwitchHelper.isXxlAdEnabled()) {
            listener?.onAdFailed(AD_OFF, "ad off")
            return
        }
        AdManager.hold(container)
        AdRouter.showFeedAd(activity, container, scene, NATIVE_ID, listener)
    }

    /** 弹窗底部等容器里的信息流 */
    @JvmStatic
    fun showAd(activity: Activity, container: ViewGroup, moduleType: String, listener: AdListener?) {
        showExpressAd(activity, container, moduleType, listener)
    }

    /** 开屏，打开开屏广告页 */
    @JvmStatic
    fun showSplash(activity: Activity, scene: String, listener: AdListener?) {
        if (!AdSwitchHelper.isAdEnabled()) {
            listener?.onAdFailed(AD_OFF, "ad off")
            return
        }
        AdRouter.loadSplashAd(activity, scene, SPLASH_ID, listener)
    }
}
