package com.obsatro.online.sdk.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * It is a {@link LocationSource} that uses {@link android.location.LocationManager}.
 */
public class BasicLocationSource extends AbstractLocationSource {
    /**
     * Minimum time between updates requested from each provider; distance is 0 so movement alone
     * does not trigger updates.
     */
    static final long updateIntervalMillis = TimeUnit.SECONDS.toMillis(5);
    private final LocationSourceHelper locationSourceHelper = new LocationSourceHelper();
    private final LocationManager locationManager;
    /**
     * Only updates accepted by LocationSourceHelper are kept here; null until the first accepted
     * fix.
     */
    private Location lastLocation;

    /**
     * Constructs BasicLocationSource.
     *
     * @param context The current Android context.
     * @see #activate()
     */
    public BasicLocationSource(Context context) {
        Timber.d("BasicLocationSource created: %s", toString());
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public Location getLastKnownLocation() {
        Timber.v("getLastKnownLocation() , %s", lastLocation);
        return lastLocation;
    }

    /**
     * Activates listening to location updates.
     *
     * @see android.location.LocationManager#PASSIVE_PROVIDER
     * @see android.location.LocationManager#NETWORK_PROVIDER
     * @see android.location.LocationManager#GPS_PROVIDER
     */
    @Override
    public void activate() {
        Timber.v("activate()");

        // Network and GPS are requested only if the device has that provider; passive is requested
        // unconditionally.
        if (locationManager.getProvider(LocationManager.NETWORK_PROVIDER) != null) {
            Timber.d("activate(): network provider exists");
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, updateIntervalMillis, 0, this);
        }
        if (locationManager.getProvider(LocationManager.GPS_PROVIDER) != null) {
            Timber.d("activate(): gps provider exists");
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, updateIntervalMillis, 0, this);
        }
        // The same listener is registered with several providers, so fixes arrive from all of them
        // and are filtered in onLocationChanged.
        locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, updateIntervalMillis, 0, this);
    }

    /**
     * Deactivates listening to location updates and removes all listeners on it.
     *
     * @see #activate()
     * @see #addLocationUpdateListener(LocationUpdateListener)
     */
    @Override
    public void deactivate() {
        Timber.v("deactivate()");

        // Remove `this` from locationManager as a listener
        locationManager.removeUpdates(this);
        // Also drops every registered update listener, so they must be added again after a later
        // activate.
        removeAllLocationUpdateListeners();
    }

    @Override
    public void onLocationChanged(Location location) {
        Timber.v("onLocationChanged(location = " + location + ")");

        if (locationSourceHelper.isBetterLocation(location, lastLocation)) {
            // Listeners are notified before lastLocation is updated, so a listener calling
            // getLastKnownLocation still sees the previous fix.
            super.onLocationChanged(location);
            lastLocation = location;
        }
    }
}
