package com.garrilix.mvvm.room.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import unnamed.SportDao;
import unnamed.SportDaoImpl;

/**
 * SportDatabase as Room builds it: the `sport` table of SportEntity at version 2.
 */
public final class SportDatabase_Impl extends SportDatabase {
    private volatile SportDao _sportDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `sport` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sportType` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `keepTime` TEXT NOT NULL, `kilometre` TEXT NOT NULL, `calories` TEXT NOT NULL)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `sport`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }
        }, "sport_v2");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "sport");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `sport`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @NonNull
    @Override
    public SportDao sportDao() {
        if (_sportDao != null) {
            return _sportDao;
        }
        synchronized (this) {
            if (_sportDao == null) {
                _sportDao = new SportDaoImpl(this);
            }
            return _sportDao;
        }
    }
}
