/*
 * Room entity for one log row; the read and synced flags both start false.
 */
package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "log")
class LogEntity {
  @PrimaryKey(autoGenerate = true)
  var id: Int = 0
  var timestamp: Long = 0L
  var level: Int = 0
  var type: String = ""
  var isRead: Boolean = false
  var isSynced: Boolean = false
}
