package unnamed

import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.network.NetworkParams
import com.zzxy.httplibrary.QdResponse
import com.zzxy.httplibrary.RetrofitManager
import retrofit2.Call
import java.util.TreeMap

/**
 * Sends a successful Alipay auth to AliPay/userAuth, which binds the Alipay account to the user.
 * A bind finishes the presenter's page; a refusal or no answer goes to its toast. After cancel the
 * answer of the call under way reaches neither.
 */
class AuthReporter(private val presenter: AlipayAuthPresenter) : UserRepository() {
    private var call: Call<QdResponse<BaseRequestModel>>? = null

    fun report(userId: String?, alipayOpenId: String?, authCode: String?) {
        val params = TreeMap(mapOf("user_id" to userId.orEmpty(), "alipay_open_id" to alipayOpenId.orEmpty(),
            "auth_code" to authCode.orEmpty()))
        val request = RetrofitManager.getInstance().create(ApiService2::class.java)
            .aliPayUserAuth(NetworkParams.makeHeader(true, false), NetworkParams.getPostData(params))
        call = request
        enqueueRequest(request, object : ResultListener<BaseRequestModel?> {
            override fun onSuccess(result: BaseRequestModel?, status: Int, msg: String?) {
                if (!request.isCanceled) presenter.finishPage()
            }

            override fun onFailure(result: Boolean, status: Int, msg: String?) {
                if (!request.isCanceled) presenter.showToast(msg.orEmpty())
            }
        })
    }

    fun cancel() {
        call?.cancel()
    }
}
