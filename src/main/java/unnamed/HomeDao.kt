/*
 * Room DAO for home_cache that inserts one entity and reads back every row.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.garrilix.mvvm.room.entity.HomeCacheEntity

@Dao
interface HomeDao {

    @Insert
    fun insert(entity: HomeCacheEntity)

    @Query("SELECT * FROM home_cache")
    fun getAll(): List<HomeCacheEntity>
}
