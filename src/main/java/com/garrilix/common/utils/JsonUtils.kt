/*
 * Converts between JSON and objects with Gson, returning null or an empty string instead of
 * failing on bad input.
 */
package com.garrilix.common.utils

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

object JsonUtils {

    private var gson: Gson = Gson()

    @JvmStatic
    fun <T> fromJson(str: String, type: Class<T>): T? {
        val gson = Gson()
        try {
            return gson.fromJson<T>(str, type)
        } catch (e: JsonSyntaxException) {
            Log.e("JsonUtils", "e:$e")
        }
        return null
    }

    @JvmStatic
    fun toJson(any: Any?): String {
        var json = ""
        if (any != null) {
            json = gson.toJson(any)
        }
        return json
    }
}
