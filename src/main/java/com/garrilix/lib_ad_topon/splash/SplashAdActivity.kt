/*
 * Shows a splash ad that was loaded elsewhere, in its own screen. The caller hands a TopOnSplashAd
 * to start(), which parks it in a companion field; onCreate takes it back out, attaches a callback
 * and draws it into the layout's container. The activity closes itself when the ad is dismissed,
 * when nothing was parked, or when the ad is not ready.
 */
package com.garrilix.lib_ad_topon.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.anythink.core.api.ATAdInfo
import com.garrilix.lib_ad_topon.R
import unnamed.StatusBarHelper

class SplashAdActivity : AppCompatActivity() {
    companion object SplashLauncher {
        /**
         * Static hand-off slot between start() and showSplashAd(), so it holds one ad at a time; a
         * second start() before the activity reads it replaces the first.
         */
        private var pendingSplashAd: TopOnSplashAd? = null
        fun setPendingSplashAd(u: TopOnSplashAd?) {
            pendingSplashAd = u
        }

        fun start(context: Context, splashAd: TopOnSplashAd) {
            val intent = Intent(context, SplashAdActivity::class.java)
            // Set before startActivity so the ad is already in place when onCreate runs.
            this.setPendingSplashAd(splashAd)
            context.startActivity(intent)
        }
    }

    private val adContainer: FrameLayout by lazy { findViewById(R.id.splash_ad_container) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_core_splash_bidding)
        StatusBarHelper.setLightStatusBar(this,false)
        // 禁用返回键
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

            }
        })

        showSplashAd()
    }

    fun showSplashAd() {
        val splashAd = pendingSplashAd
        // Cleared right after reading, so the static field stops holding the ad and its Context,
        // and a recreated activity finds null and finishes at once.
        pendingSplashAd=null
        if (splashAd==null){
            finish()
            return
        }

        if (splashAd.isAdReady()) {
            splashAd.setCallback(object : TopOnSplashAd.SplashAdCallback {
                override fun onAdLoaded() {

                }

                override fun onAdLoadTimeout() {

                }

                // Only dismissal closes the screen once the ad is showing; the other events are
                // ignored here.
                override fun onAdDismiss(entity: ATAdInfo?) {
                    finish()
                }

                override fun onAdClick(entity: ATAdInfo?) {

                }

                override fun onAdShow(entity: ATAdInfo?) {

                }

                override fun onNoAdError(er: String?, desc: String?) {
                }
            })
            val container = adContainer
            splashAd.show(this, container)
        } else {
            finish()
        }
    }
}
