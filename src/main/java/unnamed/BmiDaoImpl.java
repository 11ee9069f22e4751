/*
 * Writes BmiEntity rows to the `bmi` table through Room, updating a batch of entities inside one
 * transaction. The constructor builds statement adapters whose bind methods copy an entity's id,
 * timestamp, type and bmi into the SQL placeholders in column order. update passes its array to
 * the update adapter, which binds and runs the UPDATE statement once per entity.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrilix.mvvm.room.entity.BmiEntity;

import java.util.Collections;
import java.util.List;

public final class BmiDaoImpl implements EntityBatchUpdateDao {
    private final RoomDatabase database;

    private final EntityDeletionOrUpdateAdapter<BmiEntity> __updateAdapterOfBmiEntity;

    public BmiDaoImpl(final RoomDatabase database) {
        this.database = database;
        new EntityInsertionAdapter<BmiEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `bmi` (`id`,`timestamp`,`type`,`bmi`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BmiEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getTimestamp());
                if (entity.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getType());
                }
                statement.bindDouble(4, entity.getBmi());
            }
        };
        // Binds five parameters: the four columns in table order, then the id again for the WHERE
        // clause, so an entity with id 7 rewrites only the row whose id is 7; UPDATE OR ABORT
        // makes a constraint violation fail the statement.
        this.__updateAdapterOfBmiEntity = new EntityDeletionOrUpdateAdapter<BmiEntity>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `bmi` SET `id` = ?,`timestamp` = ?,`type` = ?,`bmi` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BmiEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getTimestamp());
                // A null type is written as SQL NULL through bindNull instead of being passed to
                // bindString.
                if (entity.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getType());
                }
                statement.bindDouble(4, entity.getBmi());
                statement.bindLong(5, entity.getId());
            }
        };
    }

    /**
     * Every column maps to a long, string or double, so no type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void update(final BmiEntity... obj) {
        // Room's check that this blocking call is not made from inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        // setTransactionSuccessful is reached only if handleMultiple throws nothing, so a failure
        // on any entity rolls back the whole batch; endTransaction in finally closes the
        // transaction on both paths.
        this.database.beginTransaction();
        try {
            this.__updateAdapterOfBmiEntity.handleMultiple(obj);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
