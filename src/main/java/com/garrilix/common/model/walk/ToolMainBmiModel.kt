package com.garrilix.common.model.walk

import com.google.gson.annotations.SerializedName
import com.chad.library.adapter.base.entity.MultiItemEntity as MultiTypeItem

/**
 * BMI记录model
 */
data class ToolMainBmiModel(
    @SerializedName("date")
    var date: Long = 0,
    @SerializedName("weightNum")
    var weightNum: String = "",
    @SerializedName("bmi")
    var bmiNum: Float = 0f,
    override var itemType:Int = 1
): MultiTypeItem
