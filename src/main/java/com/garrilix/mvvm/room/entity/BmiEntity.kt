/*
 * Room entity for the bmi table, one BMI value per row.
 */
package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * BMI指数实体类
 */
@Entity(tableName = "bmi")
class BmiEntity {
  /**
   * Left at 0, Room assigns the id on insert.
   */
  @PrimaryKey(autoGenerate = true)
  var id: Int = 0
  var timestamp: Long = 0L
  var bmi: Float = 0.0f
  var type: String = ""
}
