/*
 * Shows auto-loaded TopOn reward videos and turns the SDK's playback events into calls on an
 * AdInteractionListener. init hands the placement ids to ATRewardVideoAutoAd together with an
 * auto-load listener that only logs. load only checks whether an ad is ready, so it depends on
 * init having registered that placement first. If the ad is ready, load shows it at once;
 * otherwise it waits 2000 ms on the main-thread handler and checks one more time before reporting
 * a failure. While the ad plays, a flag kept for that one show records whether onReward fired, so
 * that closing the ad ends in either a reward or a skip.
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
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener
import unnamed.ActivityLifecycleAdapter
import unnamed.AdInteractionListener

object JlTopOnAutoRewardAdMgr {
    private val tag = JlTopOnAutoRewardAdMgr::class.java.simpleName
    /**
     * Auto-load results are only logged; callers find out about readiness only through the check
     * in load.
     */
    private val autoLoadListener = object : ATRewardVideoAutoLoadListener {
        override fun onRewardVideoAutoLoaded(placementId: String) {
            Log.d(tag, "onRewardVideoAutoLoaded() called with: placementId = ${placementId}")
        }

        override fun onRewardVideoAutoLoadFail(placementId: String, adError: AdError?) {
            Log.d(
                tag,
                "onRewardVideoAutoLoadFail() called with: placementId = ${placementId}, adError = $adError"
            )
        }
    }

    /**
     * Uses the main looper, so the delayed retry runs on the UI thread whichever thread called
     * load.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    fun init(
        mainActivity: Activity,
        vararg placementIds: String
    ) {
        ATRewardVideoAutoAd.init(
            mainActivity,
            placementIds,
            autoLoadListener
        )
    }

    fun load(
        activity: Activity,
        placementId: String,
        listener: AdInteractionListener?
    ) {
        // The first attempt is allowed to schedule one retry.
        loadOrRetry(true,activity, placementId, listener)
    }

    /**
     * retryIfNotReady is true on the first call and false on the retry, which allows at most two
     * checks: not ready at 0 ms and still not ready at about 2000 ms ends in onAdLoadFail.
     */
    private fun loadOrRetry(retryIfNotReady:Boolean,activity: Activity,
                            placementId: String,
                            listener: AdInteractionListener?) {
        if (!ATRewardVideoAutoAd.isAdReady(placementId)) {
            if (retryIfNotReady){
                // 未就绪时延迟重试一次
                val runnable = Runnable {
                    loadOrRetry(false, activity, placementId, listener)
                }
                // Activity.registerActivityLifecycleCallbacks exists only from API 29 (Q); for
                // older versions or activities that are not AppCompatActivity, the pending retry
                // stays posted after the activity is destroyed.
                if (activity is AppCompatActivity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    activity.registerActivityLifecycleCallbacks(object :ActivityLifecycleAdapter(){
                        override fun onActivityDestroyed(activity: Activity) {
                           // Removes the pending retry so it never runs against a destroyed
                           // activity.
                           mainHandler.removeCallbacks(runnable)
                        }
                    })
                }
                mainHandler.postDelayed(runnable, 2000)
            }else{
                // After the second check fails, the listener gets code -1.
                listener?.onAdLoadFail("-1","加载失败了")
            }
        } else {
            // 显示广告
            ATRewardVideoAutoAd.show(
                activity,
                placementId,
                object : ATRewardVideoAutoEventListener() {
                    // Each show creates a new flag, so a reward from one playback cannot carry
                    // over to the next.
                    private var rewarded = false
                    override fun onRewardedVideoAdPlayStart(atAdInfo: ATAdInfo) {
                        listener?.onAdShow(atAdInfo)
                        Log.d(
                            tag,
                            "onRewardedVideoAdPlayStart() called with: atAdInfo = $atAdInfo"
                        )
                    }

                    override fun onRewardedVideoAdPlayFailed(
                        adError: AdError?,
                        atAdInfo: ATAdInfo
                    ) {
                        Log.d(
                            tag,
                            "onRewardedVideoAdPlayFailed() called with: adError = $adError, atAdInfo = $atAdInfo"
                        )
                        // A playback failure is reported through the load-failure callback, with
                        // the AdError text as the message.
                        listener?.onAdLoadFail("-1", "$adError")
                    }

                    override fun onRewardedVideoAdPlayClicked(atAdInfo: ATAdInfo) {
                        Log.d(
                            tag,
                            "onRewardedVideoAdPlayClicked() called with: atAdInfo = $atAdInfo"
                        )
                        listener?.onAdClick(atAdInfo)
                    }

                    override fun onRewardedVideoAdPlayEnd(atAdInfo: ATAdInfo) {
                        Log.d(
                            tag,
                            "onRewardedVideoAdPlayEnd() called with: atAdInfo = $atAdInfo"
                        )
                    }

                    override fun onRewardedVideoAdClosed(atAdInfo: ATAdInfo) {
                        Log.d(
                            tag,
                            "onRewardedVideoAdClosed() called with: atAdInfo = $atAdInfo"
                        )
                        // onAdClose always comes first and is followed by exactly one of
                        // onAdRewarded or onAdSkip; which one depends on whether onReward arrived
                        // before the close.
                        listener?.onAdClose(atAdInfo)
                        if (rewarded) {
                            listener?.onAdRewarded(atAdInfo)
                        }else{
                            listener?.onAdSkip(atAdInfo)
                        }
                    }

                    override fun onReward(atAdInfo: ATAdInfo) {
                        Log.d(
                            tag,
                            "onReward() called with: atAdInfo = $atAdInfo"
                        )
                        // Only sets the flag; the listener hears about the reward when the ad
                        // closes.
                        rewarded = true
                    }
                })
        }
    }
}
