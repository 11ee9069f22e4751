package com.garrilix.common.model.walk

/**
 * 步数banner显示的model
 */
data class ToolMainStepMoreModel(
    var icon: Int = 0,
    var titel: String = ""
)
