/*
 * Asks the server through NetworkClient whether the user is an rta target and serves as the
 * request's callback. On success it saves the flag into AppConfigManager.appConfig and then passes
 * the bean to the listener; on a server error the listener gets the message.
 */
package unnamed

import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.network.NetworkClient

class RtaTargetRequester(private val listener: RtaTargetCallback) : NetworkClient.RequestCallback<RtaIsTargetBean> {
    private val tag: String = RtaTargetRequester::class.java.simpleName
    private var network: NetworkClient = NetworkClient()

    fun requestRtaTarget() {
        network.request(this)
    }

    override fun onServerError(serverError: Boolean, errCode: Int, errMsg: String?) {
        // A null errMsg reaches the listener as the text "null".
        listener.onError("$errMsg")
        LogUtil.logError(tag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }

    override fun onSuccess(bean: RtaIsTargetBean, code: Int, msg: String?) {
        LogUtil.logError(tag, "status = $code msg = $msg")
        // The flag is written before onResult, so a listener that reads appConfig sees the new
        // value.
        AppConfigManager.appConfig.isIs_rta_target = bean.is_rta_target
        listener.onResult(bean)
    }
}
