/*
 * Room data-access implementation that writes changed WaterEntity rows back to the `water` table.
 * The constructor prepares an update adapter that binds seven columns plus the id used in the
 * WHERE clause. update runs that adapter over all given entities in one transaction, so the batch
 * succeeds or fails together.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrilix.mvvm.room.entity.WaterEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class WaterDaoImpl implements EntityDao3 {
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<WaterEntity> __updateAdapterOfChatRoomEntity;

  public WaterDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    new EntityInsertionAdapter<WaterEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `water` (`id`,`timestamp`,`type`,`unit`,`extra`,`remark`,`amount`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WaterEntity value) {
        // Binding positions follow the column list. Reordering either side breaks the mapping.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTimestamp());
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUnit());
        }
        if (value.getExtra() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExtra());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRemark());
        }
        stmt.bindLong(7, value.getAmount());
      }
    };
    // Parameters 1–7 fill the SET list in column order, and parameter 8 repeats the id for the
    // WHERE clause. An entity with id 9 rewrites the row with id 9 and keeps id 9. If no row
    // matches, nothing changes and no error is raised.
    this.__updateAdapterOfChatRoomEntity = new EntityDeletionOrUpdateAdapter<WaterEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw out of handleMultiple. That skips
        // setTransactionSuccessful in update, so the whole batch rolls back.
        return "UPDATE OR ABORT `water` SET `id` = ?,`timestamp` = ?,`type` = ?,`unit` = ?,`extra` = ?,`remark` = ?,`amount` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WaterEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTimestamp());
        // type, unit, extra and remark may be null, so each is bound as SQL NULL rather than
        // passed to bindString.
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUnit());
        }
        if (value.getExtra() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExtra());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRemark());
        }
        stmt.bindLong(7, value.getAmount());
        // The id is bound a second time for the WHERE clause.
        stmt.bindLong(8, value.getId());
      }
    };
  }

  /**
   * No type converters are needed, since every column binds as a long or a string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void update(final WaterEntity... chatEntity) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Begin, work, mark successful, then end in finally. If any entity's update throws,
    // endTransaction runs without the success mark and discards every row changed in this call.
    __db.beginTransaction();
    try {
      __updateAdapterOfChatRoomEntity.handleMultiple(chatEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
