/*
 * Wraps a TopOn ATSplashAd for one placement. The constructor builds the SDK ad with a private
 * listener, loadAd() requests an ad sized to the screen, and show() draws it into a given
 * container once ready. Every SDK event is passed on to two SplashAdCallback slots, callback and
 * extraCallback, so a loader and a showing screen can each listen. Each setter replaces its slot
 * rather than adding to it. isAdReady() lets callers check before handing the ad on.
 */
package com.garrilix.lib_ad_topon.splash

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener

class TopOnSplashAd(val context: Context,private val placementId:String,timeout:Int) {
    private var callback: SplashAdCallback? = null
    private var localExtra: HashMap<String, Any>? = null
    private var extraCallback: SplashAdCallback? = null
    /**
     * Converts SDK events to SplashAdCallback calls: the loaded flag and the dismiss extra info
     * are dropped, and AdError is split into its code and desc strings.
     */
    private val listener = object : ATSplashAdListener {

        override fun onAdLoaded(p0: Boolean) {
            callback?.onAdLoaded()
            extraCallback?.onAdLoaded()
        }

        override fun onNoAdError(p0: AdError?) {
            callback?.onNoAdError(p0?.code,p0?.desc)
            extraCallback?.onNoAdError(p0?.code,p0?.desc)
        }

        override fun onAdLoadTimeout() {
            callback?.onAdLoadTimeout()
            extraCallback?.onAdLoadTimeout()
        }
        override fun onAdShow(p0: ATAdInfo?) {
            callback?.onAdShow(p0)
            extraCallback?.onAdShow(p0)
        }
        override fun onAdClick(p0: ATAdInfo?) {
            callback?.onAdClick(p0)
            extraCallback?.onAdClick(p0)
        }
        override fun onAdDismiss(p0: ATAdInfo?, p1: ATSplashAdExtraInfo?) {
            callback?.onAdDismiss(p0)
            extraCallback?.onAdDismiss(p0)
        }
    }

    /**
     * Must stay below listener: property initializers run in declaration order, so moving it up
     * would pass a still-null listener to the SDK.
     */
    private val splashAd = ATSplashAd(
        context,
        placementId,
        listener,
        timeout
    )

    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    fun setExtraCallback(callback: SplashAdCallback) {
        this.extraCallback = callback
    }

    fun setCallback(callback: SplashAdCallback) {
        this.callback = callback
    }

    fun loadAd(){
        // The size extras are built and set only on the first load; later loads reuse the same
        // map. On a 1080 by 2400 screen, for example, it holds key_width 1080 and key_height 2400.
        if (localExtra==null){
            localExtra = HashMap()
            localExtra?.put("key_width",getScreenWidth(context))
            localExtra?.put("key_height", getScreenHeight(context))
            splashAd.setLocalExtra(localExtra)
        }
        splashAd.loadAd()
    }

    /**
     * Calls Display.getRealMetrics by reflection, which includes the system bars, unlike the
     * displayMetrics used for width; any exception makes the height 0.
     */
    fun getScreenHeight(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        var displayHeight: Int
        val dm = DisplayMetrics()
        try {
            @SuppressLint("PrivateApi") val c =
                Class.forName("android.view.Display")
            val method =
                c.getMethod("getRealMetrics", DisplayMetrics::class.java)
            method.invoke(wm.defaultDisplay, dm)
            displayHeight = dm.heightPixels
        } catch (e: Exception) {
            displayHeight = 0
            e.printStackTrace()
        }
        return displayHeight
    }
    fun isAdReady():Boolean{
       return splashAd.isAdReady
    }
    fun show(activity: Activity,container: ViewGroup){
        // When the ad is not ready, nothing is shown and no callback fires, so callers should
        // check isAdReady() first, as SplashAdActivity does.
        if (splashAd.isAdReady){
            splashAd.show(activity,container)
        }
    }
    interface SplashAdCallback{
        fun onAdLoaded()
        fun onAdLoadTimeout()
        fun onAdDismiss(entity: ATAdInfo?)
        fun onAdClick(entity: ATAdInfo?)
        fun onAdShow(entity: ATAdInfo?)
        fun onNoAdError(code: String?,desc: String?)
    }
}
