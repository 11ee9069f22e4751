package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

/**
 *排行榜实体数据
 */
data class MainLeaderboard(
    var sort: String = "",
    var uid: String = "",
    @SerializedName("bu_shu")
    var buShu: String = "",

)
