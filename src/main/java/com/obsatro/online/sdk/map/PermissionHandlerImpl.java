/*
 * Handles permission requests for the map so that they degrade when no Activity is available. The
 * constructor decides once whether the context is an Activity and only then creates an
 * AppPermissionHandler; later calls branch on that flag, delegating to the handler or, for the ask
 * methods, only logging. Permission checkers come from the handler when an Activity exists,
 * otherwise straight from AndroidPermissionChecker built on the plain context.
 */
package com.obsatro.online.sdk.map;

import android.app.Activity;
import android.content.Context;

import com.obsatro.online.sdk.common.permission.AndroidPermissionChecker;
import com.obsatro.online.sdk.common.permission.AppPermissionHandler;
import com.obsatro.online.sdk.common.permission.PermissionChecker;
import com.obsatro.online.sdk.common.permission.PermissionHandler;

import timber.log.Timber;

class PermissionHandlerImpl implements PermissionHandler {

    private Context context;
    private AppPermissionHandler appPermissionHandler;
    /**
     * Set once in the constructor; when false appPermissionHandler stays null, so each use of it
     * sits behind this flag.
     */
    private boolean hasActivity;

    PermissionHandlerImpl(Context context) {
        this.context = context;
        hasActivity = isActivityContext(context);

        initAppPermissionHandler(context);
    }

    private void initAppPermissionHandler(Context context) {
        if (hasActivity) {
            appPermissionHandler = createAppPermissionHandler(context);
        } else {
            Timber.d("PermissionHandler created without Activity!");
        }
    }

    /**
     * Overridable hook; the constructor calls it and isActivityContext, so a subclass override
     * runs before that subclass's own fields are initialized.
     */
    protected AppPermissionHandler createAppPermissionHandler(Context context) {
        return new AppPermissionHandler(context);
    }

    protected boolean isActivityContext(Context context) {
        return (context instanceof Activity);
    }

    @Override
    public void askForNotGrantedPermissions() {
        Timber.d("askForNotGrantedPermissions()");
        if (!hasActivity) {
            Timber.d("It was not possible to ask for permissions because permission handler was created without Activity.");
        } else {
            appPermissionHandler.askForNotGrantedPermissions();
        }
    }

    @Override
    public void askForNotGrantedPermissions(PermissionHandler.PermissionCallback callback) {
        // Without an Activity the callback is never invoked; the request is only logged.
        if (!hasActivity) {
            Timber.d("It was not possible to ask for permissions because permission handler was created without Activity.");
        } else {
            appPermissionHandler.askForNotGrantedPermissions(callback);
        }
    }

    PermissionChecker createLocationChecker() {
        return hasActivity ? appPermissionHandler.addLocationChecker() :
                AndroidPermissionChecker.createLocationChecker(context);
    }

    PermissionChecker createWriteSDCardChecker() {
        return hasActivity ? appPermissionHandler.addWriteSDCardCheck() :
                new AndroidPermissionChecker.WriteSDCardChecker(context);
    }

}
