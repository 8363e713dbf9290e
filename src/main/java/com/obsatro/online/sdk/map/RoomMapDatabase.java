package com.obsatro.online.sdk.map;

import android.content.Context;

import androidx.room.Room;

/**
 * Map state storage in the application's Room database {@value #DATABASE_NAME}. The map view
 * saves and restores on the main thread, so queries are allowed there.
 */
class RoomMapDatabase implements MapDatabase {

    static final String DATABASE_NAME = "map_state.db";

    private final MapStateDao dao;

    RoomMapDatabase(final Context context) {
        // The application context keeps the database from holding an activity; destructive
        // migration drops saved states on a schema change instead of failing.
        dao = Room.databaseBuilder(context.getApplicationContext(), MapStateDatabase.class, DATABASE_NAME)
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
                .mapStateDao();
    }

    @Override
    public void insertMapState(final MapState mapState) {
        dao.insertMapState(mapState);
    }

    @Override
    public MapState getMapStates(final long nativeMapHandle) {
        // Null when nothing was saved for the handle.
        return dao.getMapStates(nativeMapHandle);
    }

    @Override
    public void deleteMapStates(final long nativeMapHandle) {
        dao.deleteMapStates(nativeMapHandle);
    }
}
