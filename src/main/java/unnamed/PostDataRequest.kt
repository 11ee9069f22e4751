/*
 * Sends the data from NetworkParams.getPostData to ReportApi.postReport with a header from
 * makeHeader, then hands the call and the callback to the inherited request method.
 */
package unnamed

import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.NetworkParams
import com.zzxy.httplibrary.RetrofitManager

//数据上报接口
class PostDataRequest : NetworkClient() {

    //数据上报接口
    fun requestPostData(callback: NetworkClient.RequestCallback<Any>) {
        val params = NetworkParams.getPostData()
        val request: ReportApi = RetrofitManager.getInstance().create(ReportApi::class.java)
        val header: String = NetworkParams.makeHeader(true, false)
        val postReport = request.postReport(header, params)
        request(postReport, callback)
    }
}
