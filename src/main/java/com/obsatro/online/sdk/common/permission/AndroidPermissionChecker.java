/*
 * Holds a fixed list of Android permission names and reports whether any of them is still missing
 * for the context; AppPermissionHandler reads the list to build its request.
 */
package com.obsatro.online.sdk.common.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.List;

/**
 * Checks a set of permissions against what the app has been granted.
 */
public class AndroidPermissionChecker implements PermissionChecker {

    private final Context context;
    private final List<String> permissions;

    public AndroidPermissionChecker(final Context context, final String... permissions) {
        this.context = context;
        // Arrays.asList keeps the varargs order. With no permissions, the checker never reports
        // anything missing.
        this.permissions = Arrays.asList(permissions);
    }

    public static AndroidPermissionChecker createLocationChecker(final Context context) {
        return new AndroidPermissionChecker(context,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Package-private so the handler in this package can collect the names to request.
     */
    List<String> getPermissions() {
        return permissions;
    }

    @Override
    public boolean ifNotAllPermissionGranted() {
        // Stops at the first permission that is not granted. For example, with fine denied and
        // coarse granted, the location checker returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks the permission to write to external storage.
     */
    public static class WriteSDCardChecker extends AndroidPermissionChecker {
        public WriteSDCardChecker(final Context context) {
            super(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }
}
