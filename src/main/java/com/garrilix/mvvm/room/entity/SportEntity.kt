/*
 * Room entity for one sport session; Room uses the empty primary constructor, other code the
 * secondary one.
 */
package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * 运动实体类
 */
@Entity(tableName = "sport")
class SportEntity() {
  @PrimaryKey(autoGenerate = true)
  var id: Int = 0
  var sportType: Int = 0
  var startTime: Long = 0L
  var duration: Long = 0L
  var keepTime: String = ""
  var kilometre: String = ""
  var calories: String = ""

  @Ignore
  constructor(sportType: Int, duration: Long, keepTime: String, kilometre: String, calories: String) : this() {
    // startTime is the construction time in epoch milliseconds, not a value the caller passes.
    this.startTime = System.currentTimeMillis()
    this.sportType = sportType
    this.duration = duration
    this.keepTime = keepTime
    this.kilometre = kilometre
    this.calories = calories
  }
}
