/*
 * Keeps a queue of preloaded native ads for each placement and shows them in a caller's ViewGroup.
 * cacheAdLimited and cacheAd start loads, and each ad is added to its placement's queue only after
 * it has loaded. fetchAd takes the first ready ad from the queue and discards any that are no
 * longer ready; when the queue is empty, it loads a fresh ad with the Activity. show passes the
 * fetched ad to renderCachedAd. That step replaces the ad's listener with one that forwards
 * display events to an AdActionListener, then picks the small or regular layout.
 */
package com.garrilix.lib_ad_topon

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeNetworkListener
import com.garrilix.lib_ad_topon.exception.JlAdException
import java.util.concurrent.ConcurrentLinkedQueue
import unnamed.AdActionListener
import unnamed.NativeAdManager

object JlTopOnNativeAdMgr {
    val tag = JlTopOnNativeAdMgr::class.java.simpleName

    /**
     * Keyed by media id; getQueue creates each queue the first time it is needed, and queues are
     * never removed.
     */
    private val adQueues = mutableMapOf<String, ConcurrentLinkedQueue<NativeAdManager>>()


    @JvmStatic
    @Synchronized
    fun cacheAdLimited(
        mediaId: String,
        limit: Int,
        context: Context
    ) {
        Log.d(tag, "信息流 cacheAd() called with: mediaId = $mediaId")
        val queue = getQueue(mediaId)
        // Only ads that have finished loading are counted: with limit 2 and two queued ads no
        // third load starts.
        if (queue.size >= limit) {
            Log.w(tag, "缓存已经达到要求的数量，不缓存了")
            return
        }
        val ad =
            NativeAdManager(context, mediaId)

        ad.setAdListener(object : NativeAdManager.AdListener {
            override fun onAdLoaded() {
                Log.d(
                    tag,
                    "cacheAd()-缓存成功，添加到队列中去 - $ad"
                )
                queue.offer(ad)
            }

            // A failed cache load is only logged: nothing is queued and no retry is made.
            override fun onAdLoadFail(code: String?, msg: String?) {
                Log.e(tag, "cacheAd()-loadError() called-code：$code,msg:$msg")
            }
        })
        ad.loadAd()
    }

    /**
     * Replaces whatever listener the ad had while loading, so from here on only this listener
     * receives its events; isSmallFeed chooses between showSmallNativeAd and showNativeAd.
     */
    private fun NativeAdManager.renderCachedAd(
        activity: Activity,
        group: ViewGroup,
        placementId: String,
        callback: AdActionListener?,
        isSmallFeed:Boolean
    ) {
        // 有广告
        setAdListener(object : NativeAdManager.AdListener {
            override fun onAdLoaded() {
                Log.d(tag, "loadAdSuccess() called-isSmallFeed:$isSmallFeed")
                callback?.onAdLoaded()
            }

            override fun onAdShow(info: ATAdInfo?) {
                Log.d(tag, "onAdShow() called with: adInfo = $info")
                callback?.onAdShow(info)
            }

            override fun onAdClick(info: ATAdInfo?) {
                Log.d(tag, "onAdClick() called with: adInfo = $info")
                callback?.onAdClick(info)
            }

            override fun onAdClose(info: ATAdInfo?) {
                Log.d(tag, "onAdDismiss() called with: adInfo = $info")
                // Empties the container so the closed ad's views do not stay on screen.
                group.removeAllViews()
                callback?.onAdClose(info)
            }

            override fun onAdLoadFail(code: String?, msg: String?) {
                Log.d(tag, "loadAdFail() called with: code = $code, msg = $msg")
                callback?.onAdLoadFail(code, msg)
            }
        })
        if (isSmallFeed){
            showSmallNativeAd(group,placementId)
        }else{
            showNativeAd(group, placementId)
        }
    }

    /**
     * Returns the stored queue for mediaId, or creates and stores an empty one, so each id maps to
     * exactly one queue.
     */
    private fun getQueue(mediaId: String): ConcurrentLinkedQueue<NativeAdManager> {
        var queue = adQueues[mediaId]
        if (queue == null) {
            queue = ConcurrentLinkedQueue<NativeAdManager>()
            adQueues[mediaId] = queue
        }
        return queue
    }

    @JvmStatic
    @Synchronized
    fun cacheAd(mediaId: String, context: Context) {
        Log.d(tag, "cacheAd() called with: context = $context")
        // Int.MAX_VALUE means the size check in cacheAdLimited never stops the load; the nested
        // @Synchronized call re-enters the same monitor.
        cacheAdLimited(mediaId, Int.MAX_VALUE, context)
    }


    fun show(
        activity: Activity,
        adContainer: ViewGroup,
        placementId: String,
        callback: AdActionListener? = null,
        isSmallFeed: Boolean = false
    ) {
        fetchAd(placementId, activity) { bool, ad, adException ->
            if (bool) {
                Log.e(tag, "拿到广告了，开始展示自渲染信息流----")
                // The ad is non-null here because fetchAd passes true only together with a loaded
                // or ready ad.
                ad!!.renderCachedAd(
                    activity,
                    adContainer,
                    placementId,
                    callback,
                    isSmallFeed
                )
            } else {
                // fetchAd always supplies an exception on failure, so the code is its integer code
                // as a string, for example "0" when the SDK code was not numeric.
                callback?.onAdLoadFail(adException?.code.toString(), adException?.msg)
                Log.e(tag, "show() called with: bool = $bool, ad = $ad")
            }
        }
    }


    /**
     * block is called synchronously when a ready cached ad is found; otherwise it is called later
     * by the fresh ad's load listener.
     */
    fun fetchAd(
        mediaId: String,
        activity: Activity,
        block: (bool: Boolean, ad: NativeAdManager?, adException: JlAdException?) -> Unit
    ) {
        val queue: ConcurrentLinkedQueue<NativeAdManager> = getQueue(mediaId)
        if (queue.size == 0) {
            Log.d(tag, "信息流广告：不存在缓存：重新加载: activity = $activity")
            val ad =
                NativeAdManager(activity, mediaId)
            ad.setAdListener(object : NativeAdManager.AdListener {
                override fun onAdLoaded() {
                    block(true, ad, null)
                }

                override fun onAdLoadFail(code: String?, msg: String?) {
                    block(
                        false,
                        ad,
                        JlAdException(code?.toIntOrNull() ?: 0, msg)
                    )
                }
            })
            ad.loadAd()
        } else {
            // The ad leaves the queue before the readiness check, so a stale ad is dropped rather
            // than put back.
            val ad = queue.poll()
            Log.d(tag, "信息流视频广告：存在缓存:ad=$ad, activity = $activity")
            if (ad.isReady()) {
                // 有广告，就显示广告
                block(true, ad, null)
            } else {
                // Recurses until it finds a ready ad or the queue is empty, in which case a fresh
                // load starts; for example, two stale ads lead to one new load.
                fetchAd(mediaId, activity, block)
            }
        }
    }
}
