package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrilix.mvvm.room.entity.SportEntity;

public final class SportDaoImpl implements SportDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<SportEntity> __insertionAdapterOfSportEntity;

    public SportDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.__insertionAdapterOfSportEntity = new EntityInsertionAdapter<SportEntity>(database) {
            @Override
            public String createQuery() {
                // An id of 0 is turned into NULL, so SQLite assigns a new row id.
                return "INSERT OR ABORT INTO `sport` (`id`,`sportType`,`startTime`,`duration`,`keepTime`,`kilometre`,`calories`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SportEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getSportType());
                statement.bindLong(3, entity.getStartTime());
                statement.bindLong(4, entity.getDuration());
                statement.bindString(5, entity.getKeepTime());
                statement.bindString(6, entity.getKilometre());
                statement.bindString(7, entity.getCalories());
            }
        };
    }

    @Override
    public void insert(final SportEntity entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            __insertionAdapterOfSportEntity.insert(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
