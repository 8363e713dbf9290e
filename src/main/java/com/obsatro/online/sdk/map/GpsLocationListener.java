/*
 * Forwards each Android location fix to the map's GPS position indicator: onLocationChanged
 * fetches the indicator from the map held since construction and, through FuncUtils.apply, has
 * pushLocation copy position, bearing, accuracy and fix time into it.
 */
package com.obsatro.online.sdk.map;

import android.location.Location;

import com.google.common.base.Preconditions;
import com.obsatro.online.sdk.common.func.FuncUtils;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.location.LocationUpdateListener;

class GpsLocationListener implements LocationUpdateListener {

    private final TomtomMap map;

    GpsLocationListener(TomtomMap map) {
        // A null map fails here with NullPointerException, so later location updates can
        // dereference it without checks.
        Preconditions.checkNotNull(map);
        this.map = map;
    }

    @Override
    public void onLocationChanged(Location location) {
        FuncUtils.apply(map.getGpsPositionIndicator(),
                (indicator) -> pushLocation(location, indicator));
    }

    private static void pushLocation(final Location location, GpsIndicator indicator) {
        indicator.setLocation(new LatLng(location), location.getBearing(), location.getAccuracy(), location.getTime());
    }
}
