package com.garrilix.common.app

import android.app.Application
import android.content.Context
import unnamed.AppConfigManager

/**
 * The running application and its app-wide switches. [instance] is set in onCreate.
 */
open class AppConfig : Application() {

    companion object {
        lateinit var instance: AppConfig

        /** True in a debug build (the manifest's android:debuggable), as the app told the network library at start. */
        @JvmStatic
        fun isDebug() = com.zzxy.httplibrary.HttpConfig.isDebug()

        @JvmStatic
        fun setDebug(debug: Boolean) = com.zzxy.httplibrary.HttpConfig.setDebug(debug)

        /** Added to the step service's count wherever the app shows today's steps. */
        @JvmField
        var stepOffset = 0

        /**
         * True while an auth page of another app or SDK (Alipay, WeChat, YiDun) is open over the app;
         * the return from it skips the splash.
         */
        @Volatile
        private var authorizing = false

        @JvmStatic
        fun isAuthorizing() = authorizing

        /** True while the config asks the login page for the agreement checkbox. */
        @JvmStatic
        fun isAgreeProtocolRequired() = AppConfigManager.appConfig.agreeProtocolSwitch == 1

        @JvmStatic
        fun setAuthorizing(authorizing: Boolean) {
            this.authorizing = authorizing
            if (authorizing) (instance as? AppKT)?.skipNextSplash = true
        }

        /** Set once the sleep recording page has been shown. */
        @JvmField
        var flag = false

        /** True for a paid VIP user, as the config's user data says. */
        @JvmStatic
        fun isVip(): Boolean = AppConfigManager.appConfig.userData?.isIs_vip == true

        /** True while one of the app's popups is shown. */
        private var popupShowing = false

        @JvmStatic
        fun isPopupShowing() = popupShowing

        @JvmStatic
        fun setPopupShowing(showing: Boolean) {
            popupShowing = showing
        }

        val context: Context get() = instance

        lateinit var appContext: Context
    }

    /** True once the SDK modules were inited, so a later initSdk call skips them. */
    var isSdkInited = false

    /** False while the server config turns ads off. */
    var adSwitch = true

    /** True while the server config puts the app in tool mode. */
    var toolSwitch = false

    override fun onCreate() {
        super.onCreate()
        instance = this
        appContext = this
    }
}
