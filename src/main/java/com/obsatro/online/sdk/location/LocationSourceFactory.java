/*
 * Chooses a FusedLocationSource when Google Play Services report SUCCESS for the context,
 * otherwise a BasicLocationSource backed by the Android LocationManager, and registers the given
 * listener on it. The two-argument overload builds the fused request from
 * LocationRequestsFactory's driving request; the three-argument overload uses the caller's
 * request, which the basic source never receives.
 */
package com.obsatro.online.sdk.location;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationRequest;

import timber.log.Timber;

/**
 * Creates {@link LocationSource}.
 */
@Deprecated
public class LocationSourceFactory {

    /**
     * Creates default {@link LocationSource} with configured {@link LocationRequestsFactory#createDrivingLocationRequest()}.
     *
     * @param context              activity context
     * @param locationUpdateListener {@link LocationUpdateListener}
     * @return location source instance
     */
    public LocationSource createDefaultLocationSource(Context context, LocationUpdateListener locationUpdateListener) {
        Timber.v("createDefaultLocationSource(context = " + context + ", locationUpdateListener = " + locationUpdateListener + ")");

        // Checked on every call, so the choice follows the device's Play Services state at that
        // moment rather than a cached result.
        if (isPlayServicesAvailable(context)) {
            Timber.d("Google Play Services available. Using FusedLocationSource.");
            // Example: with Play Services present, the request has high-accuracy priority and a
            // 1-second interval from drivingIntervalMillis.
            return createFusedLocationSource(context, locationUpdateListener, LocationRequestsFactory.create().createDrivingLocationRequest());
        } else {
            Timber.d("Google Play Services unavailable. Using BasicLocationSource.");
            // Once activated, the basic source requests updates every 5 seconds from the network
            // and GPS providers when present, plus the passive provider.
            return createBasicLocationSource(context, locationUpdateListener);
        }
    }

    /**
     * Creates default {@link LocationSource}.
     *
     * @param context              activity context
     * @param locationUpdateListener {@link LocationUpdateListener}
     * @param locationRequest      location request used when Google Play Services are available
     * @return location source instance
     */
    public LocationSource createDefaultLocationSource(Context context,
                                                      LocationUpdateListener locationUpdateListener,
                                                      LocationRequest locationRequest) {
        Timber.v("createDefaultLocationSource(context = " + context + ", locationUpdateListener = " + locationUpdateListener + ", locationRequest = " + locationRequest + ")");

        if (isPlayServicesAvailable(context)) {
            Timber.d("Google Play Services available. Using FusedLocationSource.");
            // locationRequest is passed through without a null check.
            return createFusedLocationSource(context, locationUpdateListener, locationRequest);
        } else {
            Timber.d("Google Play Services unavailable. Using BasicLocationSource.");
            return createBasicLocationSource(context, locationUpdateListener);
        }
    }

    BasicLocationSource createBasicLocationSource(Context context, LocationUpdateListener locationUpdateListener) {
        BasicLocationSource basicLocationSource = new BasicLocationSource(context);
        // A null listener is skipped by addLocationUpdateListener, so the source comes back with
        // no listeners.
        basicLocationSource.addLocationUpdateListener(locationUpdateListener);
        return basicLocationSource;
    }

    FusedLocationSource createFusedLocationSource(Context context, LocationUpdateListener locationUpdateListener, LocationRequest locationRequest) {
        FusedLocationSource fusedLocationSource = new FusedLocationSource(context, locationRequest);
        fusedLocationSource.addLocationUpdateListener(locationUpdateListener);
        return fusedLocationSource;
    }

    boolean isPlayServicesAvailable(Context context) {
        // Any result other than SUCCESS, such as services missing, outdated or disabled, falls
        // back to the basic source.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }
}
