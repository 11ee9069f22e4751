package com.garrilix.walk.home.model

import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.network.NetworkParams
import com.zzxy.httplibrary.QdResponse
import com.zzxy.httplibrary.RetrofitManager
import retrofit2.Call
import unnamed.ApiService2
import unnamed.UserRepository
import unnamed.ZfbAuthPresenter
import java.util.TreeMap

/**
 * Sends a successful Alipay auth to AliPay/userAuth, which binds the Alipay account to the user.
 * A bind ends the presenter's loading; a refusal or no answer goes to its toast. After onDestroy the
 * answer of the call under way reaches neither.
 */
class ZfbAuthModel(private val presenter: ZfbAuthPresenter) : UserRepository() {
    private var call: Call<QdResponse<BaseRequestModel>>? = null

    fun submitAuthResult(authCode: String?, userId: String?, alipayOpenId: String?) {
        val params = TreeMap(mapOf("user_id" to userId.orEmpty(), "alipay_open_id" to alipayOpenId.orEmpty(),
            "auth_code" to authCode.orEmpty()))
        val request = RetrofitManager.getInstance().create(ApiService2::class.java)
            .aliPayUserAuth(NetworkParams.makeHeader(true, false), NetworkParams.getPostData(params))
        call = request
        enqueueRequest(request, object : ResultListener<BaseRequestModel?> {
            override fun onSuccess(result: BaseRequestModel?, status: Int, msg: String?) {
                if (!request.isCanceled) presenter.dismissLoading()
            }

            override fun onFailure(result: Boolean, status: Int, msg: String?) {
                if (!request.isCanceled) presenter.showToast(msg.orEmpty())
            }
        })
    }

    fun onDestroy() {
        call?.cancel()
    }
}
