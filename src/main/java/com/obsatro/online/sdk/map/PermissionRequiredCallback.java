package com.obsatro.online.sdk.map;

/**
 * This is for internal usage.
 */
interface PermissionRequiredCallback {
    /**
     * Has no parameters, so an implementer learns only that a permission request is about to
     * happen, not which permission.
     */
    void onPermissionWillBeRequired();
}
