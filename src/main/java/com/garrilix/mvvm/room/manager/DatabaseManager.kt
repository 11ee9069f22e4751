/*
 * Holds one Room database per feature, each built on first access by the shared open helper. That
 * helper uses the application context from AppConfig.instance. Kotlin's lazy is synchronized by
 * default, so concurrent first reads still build only one instance per database.
 */
package com.garrilix.mvvm.room.manager

import androidx.room.Room
import androidx.room.RoomDatabase
import com.garrilix.common.app.AppConfig
import com.garrilix.mvvm.room.database.BmiDatabase
import com.garrilix.mvvm.room.database.CustomAlertDatabase
import com.garrilix.mvvm.room.database.DrugDatabase
import com.garrilix.mvvm.room.database.HomeDatabase
import com.garrilix.mvvm.room.database.LogDatabase
import com.garrilix.mvvm.room.database.SportDatabase
import com.garrilix.mvvm.room.database.TargetClockDatabase
import com.garrilix.mvvm.room.database.TaskDatabase
import com.garrilix.mvvm.room.database.WaterClockDatabase
import com.garrilix.mvvm.room.database.WaterDatabase
import com.garrilix.mvvm.room.database.WeightDatabase

/** The app's databases, each opened on first use. */
object DatabaseManager {
    /**
     * Each property opens its own file name; a new database needs a name not used here.
     */
    val database: SportDatabase by lazy { open(SportDatabase::class.java, "sport.db") }
    val bmiDatabase: BmiDatabase by lazy { open(BmiDatabase::class.java, "bmi.db") }
    val customAlertDatabase: CustomAlertDatabase by lazy { open(CustomAlertDatabase::class.java, "custom_alert.db") }
    val drugDatabase: DrugDatabase by lazy { open(DrugDatabase::class.java, "drug.db") }
    val homeDatabase: HomeDatabase by lazy { open(HomeDatabase::class.java, "home.db") }
    val logDatabase: LogDatabase by lazy { open(LogDatabase::class.java, "log.db") }
    val targetClockDatabase: TargetClockDatabase by lazy { open(TargetClockDatabase::class.java, "target_clock.db") }
    val taskDatabase: TaskDatabase by lazy { open(TaskDatabase::class.java, "task.db") }
    val waterClockDatabase: WaterClockDatabase by lazy { open(WaterClockDatabase::class.java, "water_clock.db") }
    val waterDatabase: WaterDatabase by lazy { open(WaterDatabase::class.java, "water.db") }
    val weightDatabase: WeightDatabase by lazy { open(WeightDatabase::class.java, "weight.db") }

    /**
     * Reads AppConfig.instance at the first use of each property, not when the object loads.
     * fallbackToDestructiveMigration makes a version change with no migration recreate the
     * database, dropping its rows, instead of failing.
     */
    private fun <T : RoomDatabase> open(type: Class<T>, name: String): T =
        Room.databaseBuilder(AppConfig.instance, type, name)
            .fallbackToDestructiveMigration()
            .build()
}
