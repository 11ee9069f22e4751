/*
 * A record of one sport session: type, duration, distance, calories and date, usable as an item in
 * a multi-type list adapter.
 */
package com.garrilix.common.model.walk

import com.chad.library.adapter.base.entity.MultiItemEntity as MultiTypeItem

/**
 * itemType defaults to 1; the adapter picks the row layout from it.
 */
data class ToolSportRecordModel(
    var sportType:Int = 0,
    var seconds:Long = 0,
    var keepTime:String = "",
    var kilometre:String = "0.00",
    var calories:String = "0",
    var date:Long= 0L,
    var isNeedRadius:Boolean = false,
    override var itemType: Int = 1
) : MultiTypeItem
