/*
 * Room DAO that updates TargetClockEntity rows matched by primary key, replaces on conflict and
 * returns how many rows changed.
 */
package unnamed

import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Update
import com.garrilix.mvvm.room.entity.TargetClockEntity

@Dao
interface EntityBatchUpdateDao2 {

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(vararg entity: TargetClockEntity): Int
}
