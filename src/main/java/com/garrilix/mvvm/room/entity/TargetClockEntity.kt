/*
 * Room entity for one target_clock alarm, which keeps its time of day as separate hour and minute
 * fields beside startTime and endTime.
 */
package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 目标闹钟数据实体
 */
@Entity(tableName = "target_clock")
class TargetClockEntity {
  @PrimaryKey(autoGenerate = true)
  var id: Int = 0
  var startTime: Long = 0L
  var endTime: Long = 0L
  var note: String = ""
  var label: String = ""
  var repeatCount: Int = 0
  var vibrate: Boolean = false
  var enabled: Boolean = false
  var hour: Int = 0
  var minute: Int = 0
}
