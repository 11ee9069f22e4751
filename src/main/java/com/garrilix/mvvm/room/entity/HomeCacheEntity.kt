/*
 * Room entity for the home_cache table, holding one timestamped content string per row.
 */
package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 首页数据缓存
 */
@Entity(tableName = "home_cache")
class HomeCacheEntity {
  @PrimaryKey(autoGenerate = true)
  var id: Int = 0
  var timestamp: Long = 0L
  var content: String = ""
}
