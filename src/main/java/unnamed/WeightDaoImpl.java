/*
 * Room data-access implementation that updates rows of the weight table from WeightEntity objects.
 * It binds id, timestamp, type and weight into a prepared UPDATE and runs a whole batch inside one
 * transaction on the given database.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrilix.mvvm.room.entity.WeightEntity;

import java.util.Collections;
import java.util.List;

public final class WeightDaoImpl implements EntityUpdateDao {
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<WeightEntity> __updateAdapterOfWeightEntity;

  public WeightDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    new EntityInsertionAdapter<WeightEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `weight` (`id`,`timestamp`,`type`,`weight`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WeightEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTimestamp());
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        stmt.bindLong(4, value.getWeight());
      }
    };
    // The row is matched by the entity's id, bound both as the new id (1) and in the WHERE clause
    // (5); a null type is bound as SQL NULL, and OR ABORT aborts the statement on a constraint
    // failure.
    this.__updateAdapterOfWeightEntity = new EntityDeletionOrUpdateAdapter<WeightEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `weight` SET `id` = ?,`timestamp` = ?,`type` = ?,`weight` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WeightEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTimestamp());
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        stmt.bindLong(4, value.getWeight());
        stmt.bindLong(5, value.getId());
      }
    };
  }

  /**
   * This table needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void update(WeightEntity... weights) {
    // Each entity is updated in turn. The batch commits only if setTransactionSuccessful is
    // reached, so an exception from any entity leaves endTransaction to roll back the whole batch.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfWeightEntity.handleMultiple(weights);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
