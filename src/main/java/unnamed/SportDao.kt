/*
 * Room DAO for sport rows; getAll blocks, so Room refuses to run it on the main thread unless that
 * is allowed.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.garrilix.mvvm.room.entity.SportEntity

/**
 * The finished walks and runs; each insert gets a new id.
 */
@Dao
interface SportDao {

    @Insert
    fun insert(entity: SportEntity)

    @Query("SELECT * FROM sport")
    fun getAll(): List<SportEntity>
}
