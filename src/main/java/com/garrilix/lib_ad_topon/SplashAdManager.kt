/*
 * Shows splash ads either as a full page through SplashAdActivity or inside a caller's ViewGroup.
 * Each request gets a new TopOnSplashAd built with the current loadTimeout. Both paths attach a
 * SplashAdCallback that logs each event and forwards it to the caller's AdActionListener. If
 * isAdReady is already true, the ad is displayed at once; otherwise loadAd runs and onAdLoaded
 * displays it. Timeouts reach the caller as onNoAdError with code "-1".
 */
package com.garrilix.lib_ad_topon

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.garrilix.lib_ad_topon.splash.SplashAdActivity
import com.garrilix.lib_ad_topon.splash.TopOnSplashAd
import unnamed.AdActionListener

object SplashAdManager {
    val tag = "JlTopOnSplashAdMgr"

    /**
     * Read only when a TopOnSplashAd is constructed, so changing it affects later requests, not
     * ones already loading.
     */
    private var loadTimeout = 5000

    /**
     * 若使用 SplashAD，必须要先调用这个方法，否则就使用默认的值，5000
     */
    fun setLoadTimeout(timeout: Int) {
        loadTimeout = timeout
    }

    /**
     * The ad object, with its callback already attached, is handed to the activity that displays
     * it.
     */
    private fun launchSplash(context: Context, ad: TopOnSplashAd) {
        SplashAdActivity.start(context, ad)
    }

    /**
     * 显示一个开屏广告页面
     */
    fun showPage(context: Context, placementId: String, callback: AdActionListener?) {
        // A fresh ad object is created on every call; this manager keeps no ad between calls.
        val ad = TopOnSplashAd(context, placementId, loadTimeout)
        // Timeouts and load errors both reach callback as onNoAdError. A timeout uses code "-1".
        // Set on a load timeout: callback has been told of a failure, so a late load opens no page.
        var timedOut = false
        val listener = object : TopOnSplashAd.SplashAdCallback {
            override fun onAdClick(info: ATAdInfo?) {
                Log.d(tag, "onAdClick() called with: adInfo = $info")
                callback?.onAdClick(info)
            }

            override fun onAdShow(info: ATAdInfo?) {
                Log.d(tag, "onAdShow() called with: adInfo = $info")
                callback?.onAdShow(info)
            }

            override fun onAdLoadTimeout() {
                Log.d(tag, "loadAdTimeout() called")
                timedOut = true
                callback?.onNoAdError("-1", "加载超时")
            }

            override fun onAdDismiss(info: ATAdInfo?) {
                Log.d(tag, "onAdDismiss() called with: adInfo = $info")
                callback?.onAdDismiss(info)
            }

            override fun onAdLoaded() {
                Log.d(tag, "loadAdSuccess() called")
                // After the timeout has been reported, a late load is dropped silently: the caller
                // gets no onAdLoaded and no page opens.
                if (timedOut) return
                callback?.onAdLoaded()
                launchSplash(context, ad)
            }

            override fun onNoAdError(code: String?, msg: String?) {
                Log.d(tag, "loadAdFail() called with: code = $code, msg = $msg")
                callback?.onNoAdError(code, msg)
            }
        }
        // When the ad is already ready, the page opens at once and this branch sends no
        // onAdLoaded. The listener is attached first so page events still reach the caller.
        if (ad.isAdReady()) {
            Log.w(tag, "showPage() 已经缓存好了 called with: context = $context, placementId = $placementId")
            ad.setExtraCallback(listener)
            launchSplash(context, ad)
        } else {
            ad.setExtraCallback(listener)
            ad.loadAd() // 外部调用加载完成后，是启动 SplashActivity 页面显示
        }
    }


    /**
     * 将广告显示到一个容器内
     */
    fun showInContainer(context: Activity, adContainer: ViewGroup, placementId: String, callback: AdActionListener?) {
        // Same flow as showPage, but the ad is drawn into adContainer on the given Activity
        // instead of on a separate page.
        val ad = TopOnSplashAd(context, placementId, loadTimeout)
        val listener = object : TopOnSplashAd.SplashAdCallback {
            override fun onAdClick(info: ATAdInfo?) {
                Log.d(tag, "onAdClick() called with: adInfo = $info")
                callback?.onAdClick(info)
            }

            override fun onAdShow(info: ATAdInfo?) {
                Log.d(tag, "onAdShow() called with: adInfo = $info")
                callback?.onAdShow(info)
            }

            override fun onAdLoadTimeout() {
                Log.d(tag, "loadAdTimeout() called")
                callback?.onNoAdError("-1", "加载超时")
            }

            override fun onAdDismiss(info: ATAdInfo?) {
                Log.d(tag, "onAdDismiss() called with: adInfo = $info")
                callback?.onAdDismiss(info)
            }

            // The load result leads straight to display in the container, with onAdLoaded sent to
            // the caller first.
            override fun onAdLoaded() {
                Log.d(tag, "loadAdSuccess() called")
                callback?.onAdLoaded()
                ad.show(context, adContainer) // 外部调用加载完成后，是显示到对应的 VG 中
            }

            override fun onNoAdError(code: String?, msg: String?) {
                Log.d(tag, "loadAdFail() called with: code = $code, msg = $msg")
                callback?.onNoAdError(code, msg)
            }
        }

        // In both branches setExtraCallback runs before show or loadAd, so the listener is in
        // place before display or loading begins.
        if (ad.isAdReady()) {
            ad.setExtraCallback(listener)
            ad.show(context, adContainer)
        } else {
            ad.setExtraCallback(listener)
            ad.loadAd() // 外部调用加载完成后，是显示到对应的 VG 中
        }
    }
}
