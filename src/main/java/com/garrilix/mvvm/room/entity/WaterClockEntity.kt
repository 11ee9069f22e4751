/*
 * Room entity for one water_clock reminder, with its time, type and remark kept as strings.
 */
package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 喝水闹钟数据实体
 */
@Entity(tableName = "water_clock")
class WaterClockEntity {
  @PrimaryKey(autoGenerate = true)
  var id: Int = 0
  var timestamp: Long = 0L
  var type: String = ""
  var time: String = ""
  var remark: String = ""
}
