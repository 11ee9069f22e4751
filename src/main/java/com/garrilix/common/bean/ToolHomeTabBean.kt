package com.garrilix.common.bean

/**
 * 首页顶部标题
 */
data class ToolHomeTabBean(var position:Int,var isSelected : Boolean? = true)
