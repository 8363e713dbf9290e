/*
 * Builds two dialogs that send the user to system settings: one to this app's details page and one
 * to the location source settings. Each dialog is built on the context passed per call, while
 * message and button texts come from the context given to the constructor. The positive button
 * starts the settings screen from the per-call context, and the negative button only dismisses.
 */
package com.obsatro.online.sdk.map.ui.currentlocation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.obsatro.online.sdk.map.ui.R;

class LocationSettingsDialogs {
    private Context context;

    LocationSettingsDialogs(Context context) {
        this.context = context;
    }

    /**
     * Shows a dialog during which can be entered application permissions settings
     *
     * @param contextInFocus Context in which the dialog is shown
     */
    void showLocationPermissionDialog(Context contextInFocus) {
        // contextInFocus both hosts the dialog and later starts the settings activity; the
        // constructor context is used here only to read strings.
        new AlertDialog.Builder(contextInFocus)
                .setMessage(context.getString(R.string.go_to_settings_allow_location_msg))
                .setPositiveButton(context.getString(R.string.btn_settings),
                        (dialogInterface, i) -> onPermissionSettings(contextInFocus, dialogInterface, i))
                .setNegativeButton(context.getString(R.string.btn_cancel),
                        LocationSettingsDialogs::onPermissionCancel)
                .create()
                .show();
    }

    private void onPermissionSettings(
            final Context contextInFocus, DialogInterface dialogInterface, int i) {
        // The dialog and button index are not used; the click only opens the settings screen.
        openAppDetailsSettings(contextInFocus);
    }

    private static void onPermissionCancel(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Shows dialog during which can be entered services settings
     *
     * @param contextInFocus Context in which the dialog is shown
     */
    void showLocationServicesDialog(Context contextInFocus) {
        new AlertDialog.Builder(contextInFocus)
                .setMessage(context.getString(R.string.go_to_settings_turn_on_location_msg))
                .setPositiveButton(context.getString(R.string.btn_settings),
                        (dialogInterface, i) -> onServicesSettings(contextInFocus, dialogInterface, i))
                .setNegativeButton(context.getString(R.string.btn_cancel),
                        LocationSettingsDialogs::onServicesCancel)
                .create()
                .show();
    }

    private void onServicesSettings(
            final Context contextInFocus, DialogInterface dialogInterface, int i) {
        openLocationSourceSettings(contextInFocus);
    }

    private static void onServicesCancel(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    private void openAppDetailsSettings(Context contextInFocus) {
        // The package URI names this app, so the details screen opens for it rather than as a
        // generic app list.
        Uri applicationUri = Uri.fromParts("package", contextInFocus.getPackageName(), null);
        Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                applicationUri);
        contextInFocus.startActivity(settingsIntent);
    }

    private void openLocationSourceSettings(Context contextInFocus) {
        // The intent carries no data; it opens the system screen where location services are
        // switched on.
        contextInFocus.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

}
