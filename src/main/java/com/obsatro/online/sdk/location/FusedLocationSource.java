/*
 * Feeds locations from the fused location provider into AbstractLocationSource's listener handling
 * and keeps the latest one for getLastKnownLocation. activate registers the callback on the main
 * looper with the given request. deactivate unregisters it and drops all listeners. Each result
 * goes through onLocationChanged, which stores the location before passing it on.
 */
package com.obsatro.online.sdk.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

/**
 * Location source backed by Google Play services' fused location provider.
 */
public class FusedLocationSource extends AbstractLocationSource {

    private final FusedLocationProviderClient client;
    private final LocationRequest locationRequest;
    private Location lastLocation;

    /**
     * removeLocationUpdates needs the same callback instance, so it is held in a field.
     */
    private final LocationCallback callback = new LocationCallback() {
        @Override
        public void onLocationResult(final LocationResult result) {
            Location location = result.getLastLocation();
            // Results without a location are skipped, so lastLocation is not reset to null.
            if (location != null) {
                onLocationChanged(location);
            }
        }
    };

    public FusedLocationSource(final Context context, final LocationRequest locationRequest) {
        this.client = LocationServices.getFusedLocationProviderClient(context);
        this.locationRequest = locationRequest;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void activate() {
        // Permission checks are suppressed, so the caller must hold a location permission before
        // activating.
        client.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper());
    }

    @Override
    public void deactivate() {
        client.removeLocationUpdates(callback);
        // After deactivate, listeners must be added again before the next activate.
        removeAllLocationUpdateListeners();
    }

    @Override
    public Location getLastKnownLocation() {
        // Null until the first update arrives; deactivate does not clear it.
        return lastLocation;
    }

    @Override
    public void onLocationChanged(final Location location) {
        lastLocation = location;
        super.onLocationChanged(location);
    }
}
