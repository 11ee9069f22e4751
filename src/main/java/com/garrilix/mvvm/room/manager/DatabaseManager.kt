package com.garrilix.mvvm.room.manager

import androidx.room.Room
import com.garrilix.common.app.AppConfig
import com.garrilix.mvvm.room.database.SportDatabase

/** The app's sport database, opened on first use. */
object DatabaseManager {
    val database: SportDatabase by lazy {
        Room.databaseBuilder(AppConfig.instance, SportDatabase::class.java, "sport.db")
            .fallbackToDestructiveMigration()
            .build()
    }
}
