/*
 * Shows interstitial ads that the SDK's ATInterstitialAutoAd loads automatically, and passes show,
 * click and close events on to an AdActionListener. init starts auto-loading for the given
 * placements, so it must run before show can find a ready ad. show checks readiness at most twice.
 * If the first check fails, it waits 2 seconds on the shared main-thread handler and checks once
 * more. If the ad is still not ready, it reports onNoAdError with code "-1".
 */
package com.garrilix.lib_ad_topon

import android.app.Activity
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoEventListener
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import unnamed.ActivityLifecycleAdapter
import unnamed.AdActionListener

object InterstitialAdManager {
    private val tag = "JlTopOnAutoInterstitialAdMgr"

    /**
     * Only logs auto-load results. Callers learn whether an ad is ready solely through the
     * isAdReady check in showAd.
     */
    private val autoLoadListener = object : ATInterstitialAutoLoadListener {
        override fun onInterstitialAutoLoadFail(placementId: String?, adError: AdError?) {
            Log.d(tag, "onInterstitialAutoLoadFail() called with: placementId = $placementId, adError = $adError")
        }

        override fun onInterstitialAutoLoaded(placementId: String?) {
            Log.d(tag, "onInterstitialAutoLoaded() called with: placementId = $placementId")
        }
    }

    // 处理页面的结束，以及检测广告是否已经加载好了
    // —————————————————————— 兜底 ↓ ———————————————————————
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Second and final attempt. retry is false, so an ad that is still not ready ends in
     * onNoAdError instead of another delay.
     */
    private fun retryShow(activity: Activity, placementId: String, callback: AdActionListener?) {
        showAd(false, activity, placementId, callback)
    }

    /**
     * retry decides what happens when the ad is not ready: true schedules one delayed retryShow,
     * false reports failure. For example, show at 0 ms finds no ad and retries at 2000 ms, which
     * either displays the ad or calls onNoAdError("-1", ...).
     */
    private fun showAd(retry: Boolean, activity: Activity, placementId: String, callback: AdActionListener?) {
        if (!ATInterstitialAutoAd.isAdReady(placementId)) {
            if (retry) {
                // 能进来，说明，此时广告肯定未加载好
                // 使用 handler 延迟 2 秒后，再调用一下显示，相当于递归，看下是否已经自动加载完成了
                val runnable = Runnable {
                    retryShow(activity, placementId, callback)
                }
                // Activity.registerActivityLifecycleCallbacks exists only from API 29. On API 29+
                // with an AppCompatActivity, destroying the page removes the pending retry.
                // Otherwise the retry runs after 2 seconds whatever state the page is in.
                if (Build.VERSION.SDK_INT >= 29 && activity is AppCompatActivity) {
                    activity.registerActivityLifecycleCallbacks(object : ActivityLifecycleAdapter() {
                        override fun onActivityDestroyed(activity: Activity) {
                            mainHandler.removeCallbacks(runnable)
                        }
                    })
                }
                mainHandler.postDelayed(runnable, 2000)
            } else {
                callback?.onNoAdError("-1", "加载失败了")
            }
            return
        }
        // Video start, end and error events are only logged. The callback receives just show,
        // click and close.
        ATInterstitialAutoAd.show(activity, placementId, object : ATInterstitialAutoEventListener() {
            override fun onInterstitialAdClicked(info: ATAdInfo?) {
                callback?.onAdClick(info)
                Log.d(tag, "onInterstitialAdClicked() called with: adInfo = $info")
            }

            override fun onInterstitialAdClose(info: ATAdInfo?) {
                callback?.onAdDismiss(info)
                Log.d(tag, "onInterstitialAdClose() called with: adInfo = $info")
            }

            override fun onInterstitialAdShow(info: ATAdInfo?) {
                callback?.onAdShow(info)
                Log.d(tag, "onInterstitialAdShow() called with: adInfo = $info")
            }

            override fun onInterstitialAdVideoEnd(info: ATAdInfo?) {
                Log.d(tag, "onInterstitialAdVideoEnd() called with: adInfo = $info")
            }

            override fun onInterstitialAdVideoError(e: AdError?) {
                Log.d(tag, "onInterstitialAdVideoError() called with: adInfo = $e")
            }

            override fun onInterstitialAdVideoStart(info: ATAdInfo?) {
                Log.d(tag, "onInterstitialAdVideoStart() called with: adInfo = $info")
            }
        })
    }

    /**
     * Public entry point. It starts with retry enabled, so the caller gets either the ad's events
     * or onNoAdError after at most one 2-second wait.
     */
    fun show(activity: Activity, placementId: String, callback: AdActionListener?) {
        showAd(true, activity, placementId, callback)
    }

    /**
     * Passes the placements to the SDK's auto-loader as an array, with autoLoadListener for load
     * results.
     */
    fun init(mainActivity: Activity, vararg placementIds: String) {
        ATInterstitialAutoAd.init(mainActivity, placementIds, autoLoadListener)
    }
}
