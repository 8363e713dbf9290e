package com.obsatro.online.sdk.common.permission;

/**
 * Checks a group of runtime permissions.
 */
public interface PermissionChecker {

    /**
     * {@code true} when at least one of the permissions is not granted.
     */
    boolean ifNotAllPermissionGranted();
}
