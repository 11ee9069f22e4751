/*
 * Declares a Room database at schema version 1 for DrugEntity, with Room generating the DrugDao
 * implementation.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.garrilix.mvvm.room.entity.DrugEntity
import unnamed.DrugDao

@Database(
    entities = [DrugEntity::class],
    version = 1,
    exportSchema = false
)
abstract class DrugDatabase: RoomDatabase() {
    abstract fun drugDao(): DrugDao
    private val daoLazy by lazy { drugDao() }
}
