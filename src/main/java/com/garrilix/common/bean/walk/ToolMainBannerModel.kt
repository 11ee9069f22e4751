/*
 * Response model mapped by Gson for the tool tab banner, where code and msg wrap a result that
 * holds a list of banner entries, each with a page URL and an image URL.
 */
package com.garrilix.common.bean.walk

import com.google.gson.annotations.SerializedName

/**
 * 工具Tab banner的模型
 */
data class ToolMainBannerModel(
    @SerializedName("code")
    var  code: Int = 0,  //code码
    @SerializedName("msg")
    var  msg: String = "",  //提示
    @SerializedName("result")
    var  result: Result = Result(),
) {
    //返回数据对象
    data class Result(
        @SerializedName("l_list")
        var  lList: List<L> = listOf(),
    ) {
        /**
         * Every property has a default, so L() can be built with no arguments and gets blank
         * htmlUrl and imgUrl.
         */
        data class L(
            @SerializedName("html_url")
            var  htmlUrl: String = "",  //html url
            @SerializedName("img_url")
            var  imgUrl: String = "",  //img url
        )
    }
}
