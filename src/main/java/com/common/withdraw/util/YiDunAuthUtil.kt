/*
 * Wraps the quick-login SDK in a lazily created singleton for one-pass phone verification.
 * prefetchMobileNumber must run first: it initialises the SDK, installs the dialog UI and starts
 * number prefetch, and its success sets the flag that login checks. login then requests a token
 * and reports it as (token, accessCode), or as ("", "") on an error, on empty values, or when no
 * prefetch has succeeded. A cancel only logs and does not call back.
 */
package com.common.withdraw.util

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import com.garrilix.common.UrlConstants
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import unnamed.LogUtil

class YiDunAuthUtil private constructor(){
    /**
     * This flag is set only by the prefetch success callback and never reset, so after one success
     * every login goes on to call onePass.
     */
    private var mobileNumberPrefetched = false
    private var quickLogin: QuickLogin? = null
    private val tag = YiDunAuthUtil::class.java.simpleName
    private var callback: (String, String) -> Unit = { _, _ -> }

    companion object{
        private var instance: YiDunAuthUtil? = null

        private fun ensureInstance() : YiDunAuthUtil {
            if (instance == null) {
                instance = YiDunAuthUtil()
            }

            return instance!!
        }

        /**
         * Synchronized on the companion so that concurrent first calls create one instance;
         * ensureInstance is reached only through this method.
         */
        @Synchronized
        public fun getInstance(): YiDunAuthUtil{
            return ensureInstance()
        }
    }

    /**
     * Each call re-initialises the SDK and rebuilds the UI config. callback runs when the user
     * taps the "other phone" view, after the quick-login activity has been closed.
     */
    fun prefetchMobileNumber(activity: Activity, callback: () -> Unit) {
        quickLogin = QuickLogin.getInstance()

        quickLogin?.let {
            it.init(activity, UrlConstants.yiDunOneClickBusinessId.trim())
        }

        quickLogin?.setUnifyUiConfig(LoginUiConfigFactory.createUiConfig(activity) { context, view ->
            quickLogin?.quitActivity()

            callback()
        })
        quickLogin?.prefetchMobileNumber(object: QuickLoginPreMobileListener {
            override fun onGetMobileNumberError(YDToken: String, msg: String) {
                LogUtil.logDebug(tag, "预取号失败")
                Log.d("一键登录预取号失败", "$YDToken  $msg")
            }

            override fun onGetMobileNumberSuccess(YDToken: String, mobileNumber: String) {
                LogUtil.logDebug(tag, "预取号成功")
                Log.d("一键登录预取号成功", "$YDToken  $mobileNumber")

                mobileNumberPrefetched = true;
            }
        })
    }

    fun login(callback: (String, String) -> Unit) {
        // If the prefetch failed or has not finished yet, login closes any quick-login activity
        // and reports empty strings immediately.
        if (mobileNumberPrefetched) {
            quickLogin?.onePass(object : QuickLoginTokenListener {
                override fun onCancelGetToken() {
                    Log.d("一键登录取消", "")
                }

                override fun onGetTokenError(YDToken: String, msg: String) {
                    LogUtil.logDebug(tag, "onGetTokenError YDToken==" + YDToken + "," + "msg==" + msg)
                    Log.d("一键登录失败", "$YDToken  $msg")

                    quickLogin?.quitActivity()

                    callback.invoke("", "")
                }

                override fun onGetTokenSuccess(YDToken: String, accessCode: String) {
                    // token and access code are credentials and are kept out of the log
                    LogUtil.logDebug(tag, "onGetTokenSuccess")

                    quickLogin?.quitActivity()
                    Log.d("一键登录成功", "")

                    // Callers can tell success apart only by a non-empty pair, so a partial result
                    // is reported as a failure.
                    if (!TextUtils.isEmpty(YDToken) && !TextUtils.isEmpty(accessCode)) {
                        callback.invoke(YDToken, accessCode)
                    } else {
                        callback.invoke("", "")
                    }
                }
            })
        } else {
            quickLogin?.quitActivity()
            callback.invoke("", "")
        }
    }

}
