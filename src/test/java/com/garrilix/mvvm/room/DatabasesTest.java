/*
 * Opens every database that DatabaseManager exposes and round-trips data through their DAOs.
 * Inserting DAOs must return the new row from their query, and updating DAOs, both Room-generated
 * and hand-written, must change a row inserted with raw SQL. All the work runs on one worker
 * thread, and every table is cleared afterwards, even when an assertion fails. The update checks
 * share one helper, updates, which tells the DAOs apart by writing each one's class name into a
 * text column and reading the whole row back as a "|"-joined string.
 */
package com.garrilix.mvvm.room;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.garrilix.mvvm.room.database.BmiDatabase;
import com.garrilix.mvvm.room.database.DrugDatabase;
import com.garrilix.mvvm.room.database.LogDatabase;
import com.garrilix.mvvm.room.database.TargetClockDatabase;
import com.garrilix.mvvm.room.database.WaterClockDatabase;
import com.garrilix.mvvm.room.database.WaterDatabase;
import com.garrilix.mvvm.room.database.WeightDatabase;
import com.garrilix.mvvm.room.entity.BmiEntity;
import com.garrilix.mvvm.room.entity.CustomAlertEntity;
import com.garrilix.mvvm.room.entity.DrugEntity;
import com.garrilix.mvvm.room.entity.HomeCacheEntity;
import com.garrilix.mvvm.room.entity.LogEntity;
import com.garrilix.mvvm.room.entity.SportEntity;
import com.garrilix.mvvm.room.entity.TargetClockEntity;
import com.garrilix.mvvm.room.entity.TaskEntity;
import com.garrilix.mvvm.room.entity.WaterClockEntity;
import com.garrilix.mvvm.room.entity.WaterEntity;
import com.garrilix.mvvm.room.entity.WeightEntity;
import com.garrilix.mvvm.room.manager.DatabaseManager;
import com.pelletia.app.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;

import unnamed.BmiDaoImpl;
import unnamed.CustomAlertDao;
import unnamed.DrugDao;
import unnamed.DrugDaoImpl;
import unnamed.EntityBatchUpdateDao;
import unnamed.EntityDao;
import unnamed.EntityDao3;
import unnamed.EntityUpdateDao;
import unnamed.HomeDao;
import unnamed.LogDaoImpl;
import unnamed.SportDao;
import unnamed.TaskDao;
import unnamed.WaterDaoImpl;
import unnamed.WeightDaoImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Each Room database opens through DatabaseManager and reads back what its DAO stores. */
@RunWith(RobolectricTestRunner.class)
public class DatabasesTest {
    private static final DatabaseManager MANAGER = DatabaseManager.INSTANCE;

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void eachDatabaseReadsBackWhatItsDaoStores() throws Exception {
        // Room refuses the main thread, and a Robolectric test runs on it.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            // get() blocks until the worker finishes and rethrows a failed assertion wrapped in an
            // ExecutionException, so the test fails.
            worker.submit(() -> {
                List<RoomDatabase> all = List.of(MANAGER.getDatabase(), MANAGER.getBmiDatabase(), MANAGER.getCustomAlertDatabase(),
                        MANAGER.getDrugDatabase(), MANAGER.getHomeDatabase(), MANAGER.getLogDatabase(), MANAGER.getTargetClockDatabase(),
                        MANAGER.getTaskDatabase(), MANAGER.getWaterClockDatabase(), MANAGER.getWaterDatabase(), MANAGER.getWeightDatabase());
                try {
                    // Every database must open a writable connection before any DAO is used.
                    all.forEach(db -> assertTrue(db.getOpenHelper().getWritableDatabase().isOpen()));
                    insertedRowsReadBack();
                    updatedRowsReadBack();
                } finally {
                    // Every table is emptied even after a failure, so no rows carry over into
                    // later tests.
                    all.forEach(RoomDatabase::clearAllTables);
                }
                return null;
            }).get();
        } finally {
            // The worker is shut down in finally so its thread does not outlive the test.
            worker.shutdown();
        }
    }

    /** The DAOs that insert: the new row comes back from their query, with a generated id. */
    private static void insertedRowsReadBack() {
        SportDao sports = MANAGER.getDatabase().sportDao();
        // The fields are read back through the getters and compared in one list, since only the
        // generated id is unknown.
        sports.insert(new SportEntity(1, 90L, "00:01:30", "0.18", "11"));
        SportEntity sport = last(sports.getAll());
        assertEquals(List.of(1, 90L, "00:01:30", "0.18", "11"),
                List.of(sport.getSportType(), sport.getDuration(), sport.getKeepTime(), sport.getKilometre(), sport.getCalories()));

        CustomAlertDao alerts = MANAGER.getCustomAlertDatabase().customAlertDao();
        CustomAlertEntity alert = new CustomAlertEntity();
        alert.setTitle("起床");
        alert.setAlertTime("07:30");
        // An empty alert goes in first. The titled alert is therefore the second row and must get
        // a different generated id.
        alerts.insert(new CustomAlertEntity());
        alerts.insert(alert);
        List<CustomAlertEntity> storedAlerts = alerts.getAll();
        assertEquals(2, storedAlerts.size());
        assertNotEquals(storedAlerts.get(0).getId(), storedAlerts.get(1).getId());
        // Copying the generated id into alert leaves the entity's equals to compare every other
        // field.
        alert.setId(storedAlerts.get(1).getId());
        assertEquals(alert, storedAlerts.get(1));

        HomeDao home = MANAGER.getHomeDatabase().homeDao();
        HomeCacheEntity cache = new HomeCacheEntity();
        cache.setTimestamp(5L);
        cache.setContent("{\"steps\":300}");
        home.insert(cache);
        HomeCacheEntity storedCache = last(home.getAll());
        assertEquals(List.of(5L, "{\"steps\":300}"), List.of(storedCache.getTimestamp(), storedCache.getContent()));

        TaskDao tasks = MANAGER.getTaskDatabase().taskDao();
        TaskEntity task = new TaskEntity();
        task.setTitle("走路");
        // A list field goes in and must come back equal, in the same order.
        task.setItems(new ArrayList<>(List.of("walk", "run")));
        tasks.insert(task);
        TaskEntity storedTask = last(tasks.getAll());
        assertTrue(storedTask.getId() > 0);
        assertEquals(List.of("走路", List.of("walk", "run")), List.of(storedTask.getTitle(), storedTask.getItems()));
    }

    /**
     * The DAOs that update: a stored row is updated through Room's generated DAO and, where the
     * first commit has one, the hand-written one, each writing its own class name into a text column.
     */
    private static void updatedRowsReadBack() {
        BmiDatabase bmiDb = MANAGER.getBmiDatabase();
        BmiEntity bmi = new BmiEntity();
        bmi.setId(1);
        bmi.setBmi(21.5f);
        // The typed list gives the generated and hand-written DAOs one element type, so a single
        // lambda can call update on either. The expected read is "1|21.5|" followed by the name of
        // the DAO that wrote last.
        updates(bmiDb, "bmi", "(1, 0, 0, '')", List.<EntityBatchUpdateDao>of(bmiDb.bmiDao(), new BmiDaoImpl(bmiDb)),
                (dao, name) -> { bmi.setType(name); dao.update(bmi); }, "SELECT id, bmi, type FROM bmi", "1|21.5|");

        DrugDatabase drugDb = MANAGER.getDrugDatabase();
        DrugEntity drug = new DrugEntity();
        drug.setId(1);
        drug.setUsage("饭后");
        drug.setDosage(2);
        updates(drugDb, "drug", "(1, '', '', 0)", List.<DrugDao>of(drugDb.drugDao(), new DrugDaoImpl(drugDb)),
                (dao, name) -> { drug.setName(name); dao.update(drug); }, "SELECT id, usage, dosage, name FROM drug", "1|饭后|2|");

        LogDatabase logDb = MANAGER.getLogDatabase();
        LogEntity log = new LogEntity();
        log.setId(1);
        log.setLevel(3);
        log.setRead(true);
        // Expected "1|3|1|0|": isRead true reads back as 1 and isSynced as 0, followed by the
        // DAO's name.
        updates(logDb, "log", "(1, 0, 0, '', 0, 0)", List.<EntityDao>of(logDb.logDao(), new LogDaoImpl(logDb)),
                (dao, name) -> { log.setType(name); dao.update(log); }, "SELECT id, level, isRead, isSynced, type FROM log", "1|3|1|0|");

        TargetClockDatabase clockDb = MANAGER.getTargetClockDatabase();
        TargetClockEntity clock = new TargetClockEntity();
        clock.setId(1);
        clock.setHour(7);
        clock.setEnabled(true);
        // Only the generated DAO is used here, and its update must report exactly one row changed.
        updates(clockDb, "target_clock", "(1, 0, 0, '', '', 0, 0, 0, 0, 0)", List.of(clockDb.targetClockDao()),
                (dao, name) -> { clock.setLabel(name); assertEquals(1, dao.update(clock)); },
                "SELECT id, hour, enabled, label FROM target_clock", "1|7|1|");

        WaterClockDatabase waterClockDb = MANAGER.getWaterClockDatabase();
        WaterClockEntity waterClock = new WaterClockEntity();
        waterClock.setId(1);
        waterClock.setTime("09:00");
        updates(waterClockDb, "water_clock", "(1, 0, '', '', '')", List.of(waterClockDb.waterClockDao()),
                (dao, name) -> { waterClock.setRemark(name); dao.update(waterClock); },
                "SELECT id, time, remark FROM water_clock", "1|09:00|");

        WaterDatabase waterDb = MANAGER.getWaterDatabase();
        WaterEntity water = new WaterEntity();
        water.setId(1);
        water.setAmount(250);
        water.setUnit("ml");
        water.setExtra("早");
        updates(waterDb, "water", "(1, 0, 0, '', '', '', '')", List.<EntityDao3>of(waterDb.waterDao(), new WaterDaoImpl(waterDb)),
                (dao, name) -> { water.setRemark(name); dao.update(water); },
                "SELECT id, amount, unit, extra, remark FROM water", "1|250|ml|早|");

        WeightDatabase weightDb = MANAGER.getWeightDatabase();
        WeightEntity weight = new WeightEntity();
        weight.setId(1);
        weight.setWeight(60);
        updates(weightDb, "weight", "(1, 0, 0, '')", List.<EntityUpdateDao>of(weightDb.weightDao(), new WeightDaoImpl(weightDb)),
                (dao, name) -> { weight.setType(name); dao.update(weight); }, "SELECT id, weight, type FROM weight", "1|60|");
    }

    /** Stores row in table, then per DAO: update (naming the DAO) and read back expected + its name. */
    private static <D> void updates(RoomDatabase db, String table, String row, List<D> daos, BiConsumer<D, String> update,
                                    String query, String expected) {
        // The raw row gives values by position, so it needs one value per column in table order.
        // For example, bmi's "(1, 0, 0, '')" fills four columns and sets id 1, the id every entity
        // above updates.
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO " + table + " VALUES " + row);
        for (D dao : daos) {
            // Each DAO writes a different name, so the second read shows that DAO's own update
            // landed and not the first's.
            String name = dao.getClass().getSimpleName();
            update.accept(dao, name);
            assertEquals(expected + name, read(db, query));
        }
    }

    private static String read(RoomDatabase db, String query) {
        // Reads only the first row and fails if there is none. Each column comes back through
        // getString, so 21.5 compares as "21.5" and true as "1".
        try (Cursor cursor = db.query(query, null)) {
            assertTrue(cursor.moveToFirst());
            List<String> values = new ArrayList<>();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                values.add(cursor.getString(i));
            }
            return String.join("|", values);
        }
    }

    private static <T> T last(List<T> rows) {
        // The final row the query returns. An empty list throws IndexOutOfBoundsException.
        return rows.get(rows.size() - 1);
    }
}
