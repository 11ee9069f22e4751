/*
 * Declares a Room database at schema version 1 for HomeCacheEntity, with Room generating the
 * HomeDao implementation.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.garrilix.mvvm.room.entity.HomeCacheEntity
import unnamed.HomeDao

@Database(
    entities = [HomeCacheEntity::class],
    version = 1,
    exportSchema = false
)
abstract class HomeDatabase: RoomDatabase() {
    abstract fun homeDao(): HomeDao
    private val daoLazy by lazy { homeDao() }
}
