/*
 * Room database for the map_state table. createOpenHelper builds the SQLite open helper, whose
 * delegate creates, drops and checks the schema and hooks up the invalidation tracker on open.
 * clearAllTables empties the table, and mapStateDao hands out a single DAO per database instance.
 * createAllTables runs on a new database, onOpen records the connection before registered
 * callbacks run, and validateMigration compares the live table with the expected schema after a
 * migration.
 */
package com.obsatro.online.sdk.map;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class MapStateDatabase_Impl extends MapStateDatabase {
    /**
     * Declared volatile so the double-checked read in mapStateDao sees a fully built DAO from any
     * thread.
     */
    private volatile MapStateDao dao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate carries schema version 7; RoomOpenHelper compares the identity hash stored
        // in room_master_table against the two strings passed after the delegate, and
        // createAllTables writes the first of them for a fresh database.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `map_state` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `markers` TEXT, `overlays` TEXT, `routes` TEXT, `gesturesDetectionSettings` TEXT, `chevrons` TEXT, `trafficSelectedState` TEXT, `gpsIndicator` TEXT, `gpsIndicatorType` TEXT, `myLocationEnabled` INTEGER NOT NULL, `nativeMapHandle` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // OR REPLACE on a fixed id keeps a single identity row even if this statement runs
                // again.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6d5cee0b3aec1b2b7785160ce3e2acbc\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `map_state`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored and the invalidation tracker set up before user
                // callbacks run, so callbacks that query the database find it ready.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsMapState = new HashMap<String, TableInfo.Column>(11);
                // Each Column gives the name, SQL type, NOT NULL flag and primary key position;
                // only id has position 1, and the two INTEGER NOT NULL columns match the primitive
                // boolean and long fields.
                _columnsMapState.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsMapState.put("markers", new TableInfo.Column("markers", "TEXT", false, 0));
                _columnsMapState.put("overlays", new TableInfo.Column("overlays", "TEXT", false, 0));
                _columnsMapState.put("routes", new TableInfo.Column("routes", "TEXT", false, 0));
                _columnsMapState.put("gesturesDetectionSettings", new TableInfo.Column("gesturesDetectionSettings", "TEXT", false, 0));
                _columnsMapState.put("chevrons", new TableInfo.Column("chevrons", "TEXT", false, 0));
                _columnsMapState.put("trafficSelectedState", new TableInfo.Column("trafficSelectedState", "TEXT", false, 0));
                _columnsMapState.put("gpsIndicator", new TableInfo.Column("gpsIndicator", "TEXT", false, 0));
                _columnsMapState.put("gpsIndicatorType", new TableInfo.Column("gpsIndicatorType", "TEXT", false, 0));
                _columnsMapState.put("myLocationEnabled", new TableInfo.Column("myLocationEnabled", "INTEGER", true, 0));
                _columnsMapState.put("nativeMapHandle", new TableInfo.Column("nativeMapHandle", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMapState = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMapState = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMapState = new TableInfo("map_state", _columnsMapState, _foreignKeysMapState, _indicesMapState);
                final TableInfo _existingMapState = TableInfo.read(_db, "map_state");
                // Any difference in columns, foreign keys or indices from the live table fails the
                // open with an exception that shows both versions.
                if (!_infoMapState.equals(_existingMapState)) {
                    throw new IllegalStateException("Migration didn't properly handle map_state(com.obsatro.online.sdk.map.MapState).\n"
                            + " Expected:\n" + _infoMapState + "\n"
                            + " Found:\n" + _existingMapState);
                }
            }
        }, "6d5cee0b3aec1b2b7785160ce3e2acbc", "727760c985bce1a3cdaa11d7bedd0efd");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only map_state is tracked, so observers are notified when that table changes.
        return new InvalidationTracker(this, "map_state");
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread unless main-thread queries are allowed, because the
        // delete, checkpoint and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `map_state`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the delete commits, the WAL checkpoint writes the changes back to the main
            // file; VACUUM runs only outside a transaction because SQLite refuses VACUUM inside
            // one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public MapStateDao mapStateDao() {
        // Fast path without locking; the synchronized block checks again, so two threads racing
        // here still get the same DAO.
        if (dao != null) {
            return dao;
        } else {
            synchronized(this) {
                if(dao == null) {
                    dao = new MapStateDao_Impl(this);
                }
                return dao;
            }
        }
    }
}
