/*
 * Fires a NetworkClient request and ignores both the result and any error. It creates one shared
 * client on the first call and reuses it on later calls.
 */
package unnamed

import com.garrilix.common.network.NetworkClient

object SilentRequestHelper {
    private var client: NetworkClient? = null

    @JvmStatic
    fun fetchSilently() {
        if (client == null) {
            client = NetworkClient()
        }
        client?.enqueue(object : NetworkClient.RequestCallback<Any?> {
            override fun onSuccess(ob: Any?, code: Int, msg: String?) {}
            override fun onServerError(serverError: Boolean, errCode: Int, errMsg: String?) {}
        })
    }
}
