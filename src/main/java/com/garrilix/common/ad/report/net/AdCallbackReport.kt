/*
 * Reports ad events for the current user to the server. reportAd turns an ATAdInfo into a slot id,
 * show id, ecpm and network name. It skips a show event whose show id repeats the last one seen
 * for that ad type and hands the rest to adReport, which posts through a lazily created
 * AdReportRequest. A successful response carries app_open_screen_switch, which is written into the
 * app config. The last show id per ad type lives in this singleton's fields and persists across
 * calls.
 */
package com.garrilix.common.ad.report.net

import android.util.Log
import com.anythink.core.api.ATAdInfo
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.garrilix.common.ad.report.constans.AdType
import org.json.JSONObject
import unnamed.AppConfigManager
import unnamed.LogUtil
import unnamed.UserManager
import unnamed.UserRepository.ResultListener

object AdCallbackReport {

    private val TAG = "JLAd-AdCallbackReport"

    private val gsonLazy: Gson by lazy {
        GsonBuilder().create()
    }

    private val reportRequestLazy: AdReportRequest by lazy {
        AdReportRequest()
    }


    /**
     * Last show id recorded per ad type; only isDuplicateRequest reads or replaces these.
     */
    private var splashRequestId = ""
    private var rewardRequestId = ""
    private var interFullRequestId = ""
    private var feedRequestId = ""

    fun adReport(slotId: String, adnName: String, adTypeStr: String, adEventStr: String, ecpm: String,
                  sceneStr: String, requestId: String) {
        Log.d(TAG, "adReport() called with: slotId = $slotId, adnName = $adnName, adTypeStr = $adTypeStr, adEventStr = $adEventStr, ecpm = $ecpm, sceneStr = $sceneStr, requestId = $requestId")
        UserManager.getInstance().uid.let {
            // Arguments map to postReport as aid=slotId, bigType=adnName, smallType=ad type name,
            // eventType=flag and moduleType=scene; the btn and click types are passed empty, so
            // postReport drops them.
            reportRequest.postReport(it, slotId ,adnName, adTypeStr, adEventStr, "", sceneStr, "", ecpm , object : ResultListener<Any?> {
                override fun onSuccess(result: Any?, status: Int, msg: String?) {
                    Log.d(TAG, "上报成功onSuccess() called with: data = $result, status = ${status}, msg = $msg")
                    LogUtil.logDebug(TAG, "report success result data=${gson.toJson(result)}")
                    // The response is re-serialized to JSON and read as an object; a missing key
                    // yields false, which still overwrites the stored switch.
                    val app_open_screen_switch = JSONObject(gson.toJson(result)).optBoolean("app_open_screen_switch", false)
                    AppConfigManager.appConfig.setApp_open_screen_switch(app_open_screen_switch)
                }

                override fun onFailure(result: Boolean, status: Int, msg: String?) {

                }
            })
        }
    }

    private val gson: Gson
        get() = gsonLazy

    val reportRequest: AdReportRequest
        get() = reportRequestLazy

    fun isDuplicateRequest(adType: AdType, requestId : String ,eventStr: String) : Boolean{
        // only show events are deduplicated
        if (eventStr != "1") {
            return false
        }

        // Only the previous id per type is remembered: SHOW with a, then a again returns true;
        // then b returns false and stores b, after which a counts as new again.
        when(adType) {
            AdType.SPLASH -> {
                if (requestId == splashRequestId) {
                    return true
                } else {
                    splashRequestId = requestId
                }
            }
            AdType.REWARD -> {
                if (requestId == rewardRequestId) {
                    return true
                } else {
                    rewardRequestId = requestId
                }
            }
            AdType.INTERFULL -> {
                if (requestId == interFullRequestId) {
                    return true
                } else {
                    interFullRequestId = requestId
                }
            }
            AdType.FEED -> {
                if (requestId == feedRequestId) {
                    return true
                } else {
                    feedRequestId = requestId
                }
            }
        }
        return false
    }

    fun reportAd(ad: ATAdInfo, adType: AdType, adEvent: AdEvent, sceneStr: String) {
        val slotId = ad.networkPlacementId?: ""
        val requestId = ad.showId?: ""
        // publisherRevenue is scaled by 100,000; a revenue of 0.5 gives "50000.0".
        val ecpm = (ad.publisherRevenue * 100 * 1000).toString()
        val adnName = firmName(ad.networkFirmId)
        val duplicate = isDuplicateRequest(adType, requestId, adEvent.flag)

        if (!duplicate) {
            adReport(slotId, adnName, adType.adTypeName, adEvent.flag, ecpm, sceneStr, requestId)
        }
    }

    /**
     * 自定义数字转平台名称
     * @param firmId
     */
    private fun firmName(firmId: Int): String {
        // Unknown firm ids map to an empty network name.
        return when (firmId) {
            15 -> "穿山甲"
            22 -> "百度"
            50 -> "穿山甲"
            28 -> "快手"
            29 -> "sigmob"
            8 -> "广点通"
            else -> ""
        }
    }


}
