/*
 * Declares a Room database at schema version 1 for WaterClockEntity, with Room generating the
 * EntityUpdateDao2 returned by waterClockDao.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.garrilix.mvvm.room.entity.WaterClockEntity
import unnamed.EntityUpdateDao2

@Database(
    entities = [WaterClockEntity::class],
    version = 1,
    exportSchema = false
)
abstract class WaterClockDatabase: RoomDatabase() {
    abstract fun waterClockDao(): EntityUpdateDao2
    private val daoLazy by lazy { waterClockDao() }
}
