/*
 * Room DAO that updates WaterClockEntity rows matched by primary key and returns nothing.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Update
import com.garrilix.mvvm.room.entity.WaterClockEntity

@Dao
interface EntityUpdateDao2 {
    @Update
    fun update(vararg entity: WaterClockEntity)
}
