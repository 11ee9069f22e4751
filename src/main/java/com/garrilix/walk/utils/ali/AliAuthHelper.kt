/*
 * Runs an Alipay authorization and turns its result into one of two callbacks. Without a network
 * or with null or empty auth info it fails at once. Otherwise the blocking authV2 call runs in a
 * GlobalScope coroutine while a global authorizing flag is set. The coroutine then switches to the
 * main thread to clear the flag, parse the raw result and pick a callback. Only status 9000
 * together with result code 200 counts as success.
 */
package com.garrilix.walk.utils.ali

import android.app.Activity
import android.util.Log
import com.alipay.sdk.app.AuthTask
import com.garrilix.common.app.AppConfig
import com.garrilix.common.event.AuthEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.NetworkUtils

object AliAuthHelper {

    fun authAlipay(
        activity: Activity,
        authInfo: String?,
        successBack: (AuthEvent) -> Unit,
        failBack: () -> Unit,
    ) {
        // On these early exits failBack runs on the caller's thread and the authorizing flag is
        // never set.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            failBack()
            return
        }
        if (authInfo.isNullOrEmpty()) {
            failBack()
            return
        }
        // GlobalScope is not tied to the activity's lifecycle, so the task and its callbacks run
        // even if the activity is destroyed first.
        GlobalScope.launch {
            AppConfig.setAuthorizing(true)
            val authResult =
                AuthTask(activity).authV2(authInfo, true)
            // The authorizing flag is cleared on the main thread before either callback, for success
            // or failure alike.
            withContext(Dispatchers.Main) {
                AppConfig.setAuthorizing(false)
                val result = AuthResult(authResult, true)
                val resultStatus = result.resultStatus()
                // resultStatus 为9000且resultCode为200，则代表授权成功
                if (resultStatus == "9000"
                    && result.resultCode() == "200"
                ) {
                    // Copies the user id, open id and auth code from the parsed result into a new
                    // event for the success callback.
                    val authEvent = AuthEvent().apply {
                        userId = result.userId()
                        alipayOpenId = result.alipayOpenId()
                        authCode = result.authCode()
                    }
                    successBack.invoke(
                        authEvent
                    )
                    Log.d("payV2", "authInfo = $result");
                } else {
                    // 其他状态值则为授权失败
                    failBack()
                    Log.d("payV2", "authInfo = " + result.resultStatus());
                }
            }
        }
    }
}
