/*
 * Keeps the containers that show a feed ad so that they can be emptied together, and passes
 * interstitial and banner requests on to AdManager2. AdManager2.showExpressAd calls hold for every
 * container it fills, and release later removes their views and forgets them.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup

/**
 * 广告管理：页面上展示的信息流广告由它持有，应用退到后台时释放
 */
object AdManager {
    /** Containers that show a feed ad now. */
    private val adContainers = mutableListOf<ViewGroup>()

    @JvmStatic
    fun getInstance(): AdManager = this

    /**
     * A container that is already held is not added a second time, so release empties each
     * container once.
     */
    fun hold(container: ViewGroup) {
        if (!adContainers.contains(container)) {
            adContainers.add(container)
        }
    }

    /** 插屏 */
    @JvmStatic
    fun showInterstitialAd(activity: Activity, scene: String, listener: AdListener?) {
        AdManager2.showInterstitial(activity, scene, listener)
    }

    /** 横幅：容器里的信息流 */
    @JvmStatic
    fun loadBannerAd(activity: Activity, container: ViewGroup, scene: String) {
        AdManager2.showExpressAd(activity, container, scene, null)
    }

    /** Removes the ads shown in the held containers and forgets them. */
    fun release() {
        adContainers.forEach { it.removeAllViews() }
        adContainers.clear()
    }
}
