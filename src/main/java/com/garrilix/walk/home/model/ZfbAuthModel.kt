/*
 * Keeps the one bind call the presenter started so onDestroy can cancel it. bindAlipay, inherited
 * from UserRepository, makes the request and routes its outcome to the two presenter methods
 * passed by reference.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.BaseRequestModel
import com.zzxy.httplibrary.QdResponse
import retrofit2.Call
import unnamed.UserRepository
import unnamed.ZfbAuthPresenter

/**
 * Sends a successful Alipay auth to AliPay/userAuth, which binds the Alipay account to the user.
 * A bind ends the presenter's loading; a refusal or no answer goes to its toast. After onDestroy the
 * answer of the call under way reaches neither.
 */
class ZfbAuthModel(private val presenter: ZfbAuthPresenter) : UserRepository() {
    private var call: Call<QdResponse<BaseRequestModel>>? = null

    fun submitAuthResult(authCode: String?, userId: String?, alipayOpenId: String?) {
        // A second submit overwrites the stored call, so onDestroy cancels only the latest one.
        call = bindAlipay(userId, alipayOpenId, authCode, presenter::dismissLoading, presenter::showToast)
    }

    fun onDestroy() {
        call?.cancel()
    }
}
