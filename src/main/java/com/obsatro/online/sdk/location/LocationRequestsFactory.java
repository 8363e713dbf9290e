package com.obsatro.online.sdk.location;

import com.google.android.gms.location.LocationRequest;

import java.util.concurrent.TimeUnit;

/**
 * Creates {@link LocationRequest} for {@link LocationSourceFactory#createDefaultLocationSource(Context, LocationUpdateListener, LocationRequest)}.
 */
@SuppressWarnings("WeakerAccess")
public class LocationRequestsFactory {

    /**
     * Used for map and search requests.
     */
    static final long defaultIntervalMillis = TimeUnit.SECONDS.toMillis(5);
    // Driving
    static final long drivingIntervalMillis = TimeUnit.SECONDS.toMillis(1);

    LocationRequestsFactory() {
    }

    public static LocationRequestsFactory create() {
        return new LocationRequestsFactory();
    }

    /**
     * Creates location request with interval lower then usual. This request should be used only when user is actively navigated.
     * {@link LocationRequest#PRIORITY_HIGH_ACCURACY}
     * Preferable interval {@value #drivingIntervalMillis}
     */
    public LocationRequest createDrivingLocationRequest() {
        return LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(drivingIntervalMillis);
    }

    /**
     * Creates location request for the map.
     * {@link LocationRequest#PRIORITY_HIGH_ACCURACY}
     * Preferable interval {@value #defaultIntervalMillis}
     */
    public LocationRequest createMapLocationRequest() {
        return LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(defaultIntervalMillis);
    }

    /**
     * Creates location request for search.
     * {@link LocationRequest#PRIORITY_NO_POWER}
     * Preferable interval {@value #defaultIntervalMillis}
     */
    public LocationRequest createSearchLocationRequest() {
        // No-power priority only receives locations that other apps request.
        return LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_NO_POWER)
                .setInterval(defaultIntervalMillis);
    }
}
