/*
 * Declares a Room database at schema version 1 holding the TargetClockEntity table, with Room
 * generating the EntityBatchUpdateDao2 returned by targetClockDao.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.garrilix.mvvm.room.entity.TargetClockEntity
import unnamed.EntityBatchUpdateDao2

@Database(
    entities = [TargetClockEntity::class],
    version = 1,
    exportSchema = false
)
abstract class TargetClockDatabase: RoomDatabase() {
    abstract fun targetClockDao(): EntityBatchUpdateDao2
    private val daoLazy by lazy { targetClockDao() }
}
