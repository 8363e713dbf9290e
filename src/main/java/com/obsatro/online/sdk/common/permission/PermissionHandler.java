package com.obsatro.online.sdk.common.permission;

/**
 * Requests the permissions that the registered checkers found missing.
 */
public interface PermissionHandler {

    void askForNotGrantedPermissions();

    /**
     * The same request, with a callback to be told when the user answers.
     */
    void askForNotGrantedPermissions(PermissionCallback callback);

    /**
     * Told when the requested permissions are answered.
     */
    interface PermissionCallback {
    }
}
