/*
 * Gson model for the toolbox home sound list: a code and msg envelope wraps a result whose ylist
 * entries feed a multi-type list adapter. Every property has a default, so Kotlin adds a no-arg
 * constructor, and keys missing from the JSON keep those defaults.
 */
package com.garrilix.common.model.walk

import com.google.gson.annotations.SerializedName
import com.chad.library.adapter.base.entity.MultiItemEntity as MultiTypeItem

/**
 * 工具箱首页的声音集合model
 */
data class ToolMainMusicModel(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("result")
    var result: Result = Result()
) {
    data class Result(
        @SerializedName("ylist")
        var ylist: List<Ylist> = listOf()
    ) {
        /**
         * spanSize and itemType have no SerializedName, so Gson matches them only by their own
         * names; both default to 1.
         */
        data class Ylist(
            @SerializedName("level")
            var level: String = "",
            @SerializedName("mb3")
            var mb3: String = "",
            @SerializedName("mb3_img1")
            var mb3Img1: String = "",
            @SerializedName("mb3_img2")
            var mb3Img2: String = "",
            @SerializedName("mb3_txt1")
            var mb3Txt1: String = "",
            @SerializedName("mb3_txt2")
            var mb3Txt2: String = "",
            var spanSize: Int = 1,
            override var itemType: Int= 1
        ) : MultiTypeItem
    }
}
