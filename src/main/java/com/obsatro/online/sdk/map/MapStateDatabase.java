package com.obsatro.online.sdk.map;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * The Room database of saved map states.
 */
@Database(entities = {MapState.class}, version = 7, exportSchema = false)
abstract class MapStateDatabase extends RoomDatabase {
    // Raising the version wipes stored states, since RoomMapDatabase builds with destructive
    // migration.
    abstract MapStateDao mapStateDao();
}
