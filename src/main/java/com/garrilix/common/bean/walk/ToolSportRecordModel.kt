package com.garrilix.common.bean.walk

import com.chad.library.adapter.base.entity.MultiItemEntity as MultiTypeItem

/**
 * 说明 ： 运动记录实体
 *
 */
data class ToolSportRecordModel(
    var sportType: Int = 0,//运动类型
    var seconds: Long = 0,//持续时长（秒）
    var keepTime: String = "",//持续时长
    var kilometre: String = "0.00",//公里
    var calories: String = "0",//卡路里
    var date: Long = 0,
    var isNeedRadius: Boolean = false,
    override var itemType: Int = 1
) : MultiTypeItem
