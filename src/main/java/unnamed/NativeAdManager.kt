/*
 * Wraps an AnyThink ATNative loader for one placement. loadAd requests an ad, and the result
 * reaches the registered AdListener through networkListener. showNativeAd or showSmallNativeAd
 * then inflate a layout into the caller's container, render the fetched NativeAd as express or
 * self-rendered, and forward impression, click and close events to that same listener. The
 * listener lives in one field, so load results that arrive before setAdListener are only logged,
 * and only the latest listener hears anything. For self-rendered ads of interaction type 1, the
 * call-to-action text follows the app download state.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.anythink.china.api.ATAppDownloadListener
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.ATNativeView
import com.anythink.nativead.api.NativeAd
import com.garrilix.lib_ad_topon.R

/**
 * context both builds the loader and inflates every ad layout; placementId is fixed per instance
 * and is passed again to entryAdScenario on each show.
 */
class NativeAdManager(val context: Context,//必填

                      private val placementId: String//广告位
) {

    //接口回调
    interface AdListener {
        /**
         * Only the two load callbacks must be implemented; click, show and close have empty
         * defaults and take a nullable ATAdInfo.
         */
        fun onAdLoaded()
        fun onAdLoadFail(code: String?, errorMsg: String?)
        fun onAdClick(entity: ATAdInfo?) {}
        fun onAdShow(entity: ATAdInfo?) {}
        fun onAdClose(entity: ATAdInfo?) {}
    }

    /**
     * Single receiver for all load and display events; while it is null, events are still logged
     * but go nowhere.
     */
    private var callback: AdListener? = null

    private val TAG = "JlNativeAd"
    private val atNative: ATNative

    //广告加载监听
   var networkListener: ATNativeNetworkListener =
        object : ATNativeNetworkListener {
            override fun onNativeAdLoaded() {
                Log.d(TAG, "onNativeAdLoaded() called")
                callback?.onAdLoaded()
            }

            override fun onNativeAdLoadFail(adError: AdError?) {
                Log.d(TAG, "onNativeAdLoadFail() called with: adError = $adError")
                // A null AdError is forwarded as a null code and a null message.
                callback?.onAdLoadFail(adError?.code, adError?.desc)
            }
        }

    init {
        // The loader captures whatever networkListener holds at construction, so assigning a new
        // listener to the property later does not reach it.
        atNative = ATNative(context, placementId, networkListener)
    }

    fun setAdListener(callback: AdListener) {
        this.callback = callback
    }

    /**
     * 加载广告
     */
    fun loadAd() {
        // Only starts the request; the outcome arrives later through networkListener, and the show
        // methods return early until checkAdStatus reports ready.
        atNative.makeAdRequest()
    }


    /**
     * 融合广告
     */
    fun showNativeAd(adContainer: ViewGroup, scenarioId: String?) {
        // The scenario is entered before the readiness check, so it is recorded even when the
        // method then returns without showing anything.
        ATNative.entryAdScenario(placementId, scenarioId)
        // When no ad is ready, the container is left as it was and no callback fires.
        if (!atNative.checkAdStatus().isReady) {
            Log.w(TAG, "mATNative.checkAdStatus().isReady = false, scenarioID = $scenarioId")
            return
        }
        //这里以自渲染模板设置为例
        val adView = LayoutInflater.from(context)
            .inflate(R.layout.libadtopon_view_nativead_selfrender, adContainer, false)
        val ATNativeAdView = adView.findViewById<ATNativeView>(R.id.native_ad_view)
        val rl_native_field = adView.findViewById<RelativeLayout>(R.id.native_selfrender_view)

        // A null ad also returns before the container is touched, and the layout just inflated is
        // dropped.
        val mNativeAd: NativeAd? = atNative.getNativeAd()
        if (mNativeAd == null) {
            return
        }
        // Clearing first makes each call replace whatever the container held, leaving exactly this
        // one ad layout in it.
        adContainer.removeAllViews()
        adContainer.addView(adView)
        // Listeners are attached to this particular ad object and forward impressions, clicks and
        // close-button taps to callback; the video callbacks are ignored.
        mNativeAd.setNativeEventListener(object : ATNativeEventListener {
            override fun onAdImpressed(view: ATNativeAdView?, adInfo: ATAdInfo?) {
                Log.d(TAG, "onAdImpressed() called with: adNativeView = $view, adInfo = $adInfo")
                callback?.onAdShow(adInfo)
            }

            override fun onAdVideoStart(adNativeView: ATNativeAdView?) {
            }

            override fun onAdVideoEnd(adNativeView: ATNativeAdView?) {
            }

            override fun onAdVideoProgress(p0: ATNativeAdView?, p1: Int) {
            }

            override fun onAdClicked(view: ATNativeAdView?, adInfo: ATAdInfo?) {
                Log.d(TAG, "onAdClicked() called with: adNativeView = $view, adInfo = $adInfo")
                callback?.onAdClick(adInfo)
            }
        })

        mNativeAd.setDislikeCallbackListener(object : ATNativeDislikeListener {
            override fun onAdCloseButtonClick(view: ATNativeAdView, adInfo: ATAdInfo) {
                Log.d(TAG, "onAdCloseButtonClick() called with: view = $view, adInfo = $adInfo")
                callback?.onAdClose(adInfo)
            }
        })

        // Empties the ad view inside the newly inflated layout before rendered content is placed
        // into it.
        ATNativeAdView.removeAllViews()
        // One prepare-info object is shared by render, bindDownloadListener and prepare, so
        // bindDownloadListener only finds a ctaView if render stored one here.
        val nativePrepareInfo = ATNativePrepareExInfo()
        // Express ads render into the ad view with no custom container; self-rendered ads first
        // have their material filled into rl_native_field, which is then passed to
        // renderAdContainer as the container.
        if (mNativeAd.isNativeExpress) { //模版渲染+视频
            mNativeAd.renderAdContainer(ATNativeAdView, null)
        } else { //自定义渲染+视频
            NativeRenderHelper.render(context, mNativeAd.adMaterial, rl_native_field, nativePrepareInfo, false)
            mNativeAd.renderAdContainer(ATNativeAdView, rl_native_field)
        }
        // Does anything only for self-rendered ads, and it reads the ctaView filled in by the step
        // above.
        bindDownloadListener(mNativeAd, nativePrepareInfo)
        // Binds the ad to the ad view last, using the same prepare info the earlier steps filled.
        mNativeAd.prepare(ATNativeAdView, nativePrepareInfo)
    }

    /**
     * The same readiness check the show methods run, so a caller can test before handing over a
     * container.
     */
    fun isReady(): Boolean {
        return atNative.checkAdStatus().isReady
    }

    /**
     * 小融合广告
     */
    fun showSmallNativeAd(adContainer: ViewGroup, scenarioId: String?) {
        // Follows the same flow as showNativeAd, differing only in the small layout it inflates
        // and in passing true instead of false as render's last argument.
        ATNative.entryAdScenario(placementId, scenarioId)
        if (!atNative.checkAdStatus().isReady) {
            Log.w(TAG, "mATNative.checkAdStatus().isReady = false, scenarioID = $scenarioId")
            return
        }
        //这里以自渲染模板设置为例
        val adView = LayoutInflater.from(context)
            .inflate(R.layout.libadtopon_view_nativead_selfrender_small, adContainer, false)
        val ATNativeAdView = adView.findViewById<ATNativeView>(R.id.native_ad_view)
        val rl_native_field = adView.findViewById<RelativeLayout>(R.id.native_selfrender_view)

        val mNativeAd: NativeAd? = atNative.getNativeAd()
        if (mNativeAd == null) {
            return
        }
        adContainer.removeAllViews()
        adContainer.addView(adView)
        mNativeAd.setNativeEventListener(object : ATNativeEventListener {
            override fun onAdImpressed(view: ATNativeAdView?, adInfo: ATAdInfo?) {
                Log.d(TAG, "onAdImpressed() called with: adNativeView = $view, adInfo = $adInfo")
                callback?.onAdShow(adInfo)
            }

            override fun onAdVideoStart(adNativeView: ATNativeAdView?) {
            }

            override fun onAdVideoEnd(adNativeView: ATNativeAdView?) {
            }

            override fun onAdVideoProgress(p0: ATNativeAdView?, p1: Int) {
            }

            override fun onAdClicked(view: ATNativeAdView?, adInfo: ATAdInfo?) {
                Log.d(TAG, "onAdClicked() called with: adNativeView = $view, adInfo = $adInfo")
                callback?.onAdClick(adInfo)
            }
        })

        mNativeAd.setDislikeCallbackListener(object : ATNativeDislikeListener {
            override fun onAdCloseButtonClick(view: ATNativeAdView, adInfo: ATAdInfo) {
                Log.d(TAG, "onAdCloseButtonClick() called with: view = $view, adInfo = $adInfo")
                callback?.onAdClose(adInfo)
            }
        })

        ATNativeAdView.removeAllViews()
        val nativePrepareInfo = ATNativePrepareExInfo()
        if (mNativeAd.isNativeExpress) { //模版渲染+视频
            mNativeAd.renderAdContainer(ATNativeAdView, null)
        } else { //自定义渲染+视频
            NativeRenderHelper.render(context, mNativeAd.adMaterial, rl_native_field, nativePrepareInfo, true)
            mNativeAd.renderAdContainer(ATNativeAdView, rl_native_field)
        }
        bindDownloadListener(mNativeAd, nativePrepareInfo)
        mNativeAd.prepare(ATNativeAdView, nativePrepareInfo)
    }
    /**
     * Keeps a self-rendered call-to-action TextView in step with the download state; express ads
     * and any interaction type other than 1 get no download listener from here.
     */
    private fun bindDownloadListener(
        nativeAd: NativeAd,
        nativePrepareInfo: ATNativePrepareInfo
    ) {
        // isNativeExpress = true: 不作用, isNativeExpress = false(自渲染): 自己注册下载监听器
        if (nativeAd.isNativeExpress) {
            return
        }
        if (nativeAd.adMaterial.nativeAdInteractionType == 1) {
            // The listener is attached only when ctaView is a TextView, so a call-to-action of any
            // other view type keeps its text unchanged.
            if (nativePrepareInfo.ctaView != null && nativePrepareInfo.ctaView is TextView) {
                val textView = nativePrepareInfo.ctaView as TextView
                nativeAd.setAdDownloadListener(object : ATAppDownloadListener {
                    override fun onDownloadStart(
                        adError: ATAdInfo?, totalBytes: Long, currBytes: Long, fileName: String?, appName: String?
                    ) {
                        // Start and every progress update set the same pause label, so the text
                        // stays fixed while bytes arrive; the byte counts and names are not used.
                        textView.text = "暂停下载"
                    }

                    override fun onDownloadUpdate(
                        adError: ATAdInfo?, totalBytes: Long, currBytes: Long, fileName: String?, appName: String?
                    ) {
                        textView.text = "暂停下载"
                    }

                    override fun onDownloadPause(
                        adError: ATAdInfo?, totalBytes: Long, currBytes: Long, fileName: String?, appName: String?
                    ) {
                        // A paused download switches the label to the resume text.
                        textView.text = "恢复下载"
                    }

                    override fun onDownloadFail(
                        adError: ATAdInfo?, totalBytes: Long, currBytes: Long, fileName: String?, appName: String?
                    ) {
                        // After a failure, the label goes back to the start text.
                        textView.text = "开始下载"
                    }

                    override fun onDownloadFinish(
                        adError: ATAdInfo?, totalBytes: Long, fileName: String?, appName: String?
                    ) {
                        // Finishing switches to the install label, and installation then sets the
                        // open-app label, the last state this listener sets.
                        textView.text = "立即安装"
                    }

                    override fun onInstalled(adError: ATAdInfo?, fileName: String?, appName: String?) {
                        textView.text = "打开应用"
                    }
                })
            }
        }
    }
}
