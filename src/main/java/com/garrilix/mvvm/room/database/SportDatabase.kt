/*
 * Declares a Room database at schema version 2 for SportEntity. getSportDao returns one lazily
 * created SportDao and reuses it on later calls.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.garrilix.mvvm.room.entity.SportEntity
import unnamed.SportDao

@Database(
    entities = [SportEntity::class],
    version = 2,
    exportSchema = false
)
abstract class SportDatabase: RoomDatabase() {
    abstract fun sportDao(): SportDao

    private val daoLazy by lazy { sportDao() }

    fun getSportDao(): SportDao = daoLazy
}
