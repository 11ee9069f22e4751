package com.garrilix.common.bean.walk

import com.google.gson.annotations.SerializedName

/**
 * 说明 ： 步数趋势
 *
 */
data class ToolStepTrendModel(
    @SerializedName("stepNum")
    var stepNum: Int = 0,
    @SerializedName("date")
    var date: String = "",
    @SerializedName("week")
    var week: String = ""
)
