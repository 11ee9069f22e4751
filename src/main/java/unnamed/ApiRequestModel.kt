/*
 * Builds the settings module's requests on ApiService and queues them through UserRepository's
 * enqueueRequest, which hands each answer to the given listener.
 */
package unnamed

import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.network.NetworkParams
import com.zzxy.httplibrary.RetrofitManager
import java.util.TreeMap

/** The settings module's requests (ApiService). */
class ApiRequestModel : UserRepository() {
    private val api = RetrofitManager.getInstance().create(ApiService::class.java)
    /**
     * This is a getter, so the header is built again for every request instead of once.
     */
    private val header get() = NetworkParams.makeHeader(true, false)

    /** Users/clearUser */
    fun getList(listener: ResultListener<in Any>) = clearUser(listener)

    /** Index/appUpdate for the installed version code and the platform type. */
    fun getWithParams(versionCode: String, type: String, listener: ResultListener<in UpdateInfoBean>) {
        // TreeMap sorts its keys, so getPostData receives type before versionCode whatever order
        // they are written in here.
        val params = TreeMap(mapOf("versionCode" to versionCode, "type" to type))
        enqueueRequest(api.checkAppUpdate(header, NetworkParams.getPostData(params).toMutableMap()), listener)
    }

    /** DspTool/commonCenterMyTool: the mine page. */
    fun postData(listener: ResultListener<in SettingItems>) {
        enqueueRequest(api.fetchMyTools(header, NetworkParams.getPostData().toMutableMap()), listener)
    }
}
