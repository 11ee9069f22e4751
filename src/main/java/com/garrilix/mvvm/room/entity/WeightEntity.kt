/*
 * Room entity for one weight row: a timestamped weight stored as an integer.
 */
package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "weight")
class WeightEntity {
  @PrimaryKey(autoGenerate = true)
  var id: Int = 0
  var timestamp: Long = 0L
  var weight: Int = 0
  var type: String = ""
}
