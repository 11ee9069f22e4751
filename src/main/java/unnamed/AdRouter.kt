package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.garrilix.common.ad.report.constans.AdType
import com.garrilix.lib_ad_topon.InterstitialAdManager
import com.garrilix.lib_ad_topon.JlTopOnAutoRewardAdMgr
import com.garrilix.lib_ad_topon.JlTopOnNativeAdMgr
import com.garrilix.lib_ad_topon.SplashAdManager

/**
 * Every call wraps the listener together with moduleType and an AdType, so each ad is tagged by
 * entry source and kind. The listener itself may be null.
 */
object AdRouter {

    /**
     * 加载信息流广告
     * @param activity 当前Activity
     * @param adContainer 广告容器
     * @param moduleType 广告入口来源
     * @param placementId 广告位ID
     * @param listener 广告监听
     */
    fun loadFeedAd(
        activity: Activity,
        adContainer: ViewGroup,
        moduleType: String,
        placementId: String,
        listener: AdListener?
    ) {
        // This is the same call as showFeedAd except for the extra trailing true argument.
        JlTopOnNativeAdMgr.show(
            activity,
            adContainer,
            placementId,
            DelegatingAdListener(moduleType, AdType.FEED, listener),
            true
        )
    }

    /**
     * 加载插屏广告
     * @param activity 当前Activity
     * @param moduleType 广告入口来源
     * @param placementId 广告位ID
     * @param listener 广告监听
     */
    fun loadInterstitialAd(
        activity: Activity,
        moduleType: String,
        placementId: String,
        listener: AdListener?
    ) {
        // This only loads the ad; nothing here displays it.
        InterstitialAdManager.show(
            activity, placementId,
            DelegatingAdListener(moduleType, AdType.INTERFULL, listener)
        )
    }

    /**
     * 加载开屏广告
     * @param activity 当前Activity
     * @param moduleType 广告入口来源
     * @param placementId 广告位ID
     * @param listener 广告监听
     */
    fun loadSplashAd(
        activity: Activity,
        moduleType: String,
        placementId: String,
        listener: AdListener?
    ) {
        // This loads the splash ad only; showSplashAd shows it in a container.
        SplashAdManager.showPage(
            activity, placementId,
            DelegatingAdListener(moduleType, AdType.SPLASH, listener)
        )
    }

    /**
     * 显示信息流广告
     * @param activity 当前Activity
     * @param adContainer 广告容器
     * @param moduleType 广告入口来源
     * @param placementId 广告位ID
     * @param listener 广告监听
     */
    fun showFeedAd(
        activity: Activity,
        adContainer: ViewGroup,
        moduleType: String,
        placementId: String,
        listener: AdListener?
    ) {
        JlTopOnNativeAdMgr.show(
            activity,
            adContainer,
            placementId,
            DelegatingAdListener(moduleType, AdType.FEED, listener)
        )
    }

    /**
     * 加载激励视频广告
     * @param activity 当前Activity
     * @param moduleType 广告入口来源
     * @param placementId 广告位ID
     * @param listener 广告监听
     */
    fun loadRewardAd(
        activity: Activity,
        moduleType: String,
        placementId: String,
        listener: AdListener?
    ) {
        // Reward ads alone use RewardDelegatingAdListener instead of DelegatingAdListener.
        JlTopOnAutoRewardAdMgr.load(
            activity,
            placementId,
            RewardDelegatingAdListener(moduleType, AdType.REWARD, listener)
        )
    }

    /**
     * 显示开屏广告
     * @param activity 当前Activity
     * @param moduleType 广告入口来源
     * @param adContainer 广告容器
     * @param placementId 广告位ID
     * @param listener 广告监听
     */
    fun showSplashAd(
        activity: Activity,
        moduleType: String,
        adContainer: ViewGroup,
        placementId: String,
        listener: AdListener?
    ) {
        // Uses the same AdType.SPLASH tagging as loadSplashAd.
        SplashAdManager.showInContainer(
            activity, adContainer, placementId,
            DelegatingAdListener(moduleType, AdType.SPLASH, listener)
        )
    }
}
