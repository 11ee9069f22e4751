/*
 * Builds what every request carries: a post body made of the caller's params plus the user's uid,
 * passed on to the inherited makePostData, and a JSON header with the app id, version and channel,
 * plus the token and device when asked. The channel is read once, on first use. The uid and token
 * are read from UserManager on every call, so a login change shows up in the next request.
 */
package com.garrilix.common.network

import android.os.Build
import org.json.JSONObject
import unnamed.ChannelHelper
import unnamed.UserManager
import java.util.TreeMap

/**
 * The common request parts: the signed, encrypted post data and the HEADER header.
 */
object NetworkParams : BaseParamsBuilder() {

    /** The APK's channel: read once, since it can't change while the app runs. */
    private val channel: String by lazy { ChannelHelper.getInstance().channel }

    /** The post data of a request whose only param is the user's uid. */
    @JvmStatic
    fun getPostData(): Map<String, String> = getPostData(TreeMap())

    /** The post data of params, with the user's uid added. */
    @JvmStatic
    fun getPostData(params: TreeMap<String, String>): Map<String, String> {
        // The caller's map is changed in place. It still holds the uid after this returns, and any
        // uid it already had is overwritten.
        params["uid"] = UserManager.getInstance().uid
        return makePostData(params)
    }

    /**
     * A JSON header with the app id and version, and the user's token and the device when asked. An
     * HTTP header is ASCII, so other characters (a Chinese name in the token) are written as JSON's
     * \u escapes.
     */
    @JvmStatic
    fun makeHeader(withToken: Boolean, withDevice: Boolean): String {
        val header = JSONObject()
        header.put("app_id", ApiKeys.APP_ID)
        header.put("version", ApiKeys.VERSION)
        header.put("channel", channel)
        if (withToken) {
            header.put("token", UserManager.getInstance().token)
        }
        if (withDevice) {
            header.put("device", Build.MODEL)
        }
        return header.toString().map { if (it.code < 128) it.toString() else "\\u%04x".format(it.code) }.joinToString("")
    }
}
