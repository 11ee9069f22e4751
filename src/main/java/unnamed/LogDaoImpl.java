/*
 * Room data-access implementation that writes changed LogEntity rows back to the `log` table. The
 * constructor prepares an update adapter that binds six columns plus the id for the WHERE clause.
 * update runs that adapter over every given entity inside one transaction.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrilix.mvvm.room.entity.LogEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class LogDaoImpl implements EntityDao {
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<LogEntity> __updateAdapterOfSavingEntity;

  public LogDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    new EntityInsertionAdapter<LogEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `log` (`id`,`timestamp`,`type`,`level`,`isSynced`,`isRead`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTimestamp());
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        // Booleans are stored as 1 or 0.
        stmt.bindLong(4, value.getLevel());
        final int _tmp;
        _tmp = value.isSynced() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isRead() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    // Parameters 1–6 fill the SET list in column order and parameter 7 fills the WHERE id. An
    // entity with id 5 rewrites the row with id 5. If no row has that id, nothing changes.
    this.__updateAdapterOfSavingEntity = new EntityDeletionOrUpdateAdapter<LogEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw, which stops the surrounding transaction
        // from being marked successful.
        return "UPDATE OR ABORT `log` SET `id` = ?,`timestamp` = ?,`type` = ?,`level` = ?,`isSynced` = ?,`isRead` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTimestamp());
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        stmt.bindLong(4, value.getLevel());
        final int _tmp;
        _tmp = value.isSynced() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isRead() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        stmt.bindLong(7, value.getId());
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
  public void update(final LogEntity... savingEntity) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // If any row's update throws, setTransactionSuccessful is skipped and endTransaction in the
    // finally block rolls back every row.
    __db.beginTransaction();
    try {
      __updateAdapterOfSavingEntity.handleMultiple(savingEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

}
