/*
 * Applies only while the app holds neither location permission, and its click opens the permission
 * dialog.
 */
package com.obsatro.online.sdk.map.ui.currentlocation;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * When the app may not read the location, offers to open the app's settings.
 */
class LocationPermissionAction implements CurrentLocationViewAction {

    private final Context context;

    LocationPermissionAction(final Context context) {
        this.context = context;
    }

    @Override
    public boolean isValid() {
        // Both fine and coarse must be denied, so with coarse alone granted isValid returns false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void perform(final Context actionContext) {
        // The stored context builds the dialogs, while actionContext, supplied at click time, is
        // where the dialog is shown.
        new LocationSettingsDialogs(context).showLocationPermissionDialog(actionContext);
    }
}
