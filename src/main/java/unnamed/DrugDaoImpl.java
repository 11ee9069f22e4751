/*
 * Updates rows of the drug table from DrugEntity objects. Each entity's fields are bound to a
 * prepared UPDATE statement, and all the updates of one call run in a single transaction.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrilix.mvvm.room.entity.DrugEntity;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the drug table. The stored adapter updates rows.
 */
public final class DrugDaoImpl implements DrugDao {
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<DrugEntity> __updateAdapterOfDrugEntity;

  public DrugDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    new EntityInsertionAdapter<DrugEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `drug` (`id`,`name`,`usage`,`dosage`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DrugEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getUsage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUsage());
        }
        stmt.bindLong(4, value.getDosage());
      }
    };
    // Parameter 5 repeats the id for the WHERE clause, so a row is matched by the entity's id and
    // its id column is rewritten with the same value. A null name or usage is stored as SQL NULL.
    this.__updateAdapterOfDrugEntity = new EntityDeletionOrUpdateAdapter<DrugEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `drug` SET `id` = ?,`name` = ?,`usage` = ?,`dosage` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DrugEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getUsage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUsage());
        }
        stmt.bindLong(4, value.getDosage());
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public void update(final DrugEntity... entity) {
    // Throws if the caller is inside a suspending transaction, before this blocking transaction is
    // opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDrugEntity.handleMultiple(entity);
      // Reached only if every row update succeeded. If handleMultiple throws, for instance on an
      // OR ABORT conflict, endTransaction rolls back every row of the call.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list because the drug table needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
