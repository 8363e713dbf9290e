/*
 * Hides the map's GPS position indicator on each location update. The constructor rejects a null
 * map with a NullPointerException, and onLocationChanged hands the indicator from
 * getGpsPositionIndicator to FuncUtils.apply, with hideIndicator as the action.
 */
package com.obsatro.online.sdk.map;

import android.location.Location;

import com.google.common.base.Preconditions;
import com.obsatro.online.sdk.common.func.FuncUtils;
import com.obsatro.online.sdk.location.LocationUpdateListener;

class GpsIndicatorLocationListener implements LocationUpdateListener {

    private TomtomMap map;

    public GpsIndicatorLocationListener(final TomtomMap map) {
        Preconditions.checkNotNull(map);
        this.map = map;
    }

    @Override
    public void onLocationChanged(final Location location) {
        FuncUtils.apply(map.getGpsPositionIndicator(), GpsIndicatorLocationListener::hideIndicator);
    }

    private static void hideIndicator(final GpsIndicator indicator) {
        indicator.hide();
    }
}
