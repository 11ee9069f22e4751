/*
 * Wraps one Alipay bind request and keeps its Call so that it can be cancelled.
 */
package unnamed

import com.garrilix.common.bean.BaseRequestModel
import com.zzxy.httplibrary.QdResponse
import retrofit2.Call

/**
 * Sends a successful Alipay auth to AliPay/userAuth, which binds the Alipay account to the user.
 * A bind finishes the presenter's page; a refusal or no answer goes to its toast. After cancel the
 * answer of the call under way reaches neither.
 */
class AuthReporter(private val presenter: AlipayAuthPresenter) : UserRepository() {
    private var call: Call<QdResponse<BaseRequestModel>>? = null

    fun report(userId: String?, alipayOpenId: String?, authCode: String?) {
        // Each report replaces the stored call, so cancel reaches only the latest request, and an
        // earlier request can still reach the presenter.
        call = bindAlipay(userId, alipayOpenId, authCode, presenter::finishPage, presenter::showToast)
    }

    fun cancel() {
        call?.cancel()
    }
}
