/*
 * Holds a Gson-parsed response of code, msg and a nested result. Every property has a default, so
 * keys missing from the JSON keep zero or empty values.
 */
package com.garrilix.common.bean.walk

import com.google.gson.annotations.SerializedName

/**
 * 说明 ： 实体
 *
 */
data class ToolMainUserMoreModel(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("result")
    var result: Result = Result()
) {

    /**
     * aboutList is typed List<About?>, so its entries can be null and readers must skip them.
     */
    data class Result (
        @SerializedName("aboutList")
        var aboutList: List<About?> = listOf(),
        @SerializedName("is_vivo")
        var isVivo: Int = 0,
        @SerializedName("user_img")
        var userImg: String = ""
    ) {
        /**
         * Each entry carries three strings, icon, text and url, each defaulting to empty.
         */
        data class About (
            @SerializedName("icon")
            var icon: String = "",
            @SerializedName("text")
            var text: String = "",
            @SerializedName("url")
            var url: String = ""
        )
    }
}
