package unnamed

import androidx.room.Dao
import androidx.room.Update
import com.garrilix.mvvm.room.entity.BmiEntity

/**
*
*实体类批量更新dao
*/
@Dao
interface EntityBatchUpdateDao {
    // 批量更新
    @Update
    fun update(vararg users: BmiEntity)
}
