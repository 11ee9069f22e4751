/*
 * Room DAO for task rows: inserts one entity and reads the whole table.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.garrilix.mvvm.room.entity.TaskEntity

@Dao
interface TaskDao {

    @Insert
    fun insert(entity: TaskEntity)

    @Query("SELECT * FROM task")
    fun getAll(): List<TaskEntity>
}
