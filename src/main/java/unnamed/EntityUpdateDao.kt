/*
 * Room DAO that updates one or more WeightEntity rows, matching them by primary key.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Update
import com.garrilix.mvvm.room.entity.WeightEntity

@Dao
interface EntityUpdateDao {
    @Update
    fun update(vararg users: WeightEntity)
}
