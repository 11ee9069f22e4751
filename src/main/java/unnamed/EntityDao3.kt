/*
 * Room DAO that writes one or more changed WaterEntity rows back to their table.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Update
import com.garrilix.mvvm.room.entity.WaterEntity

@Dao
interface EntityDao3 {

    @Update
    fun update(vararg ruffLeNoteEntity: WaterEntity)
}
