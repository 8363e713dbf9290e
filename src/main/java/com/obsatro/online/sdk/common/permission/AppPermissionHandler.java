/*
 * Collects permission checkers tied to one activity. On request, it merges the names from every
 * checker that reports a gap into a single system permission request.
 */
package com.obsatro.online.sdk.common.permission;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the checkers added for an activity and asks the user for whatever they find missing.
 * The activity receives the answer in onRequestPermissionsResult.
 */
public class AppPermissionHandler implements PermissionHandler {

    /**
     * The activity's onRequestPermissionsResult receives this code with the answer.
     */
    static final int PERMISSIONS_REQUEST_CODE = 0x4d50;

    private final Activity activity;
    private final List<AndroidPermissionChecker> checkers = new ArrayList<>();

    public AppPermissionHandler(final Context context) {
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity) context;
    }

    public PermissionChecker addLocationChecker() {
        return add(AndroidPermissionChecker.createLocationChecker(activity));
    }

    public PermissionChecker addWriteSDCardCheck() {
        return add(new AndroidPermissionChecker.WriteSDCardChecker(activity));
    }

    private PermissionChecker add(final AndroidPermissionChecker checker) {
        checkers.add(checker);
        return checker;
    }

    @Override
    public void askForNotGrantedPermissions() {
        // LinkedHashSet drops names shared by several checkers and keeps the order in which they
        // were added.
        Set<String> missing = new LinkedHashSet<>();
        for (AndroidPermissionChecker checker : checkers) {
            if (checker.ifNotAllPermissionGranted()) {
                // Once any permission of a checker is missing, all of its names are requested,
                // including those already granted.
                missing.addAll(checker.getPermissions());
            }
        }
        // When everything is granted, nothing is requested, so no dialog appears.
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]),
                    PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void askForNotGrantedPermissions(final PermissionCallback callback) {
        askForNotGrantedPermissions();
    }
}
