/*
 * Room entity for one task row.
 */
package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import unnamed.ObjectListConverter

@Entity(tableName = "task")
class TaskEntity {
  @PrimaryKey(autoGenerate = true)
  var id: Int = 0
  var timestamp: Long = 0L
  var status: Int = 0
  var progress: Int = 0
  var title: String = ""
  var content: String = ""
  /**
   * Room cannot store a list column by itself, so ObjectListConverter turns items into a stored
   * value and back.
   */
  @TypeConverters(ObjectListConverter::class)
  var items: MutableList<Any> = mutableListOf()
}
