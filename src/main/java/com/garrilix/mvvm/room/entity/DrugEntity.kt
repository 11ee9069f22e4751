/*
 * Room entity for one drug row: a name, its usage text and an integer dosage.
 */
package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 服药
 */
@Entity(tableName = "drug")
class DrugEntity {
  @PrimaryKey(autoGenerate = true)
  var id: Int = 0
  var name: String = ""
  var usage: String = ""
  var dosage: Int = 0
}
