/*
 * Room DAO that updates existing log rows matched by primary key.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Update
import com.garrilix.mvvm.room.entity.LogEntity

@Dao
interface EntityDao {

    @Update
    fun update(vararg entities: LogEntity)

}
