/*
 * Implements MapStateDao on a RoomDatabase: saving a MapState, deleting all states for a native
 * map handle, and loading one state for a handle. Each save binds the entity's fields into a
 * prepared INSERT OR REPLACE, turning lists and object fields into JSON text through the converter
 * instances held here, and each load runs the reverse through the same converters. The insert
 * adapter and the shared delete statement are built once in the constructor and reused. Writes run
 * inside a transaction that commits only after setTransactionSuccessful, and each acquired
 * statement or cursor is released in a finally block.
 */
package com.obsatro.online.sdk.map;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MapStateDao_Impl implements MapStateDao {
    private final RoomDatabase database;

    /**
     * Prepared once and reused by insertMapState; its bind() fills the eleven placeholders in the
     * column order given by createQuery.
     */
    private final EntityInsertionAdapter insertionAdapter;

    /**
     * Converter instances are created once per DAO, and each one builds a fresh Gson on every
     * call.
     */
    private final MapStateDataConverters.MarkersDataConverter markersConverter = new MapStateDataConverters.MarkersDataConverter();

    private final MapStateDataConverters.OverlaysDataConverter overlaysConverter = new MapStateDataConverters.OverlaysDataConverter();

    private final MapStateDataConverters.RoutesDataConverter routesConverter = new MapStateDataConverters.RoutesDataConverter();

    private final MapStateDataConverters.GestureDetectionSettingsDataConverter gestureSettingsConverter = new MapStateDataConverters.GestureDetectionSettingsDataConverter();

    private final MapStateDataConverters.ChevronDataConverter chevronsConverter = new MapStateDataConverters.ChevronDataConverter();

    private final MapStateDataConverters.TrafficSelectedStateModelDataConverter trafficStateConverter = new MapStateDataConverters.TrafficSelectedStateModelDataConverter();

    private final SharedSQLiteStatement deleteStatement;

    public MapStateDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<MapState>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a new entity gets an AUTOINCREMENT
                // id, while a non-zero id makes OR REPLACE overwrite that row; nothing here
                // removes older rows with the same nativeMapHandle.
                return "INSERT OR REPLACE INTO `map_state`(`id`,`markers`,`overlays`,`routes`,`gesturesDetectionSettings`,`chevrons`,`trafficSelectedState`,`gpsIndicator`,`gpsIndicatorType`,`myLocationEnabled`,`nativeMapHandle`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MapState value) {
                stmt.bindLong(1, value.getId());
                final String _tmp;
                // Each converter returns null for a null field, which is bound as SQL NULL;
                // otherwise the JSON text is bound as a string, so an empty markers list is stored
                // as the text [] rather than NULL.
                _tmp = markersConverter.fromMarkers(value.markers);
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = overlaysConverter.fromOverlays(value.overlays);
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_1);
                }
                final String _tmp_2;
                _tmp_2 = routesConverter.fromRoutes(value.routes);
                if (_tmp_2 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_2);
                }
                final String _tmp_3;
                _tmp_3 = gestureSettingsConverter.fromGestureSettings(value.gesturesDetectionSettings);
                if (_tmp_3 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_3);
                }
                final String _tmp_4;
                _tmp_4 = chevronsConverter.fromChevrons(value.chevrons);
                if (_tmp_4 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_4);
                }
                final String _tmp_5;
                _tmp_5 = trafficStateConverter.fromObj(value.trafficSelectedState);
                if (_tmp_5 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_5);
                }
                if (value.gpsIndicator == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.gpsIndicator);
                }
                if (value.gpsIndicatorType == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.gpsIndicatorType);
                }
                final int _tmp_6;
                // SQLite has no boolean type, so the flag is stored as 1 or 0 and read back with
                // any nonzero value meaning true.
                _tmp_6 = value.myLocationEnabled ? 1 : 0;
                stmt.bindLong(10, _tmp_6);
                stmt.bindLong(11, value.nativeMapHandle);
            }
        };
        // Shared statement for deleteMapStates; acquire() hands out a compiled statement that must
        // be returned with release().
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM map_state WHERE nativeMapHandle = ?";
                return _query;
            }
        };
    }

    @Override
    public void insertMapState(MapState mapState) {
        // If setTransactionSuccessful is not reached before endTransaction, the insert is rolled
        // back, so an exception from bind or a converter leaves the table unchanged.
        database.beginTransaction();
        try {
            insertionAdapter.insert(mapState);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteMapStates(long nativeMapHandle) {
        // Acquired before the transaction and released after endTransaction in the finally block,
        // so the statement is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        database.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, nativeMapHandle);
            // Removes every row with this handle, which may be zero, one or several rows; a handle
            // with no rows is not an error.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(_stmt);
        }
    }

    @Override
    public MapState getMapStates(long nativeMapHandle) {
        // Loads at most one state: the cursor may hold several rows for one handle, but only the
        // first row it yields is mapped, and the query has no ORDER BY to fix which row that is.
        final String _sql = "SELECT * FROM map_state WHERE nativeMapHandle = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, nativeMapHandle);
        final Cursor _cursor = database.query(_statement);
        try {
            // Column positions are looked up by name, so the column order of SELECT * does not
            // matter; a missing column throws IllegalArgumentException before any row is read.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfMarkers = _cursor.getColumnIndexOrThrow("markers");
            final int _cursorIndexOfOverlays = _cursor.getColumnIndexOrThrow("overlays");
            final int _cursorIndexOfRoutes = _cursor.getColumnIndexOrThrow("routes");
            final int _cursorIndexOfGesturesDetectionSettings = _cursor.getColumnIndexOrThrow("gesturesDetectionSettings");
            final int _cursorIndexOfChevrons = _cursor.getColumnIndexOrThrow("chevrons");
            final int _cursorIndexOfTrafficSelectedState = _cursor.getColumnIndexOrThrow("trafficSelectedState");
            final int _cursorIndexOfGpsIndicator = _cursor.getColumnIndexOrThrow("gpsIndicator");
            final int _cursorIndexOfGpsIndicatorType = _cursor.getColumnIndexOrThrow("gpsIndicatorType");
            final int _cursorIndexOfMyLocationEnabled = _cursor.getColumnIndexOrThrow("myLocationEnabled");
            final int _cursorIndexOfNativeMapHandle = _cursor.getColumnIndexOrThrow("nativeMapHandle");
            final MapState _result;
            // An empty result returns null rather than an empty MapState, so callers must check
            // for null.
            if (_cursor.moveToFirst()) {
                _result = new MapState();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmp;
                // getString yields null for a NULL column; the markers, routes and chevrons
                // converters pass that on as a null list, while the overlays converter turns it
                // into an empty list.
                _tmp = _cursor.getString(_cursorIndexOfMarkers);
                _result.markers = markersConverter.toMarkers(_tmp);
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfOverlays);
                _result.overlays = overlaysConverter.toOverlays(_tmp_1);
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfRoutes);
                _result.routes = routesConverter.toRoutes(_tmp_2);
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfGesturesDetectionSettings);
                _result.gesturesDetectionSettings = gestureSettingsConverter.toGestureSettings(_tmp_3);
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfChevrons);
                _result.chevrons = chevronsConverter.toChevrons(_tmp_4);
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfTrafficSelectedState);
                _result.trafficSelectedState = trafficStateConverter.toObj(_tmp_5);
                _result.gpsIndicator = _cursor.getString(_cursorIndexOfGpsIndicator);
                _result.gpsIndicatorType = _cursor.getString(_cursorIndexOfGpsIndicatorType);
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfMyLocationEnabled);
                _result.myLocationEnabled = _tmp_6 != 0;
                _result.nativeMapHandle = _cursor.getLong(_cursorIndexOfNativeMapHandle);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query in finally happens on both the return and
            // the exception paths.
            _cursor.close();
            _statement.release();
        }
    }
}
