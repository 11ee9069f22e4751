/*
 * Room DAO for the customAlert table, with plain inserts and a read of every row.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.garrilix.mvvm.room.entity.CustomAlertEntity

@Dao
interface CustomAlertDao {

    @Insert
    fun insert(entity: CustomAlertEntity)

    @Query("SELECT * FROM customAlert")
    fun getAll(): List<CustomAlertEntity>
}
