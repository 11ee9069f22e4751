/*
 * Room DAO whose single update method writes any number of DrugEntity rows, matched by primary
 * key.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Update
import com.garrilix.mvvm.room.entity.DrugEntity

@Dao
interface DrugDao{

    @Update
    fun update(vararg allEntity: DrugEntity)
}
