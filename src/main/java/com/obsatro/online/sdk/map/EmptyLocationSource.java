package com.obsatro.online.sdk.map;

import android.location.Location;

import com.obsatro.online.sdk.location.AbstractLocationSource;
import com.obsatro.online.sdk.location.LocationUpdateListener;

import timber.log.Timber;

/**
 * A location source that delivers exactly one empty Location, with provider "empty" and zero
 * coordinates, on activation. It never returns a last known location.
 */
class EmptyLocationSource extends AbstractLocationSource {

    /**
     * Adds listener to receive locations updates.
     *
     * @param listener to receive locations updates.
     */
    public EmptyLocationSource(LocationUpdateListener listener) {
        super.addLocationUpdateListener(listener);
    }

    /**
     * Activates mock data source.
     */
    @Override
    public void activate() {
        Timber.v("activate()");
        super.onLocationChanged(new Location("empty"));
    }

    /**
     * Deactivates mock data source.
     */
    @Override
    public void deactivate() {
        Timber.v("deactivate()");
    }

    @Override
    public Location getLastKnownLocation() {
        return null;
    }
}
