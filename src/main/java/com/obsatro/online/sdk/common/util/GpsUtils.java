/*
 * A single static check for whether location can be used: a location permission is held and at
 * least one provider is switched on.
 */
package com.obsatro.online.sdk.common.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * Location availability checks.
 */
public final class GpsUtils {

    private GpsUtils() {
    }

    /**
     * Whether the app may read the location and a GPS or network provider is switched on.
     */
    public static boolean canUseGps(final Context context) {
        // Either the fine or the coarse permission is enough.
        boolean permitted = ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // getSystemService may return null, which counts as no location.
        LocationManager locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The && stops early, so providers are only queried once permission is held. For example,
        // with GPS off but network on, the result is still true.
        return permitted && locationManager != null
                && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
