/*
 * Room entity for one saved map snapshot in the map_state table, looked up in queries by
 * nativeMapHandle; list and object fields are stored as JSON text through MapStateDataConverters.
 */
package com.obsatro.online.sdk.map;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.obsatro.core.maps.gestures.GesturesDetectionSettings;

import java.util.ArrayList;

@Entity(tableName = "map_state")
class MapState {

    /**
     * Left at 0 for new rows, so the insert turns it into NULL and SQLite assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    ArrayList<Marker> markers = new ArrayList<>();

    ArrayList<Overlay> overlays = new ArrayList<>();

    ArrayList<Route> routes = new ArrayList<>();

    GesturesDetectionSettings gesturesDetectionSettings;

    ArrayList<Chevron> chevrons = new ArrayList<>();

    TrafficSelectedState trafficSelectedState;

    String gpsIndicator;

    String gpsIndicatorType;

    boolean myLocationEnabled;

    long nativeMapHandle;

    public int getId() {
        return id;
    }

    public void setId(final int id) {
        this.id = id;
    }
}
