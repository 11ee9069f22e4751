/*
 * Room entity for one water row, an integer amount whose unit is stored as separate text.
 */
package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "water")
class WaterEntity {
  @PrimaryKey(autoGenerate = true)
  var id: Int = 0
  var timestamp: Long = 0L
  var amount: Int = 0
  var type: String = ""
  var remark: String = ""//备注
  var unit: String = ""//单位
  var extra: String = ""
}
