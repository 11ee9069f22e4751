/*
 * Maps a JSON response through Gson into best-history entries, a history list, a default tap
 * string and a totals block. Every field has a default, so the class gets a no-argument
 * constructor and JSON keys that are absent keep their empty or zero values.
 */
package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

data class HomeAnalyse(
    @SerializedName("best_history")
    var bestHistory: List<BestHistory> = listOf(),
    @SerializedName("history")
    var history: List<History> = listOf(),
    @SerializedName("time_default_tap")
    var timeDefaultTap: String = "",
    @SerializedName("total")
    var total: Total = Total()
) {
    /**
     * The JSON key "val" is held here as text.
     */
    data class BestHistory(
        @SerializedName("date")
        var date: String = "",
        @SerializedName("title")
        var title: String = "",
        @SerializedName("icon")
        var icon: String = "",
        @SerializedName("val")
        var valX: String = "",
    )

    /**
     * Here "val" parses to a Float, so it must be numeric.
     */
    data class History(
        @SerializedName("date")
        var date: String = "",
        @SerializedName("tips")
        var tips: String = "",
        @SerializedName("title")
        var title: String = "",
        @SerializedName("val")
        var valX: Float = 0f
    )

    /**
     * All totals stay strings, exactly as sent.
     */
    data class Total(
        @SerializedName("all_time")
        var allTime: String = "",
        @SerializedName("ka")
        var ka: String = "",
        @SerializedName("len")
        var len: String = "",
        @SerializedName("pace")
        var pace: String = "",
    )
}
