/*
 * Wraps the QuickLogin SDK in a lazily created singleton. initQuickLogin sets up the SDK with a
 * dialog UI and starts prefetching the phone number, and startLogin then asks for a token. Results
 * reach the caller only through callback, where a pair of empty strings means no token was
 * obtained. initQuickLogin must run first and its prefetch must succeed; otherwise startLogin
 * reports the empty pair at once.
 */
package com.garrilix.walk.auth.yidun

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.common.withdraw.util.LoginUiConfigFactory
import com.garrilix.common.UrlConstants
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import unnamed.LogUtil

class YiDunAuthUtil private constructor() {

    private val tag = YiDunAuthUtil::class.java.simpleName
    private var quickLogin: QuickLogin? = null
    /**
     * Set only by a successful prefetch; startLogin will not open the login flow while it is
     * false.
     */
    private var mobilePrefetched = false
    /**
     * Receives (token, accessCode). It defaults to a no-op, so assign it before startLogin or the
     * results are dropped.
     */
    var callback: (token: String, accessCode: String) -> Unit = { _, _ -> }

    /**
     * Click handler for the dialog's custom view: it closes the login screen and reports the empty
     * pair, the same as a failure.
     */
    private fun dismissOnClick(context: Context, view: View) {
        quickLogin?.quitActivity()
        callback.invoke("", "")
    }

    companion object {
        private var instance: YiDunAuthUtil? = null
            set(value) {
                field = value
            }

        @Synchronized
        fun getInstance(): YiDunAuthUtil {
            // Synchronized so that concurrent first calls cannot create two instances;
            // createInstance never returns null, so the !! cannot throw.
            return createInstance()!!
        }

        private fun createInstance(): YiDunAuthUtil? {
            if (instance == null) {
                instance = YiDunAuthUtil()
            }
            return instance
        }
    }

    /**
     * 初始化sdk
     */
    fun initQuickLogin(activity: Activity) {
        quickLogin = QuickLogin.getInstance()
        quickLogin?.init(activity, UrlConstants.yiDunOneClickBusinessId)
        quickLogin?.setUnifyUiConfig(
            LoginUiConfigFactory.createUiConfig(
                activity
            ) { context, view ->
                dismissOnClick(context, view)
            })

        /**
         * 进行预取号  预取号成功才能拉起授权页
         */
        quickLogin?.prefetchMobileNumber(object : QuickLoginPreMobileListener {
            override fun onGetMobileNumberError(YDToken: String, msg: String) {
                LogUtil.logDebug(tag, "预取号失败")
                Log.d("一键登录预取号失败", "$YDToken  $msg")
            }

            override fun onGetMobileNumberSuccess(YDToken: String, mobileNumber: String) {
                LogUtil.logDebug(tag, "预取号成功")
                Log.d("一键登录预取号成功", "$YDToken  $mobileNumber")
                mobilePrefetched = true
            }
        })
    }

    /**
     * 发起一键登录事件
     */
    fun startLogin() {
        if (mobilePrefetched) {
            quickLogin?.onePass(object : QuickLoginTokenListener {
                override fun onGetTokenSuccess(YDToken: String, accessCode: String) {
                    LogUtil.logDebug(
                        tag,
                        "onGetTokenSuccess YDToken==$YDToken"
                    )
                    quickLogin?.quitActivity()
                    Log.d("一键登录成功", "$YDToken")
                    // Both values are required; if either one is empty, the caller gets the empty
                    // pair, the same as an error.
                    if (!TextUtils.isEmpty(YDToken) && !TextUtils.isEmpty(accessCode)) {
                        callback.invoke(YDToken, accessCode)
                    } else {
                        callback.invoke("", "")
                    }
                }

                override fun onGetTokenError(YDToken: String, msg: String) {
                    LogUtil.logDebug(tag, "onGetTokenError YDToken==$YDToken,msg==$msg")
                    Log.d("一键登录失败", "$YDToken  $msg")
                    quickLogin?.quitActivity()
                    callback.invoke("", "")
                }

                // A cancel does not invoke callback, so a caller waiting on it gets no result in
                // this case.
                override fun onCancelGetToken() {
                    Log.d("一键登录取消", "")
                }
            })
        } else {
            // Also reached when initQuickLogin was never called: quickLogin is then null, so the
            // quit is skipped, but the caller still gets the empty pair.
            quickLogin?.quitActivity()
            callback.invoke("", "")
        }
    }
}
