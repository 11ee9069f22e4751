/*
 * Posts a desktop component record. It builds post data for the given type, creates the Retrofit
 * API, sends it with a header from makeHeader, and hands the call and the optional callback to the
 * inherited request.
 */
package unnamed

import com.garrilix.common.network.NetworkParams.makeHeader
import com.garrilix.common.network.NetworkClient
import com.zzxy.httplibrary.RetrofitManager

class ApiRepository : NetworkClient() {

    fun requestByType(
        type: String,
        callback: NetworkClient.RequestCallback<Any>? = null
    ) {
        val postFix = PostParamsBuilder.buildPostData(type)
        val networkApi = RetrofitManager.getInstance().create(DesktopComponentApi::class.java)
        val wanAndroidData = networkApi.recordDesktopComponent(makeHeader(false, false), postFix)
        request(wanAndroidData, callback)
    }
}
