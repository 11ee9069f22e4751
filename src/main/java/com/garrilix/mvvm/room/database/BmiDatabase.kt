/*
 * Declares a Room database at schema version 1 holding the BmiEntity table, with Room generating
 * the bmiDao implementation.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.garrilix.mvvm.room.entity.BmiEntity
import unnamed.EntityBatchUpdateDao

@Database(
    entities = [BmiEntity::class],
    version = 1,
    exportSchema = false
)
abstract class BmiDatabase: RoomDatabase() {
    abstract fun bmiDao(): EntityBatchUpdateDao
    private val daoLazy by lazy { bmiDao() }
}
