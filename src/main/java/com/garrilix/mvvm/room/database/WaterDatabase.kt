/*
 * Declares a Room database at schema version 1 for WaterEntity, with Room generating the
 * EntityDao3 implementation.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.garrilix.mvvm.room.entity.WaterEntity
import unnamed.EntityDao3

@Database(
    entities = [WaterEntity::class],
    version = 1,
    exportSchema = false
)
abstract class WaterDatabase: RoomDatabase() {
    abstract fun waterDao(): EntityDao3
    private val daoLazy by lazy { waterDao() }
}
