/*
 * Declares a Room database at schema version 1 for LogEntity, with Room generating the EntityDao
 * implementation.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.garrilix.mvvm.room.entity.LogEntity
import unnamed.EntityDao

@Database(
    entities = [LogEntity::class],
    version = 1,
    exportSchema = false
)
abstract class LogDatabase: RoomDatabase() {
    abstract fun logDao(): EntityDao
    private val daoLazy by lazy { logDao() }
}
