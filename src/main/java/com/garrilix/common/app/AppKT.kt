/*
 * An Application that, in onCreate, reads the debuggable flag, passes it to the network library,
 * opens MMKV, runs initSdk and starts the config fetch, in that order. configAnswered follows that
 * fetch, and the protected fields hold activity counts, foreground and background times and tip
 * settings for subclasses.
 */
package com.garrilix.common.app

import android.content.pm.ApplicationInfo
import com.tencent.mmkv.MMKV
import com.zzxy.httplibrary.HttpConfig
import unnamed.AdManager2
import unnamed.AppConfigManager
import unnamed.BindResultListener
import unnamed.LogUtil

/**
 * Base of the app's Application: opens the key-value store, inits the SDKs once and fetches the
 * app config. The fields are the state that the Application subclass keeps about foreground,
 * background and video tips.
 */
open class AppKT : AppConfig() {

    @JvmField
    protected val TAG = "App"

    @JvmField
    protected var isDebug = false

    /** Started and not yet stopped activities. */
    @JvmField
    protected var activityCount = 0

    @JvmField
    protected var foregroundTimeMillis = 0L

    /** When the app last went to the background; 0 until it has. */
    @JvmField
    protected var backgroundTimeMillis = 0L

    /** Set to let the next return to the foreground go without the splash. */
    @JvmField
    var skipNextSplash = false

    /** True once the latest config fetch has answered (applied, or failed). */
    @JvmField
    var configAnswered = false

    @JvmField
    protected var enableVideoTips = true

    @JvmField
    protected var showTextTips = true

    @JvmField
    protected var tipsStyle = 1

    override fun onCreate() {
        super.onCreate()
        // Nonzero only when FLAG_DEBUGGABLE is set in applicationInfo.flags.
        isDebug = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        HttpConfig.setDebug(isDebug)
        MMKV.initialize(this)
        initSdk()
        // Set here rather than inside initSdk, so an override of initSdk need not set it.
        isSdkInited = true
        fetchAppConfig()
    }

    /** Fetches the app config; configAnswered is true again once this fetch has answered. */
    fun fetchAppConfig() {
        // Reset first, so a caller waiting on configAnswered waits for this fetch and not an
        // earlier one; success and failure both set it back to true.
        configAnswered = false
        AppConfigManager(object : BindResultListener {
            override fun onSuccess(code: Int, msg: String?) {
                LogUtil.logInfo(TAG, "app config applied")
                configAnswered = true
            }

            override fun onFail(code: Int, msg: String?) {
                LogUtil.logError(TAG, "app config failed: $code $msg")
                configAnswered = true
            }
        }).fetchAppConfig()
    }

    /**
     * Open for subclasses; isDebug is already set when onCreate calls it.
     */
    open fun initSdk() {
        AdManager2.initSdk(this, isDebug)
    }

    /**
     * Empty, and nothing in this class calls it.
     */
    open fun initMSdkModule() {
    }

    /**
     * isTool reads AppConfig.instance, so it throws before onCreate.
     */
    companion object {
        /** True while the server config puts the app in tool mode. */
        @JvmStatic
        fun isTool(): Boolean = AppConfig.instance.toolSwitch
    }
}
