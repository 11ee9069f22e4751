package com.garrilix.common.model.walk

/**
 * 血型界面的搜索结果model
 */
data class ToolBloodResultModel(
    var appear: String = "", //搜索可能性较大结果
    var impossible: String = "" //搜索可能性较小结果
)
