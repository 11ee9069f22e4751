/*
 * Serializable Room entity for one alarm row in the customAlert table.
 */
package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * 自定义闹钟
 */
@Entity(tableName = "customAlert")
data class CustomAlertEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var title: String = "",//标题
    var alertTime: String = "",//闹铃时间
    var convertSecond: Long = 0,//转换时间戳
    var alertSwitch: Int = 0,//闹钟开关
    var repeatDays: String = "永不",//重复
    var repeatDayNumbers: String = "",
    var eventId: Long = -1L//事件id
) : Serializable {

    /**
     * Room ignores this no-argument constructor; it fills every field with its default value.
     */
    @Ignore
    constructor() : this(0)
}
