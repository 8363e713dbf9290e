package com.obsatro.online.sdk.location;

import android.location.Location;

import java.util.List;

/**
 * A source of device locations, which reports them to its listeners while it is active.
 */
public interface LocationSource {

    void activate();

    void deactivate();

    /**
     * Can be null, e.g. before the first location has been reported.
     */
    Location getLastKnownLocation();

    void addLocationUpdateListener(LocationUpdateListener locationUpdateListener);

    void removeLocationUpdateListener(LocationUpdateListener locationUpdateListener);

    void removeAllLocationUpdateListeners();

    List<LocationUpdateListener> getAllLocationUpdateListeners();
}
