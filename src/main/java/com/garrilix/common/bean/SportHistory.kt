/*
 * Sport record model: history entries of date, value and icon, plus totals.
 */
package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

data class SportHistory(
    var history: List<History> = emptyList(),
    var total: Total = Total()
) {
    data class History(
        var date: String = "",
        @SerializedName("val")
        var valX: String = "",
        var icon: String = ""
    )

    data class Total(
        var len: Double = 0.0,
        var num: String = "",
        var ka: String = "",
    )
}
