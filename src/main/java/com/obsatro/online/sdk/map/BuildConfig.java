package com.obsatro.online.sdk.map;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    /**
     * @deprecated APPLICATION_ID is misleading in libraries. For the library package name use
     * LIBRARY_PACKAGE_NAME
     */
    @Deprecated
    public static final String APPLICATION_ID = "com.obsatro.online.sdk.map";
    public static final String LIBRARY_PACKAGE_NAME = "com.obsatro.online.sdk.map";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 24449;
    public static final String VERSION_NAME = "2.4.449";
    public static final int CURRENT_YEAR = 2020;
}
