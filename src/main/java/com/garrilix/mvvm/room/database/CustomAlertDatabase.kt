/*
 * Declares a Room database at schema version 1 for CustomAlertEntity rows, without schema export,
 * and Room implements customAlertDao.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.garrilix.mvvm.room.entity.CustomAlertEntity
import unnamed.CustomAlertDao

@Database(
    entities = [CustomAlertEntity::class],
    version = 1,
    exportSchema = false
)
abstract class CustomAlertDatabase: RoomDatabase() {
    abstract fun customAlertDao(): CustomAlertDao
    private val daoLazy by lazy { customAlertDao() }
}
