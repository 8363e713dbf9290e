/*
 * Applies only while both the GPS and network location providers are off, and its click opens the
 * location-services dialog.
 */
package com.obsatro.online.sdk.map.ui.currentlocation;

import android.content.Context;
import android.location.LocationManager;

/**
 * When location is switched off on the device, offers to open the location settings.
 */
class LocationServicesAction implements CurrentLocationViewAction {

    private final Context context;

    LocationServicesAction(final Context context) {
        this.context = context;
    }

    @Override
    public boolean isValid() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // If the system returns no LocationManager, isValid is false, so the action never applies
        // on that device.
        return locationManager != null
                && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    @Override
    public void perform(final Context actionContext) {
        // As in LocationPermissionAction, the stored context builds the dialogs and actionContext
        // shows them.
        new LocationSettingsDialogs(context).showLocationServicesDialog(actionContext);
    }
}
