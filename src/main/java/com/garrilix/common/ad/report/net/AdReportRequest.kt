/*
 * Builds the form fields for one ad report and posts them asynchronously through the inherited
 * enqueueRequest, which delivers the outcome to the listener.
 */
package com.garrilix.common.ad.report.net

import android.text.TextUtils
import com.garrilix.common.network.NetworkParams
import com.zzxy.httplibrary.QdResponse
import com.zzxy.httplibrary.RetrofitManager
import java.util.TreeMap
import retrofit2.Call
import unnamed.UserRepository
import unnamed.UserRepository.ResultListener

class AdReportRequest : UserRepository() {
    /***
     * 广告分析上报
     * eventType  1：曝光，2：点击，3：完成
     * **/
    fun postReport(uid:String?, aid:String?, bigType:String?, smallType:String?,
                   eventType:String?, btnType:String?,
                   moduleType:String?, clickType:String?, ecpm:String, callback: ResultListener<Any?>) {

        // Optional fields are added only when non-empty, so the empty btnType and clickType that
        // adReport passes never appear; the map keeps its keys sorted.
        val params = TreeMap<String, String>()

        if (!TextUtils.isEmpty(uid)){
            params["uid"] = uid!!
        }
        if (!TextUtils.isEmpty(aid)){
            params["aid"] = aid!!
        }
        // big_type, small_type and event_type are required: a null here throws, while an empty
        // string is still sent.
        params["big_type"] = bigType!!
        params["small_type"] = smallType!!
        params["event_type"] = eventType!!
        if (!TextUtils.isEmpty(btnType)){
            params["btn_type"] = btnType!!
        }
        if (!TextUtils.isEmpty(moduleType)){
            params["module_type"] = moduleType!!
        }
        if (!TextUtils.isEmpty(clickType)){
            params["click_type"] = clickType!!
        }
        if (!TextUtils.isEmpty(ecpm)){
            params["ecpm"] = ecpm
        }

        // The signed, encrypted post data is a new map, which is the one sent.
        val request = RetrofitManager.getInstance().create(AdReportService::class.java)
        // makeHeader(true, false) supplies the value for the HEADER header declared on the
        // service.
        val call = request.postAdReport(NetworkParams.makeHeader(true, false), NetworkParams.getPostData(params)) as Call<QdResponse<Any>>
        enqueueRequest(call, callback)

    }
}
