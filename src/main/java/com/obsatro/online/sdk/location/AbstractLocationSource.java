/*
 * Keeps a list of LocationUpdateListener objects and fans each Android location callback out to
 * them in registration order. Subclasses feed onLocationChanged and supply activate, deactivate
 * and the last known location. Provider enable, disable and status callbacks do nothing.
 */
package com.obsatro.online.sdk.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public abstract class AbstractLocationSource implements LocationListener, LocationSource {

    private final List<LocationUpdateListener> listeners = new ArrayList<>();

    @Override
    public void addLocationUpdateListener(LocationUpdateListener locationUpdateListener) {
        Timber.d("addLocationUpdateListener: " + locationUpdateListener);
        // Nulls are skipped but duplicates are not: a listener added twice is called twice per
        // fix, and one remove call drops only its first entry.
        if (locationUpdateListener != null) {
            listeners.add(locationUpdateListener);
        }
    }

    @Override
    public void removeLocationUpdateListener(LocationUpdateListener locationUpdateListener) {
        Timber.d("removeLocationUpdateListener: " + locationUpdateListener);
        listeners.remove(locationUpdateListener);
    }

    @Override
    public void removeAllLocationUpdateListeners() {
        Timber.d("removeAllLocationUpdateListeners");
        listeners.clear();
    }

    @Override
    public List<LocationUpdateListener> getAllLocationUpdateListeners() {
        Timber.d("getAllLocationUpdateListeners");
        // Returns the live backing list rather than a copy, so changes made through it affect
        // later dispatch.
        return listeners;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Iterates over a snapshot, so a listener may remove itself during this loop.
        for (LocationUpdateListener listener : new ArrayList<>(listeners)) {
            // Logged once per listener, with latitude, longitude, accuracy and altitude filling
            // the format placeholders.
            Timber.d("onLocationChanged: (%f,%f) +- %f  alt= %f  :: " + listener, //NON-NLS
                    location.getLatitude(),
                    location.getLongitude(),
                    location.getAccuracy(),
                    location.getAltitude());
            listener.onLocationChanged(location);
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

}
