/*
 * Shows an in-app splash ad, then opens the screen picked by an int extra and closes itself.
 * onCreate reads the position from the intent. It then either shows the ad through AdRouter, with
 * a listener whose dismissal calls startActivity, or calls startActivity at once. startActivity
 * maps the position to a target activity, finishes, and plays a fade transition. The overridden
 * finish also drops the activity from AppManager.
 */
package com.garrilix.walk.home.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout

import com.anythink.core.api.ATAdInfo
import com.gyf.immersionbar.ImmersionBar
import com.garrilix.common.app.AppConfig
import com.garrilix.common.app.AppManager
import com.garrilix.walk.R
import com.garrilix.walk.base.BaseFragmentActivity
import com.garrilix.walk.plays.activity.CircleLotteryActivity
import com.garrilix.walk.plays.activity.LuckyFlopActivity
import com.garrilix.walk.plays.activity.LuckyRedActivity

import unnamed.AdListener
import unnamed.AdManager2
import unnamed.AdRouter
import unnamed.AppConfigManager

class InnerSplashActivityNew : BaseFragmentActivity() {
    companion object {
        @JvmField
        var positionKey ="POSITION"
        const val EXTRA_POSITION = "POSITION"
        const val EXTRA_TYPE = "POSITION"
        const val EXTRA_FROM_TYPE = "POSITION"
    }

    /**
     * -1 默认值
     * 0.幸运翻牌
     * 2.转盘抽奖
     * 3.幸运红包
     * 10.提现
     * 13.首页
     */
    private var position: Int = -1

    override fun finish() {
        super.finish()
        // Runs after the framework finish, so every exit through finish, including the one in
        // startActivity, removes this page from AppManager's list.
        AppManager.getInstance().removeActivity(this)
    }
    @SuppressLint("SourceLockedOrientationActivity")
    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Portrait is locked on every API level except 26 (Android 8.0).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_inner_splash_new)
        val adContainer=findViewById<FrameLayout>(R.id.ad_container)

        // With no extras the position stays -1, which matches no branch in startActivity, so the
        // page just closes.
        intent?.extras?.let {
            position = it.getInt(positionKey, -1)
        }
        // The ad is skipped for VIP users and when the config turns the open-screen switch off; in
        // those cases the next screen opens immediately.
        if (!AppConfig.isVip() && AppConfigManager.appConfig.isApp_open_screen_switch) {
            AdRouter.showSplashAd(
                this,
                "内部开屏",
                adContainer,
                AdManager2.SPLASH_ID,
                object : AdListener {
                    override fun onAdDismiss(info: ATAdInfo?) {
                        startActivity()
                    }
                }
            )
        }else{
            startActivity()
        }
    }
    private fun startActivity() {
        // The ad dismiss callback can arrive after the page is already closing, so nothing is
        // launched or finished then.
        if (!isFinishing && !isDestroyed) {
            // Positions 6 and 4 share targets with 3 and 10; any other value launches nothing but
            // still reaches finish below.
            when (position) {
                0 -> {
                    //幸运翻牌
                    startActivity(Intent(this, LuckyFlopActivity::class.java))
                }
                2 -> {
                    startActivity(Intent(this, CircleLotteryActivity::class.java))
                }
                3, 6 -> {
                    startActivity(Intent(this, LuckyRedActivity::class.java))
                }
                4, 10 -> {
                    startActivity(Intent(this, AtmWithDrawActivity::class.java))
                }
                13-> {
                    startActivity(Intent(this, HomeActivity::class.java))
                }
            }
            this.finish()
            // Called after finish so the fade animations apply to this close.
            overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
        }
    }
    override fun initImmersionBar() {
        // 状态栏与导航栏设置为白色
        ImmersionBar.with(this).run {
            transparentStatusBar()
            statusBarDarkFont(true)
            statusBarColor("#ffffff")
            navigationBarColor("#ffffff")
            init()
        }
    }
}
