/*
 * Declares a Room database at schema version 1 for TaskEntity, with Room generating the TaskDao
 * implementation.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.garrilix.mvvm.room.entity.TaskEntity
import unnamed.TaskDao

@Database(
    entities = [TaskEntity::class],
    version = 1,
    exportSchema = false
)
abstract class TaskDatabase: RoomDatabase() {
    abstract fun taskDao(): TaskDao
    private val daoLazy by lazy { taskDao() }
}
