/*
 * Declares a Room database at schema version 1 for WeightEntity, with Room generating the
 * EntityUpdateDao returned by weightDao.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.garrilix.mvvm.room.entity.WeightEntity
import unnamed.EntityUpdateDao

@Database(
    entities = [WeightEntity::class],
    version = 1,
    exportSchema = false
)
abstract class WeightDatabase: RoomDatabase() {
    abstract fun weightDao(): EntityUpdateDao
    private val daoLazy by lazy { weightDao() }
}
