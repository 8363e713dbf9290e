/*
 * Holds reverse-geocoding parameters in Java and turns them into a native query object through JNI
 * when prepare is called. The constructor only stores values. Prepare builds the native object
 * from the coordinates, applies each optional parameter that is non-null, and keeps the returned
 * handle in nativeHandle. getNativeHandle and dispose both read that handle, so prepare must run
 * before either of them.
 */
package com.obsatro.online.sdk.search.data.reversegeocoder;

import com.obsatro.online.sdk.common.jni.BaseRequestQuery;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;

/**
 * Holds definition of parameters to use in Reverse Geocoding request.
 * <p>
 * To make query objects simple and compact only not default values are declared.
 */
public class ReverseGeocoderSearchQuery extends BaseRequestQuery {

    private double latitude;
    private double longitude;
    /**
     * Optional parameters use wrapper types so that null means "not set". Prepare skips any null
     * one, so it is never passed to the native query.
     */
    private Integer radius;
    private String languagePrefix;
    private Float heading;
    private String number;
    private Boolean returnSpeedLimit;
    private Boolean returnRoadUse;
    private String roadUse;
    private String entityType;
    private String geopoliticalView;

    static {
        // Loads the search native library once, when the class is initialised, so the native
        // methods below are bound before prepare calls them.
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    /**
     * Zero means no native query has been built yet, and getNativeHandle checks for it.
     */
    private long nativeHandle = 0;

    @Override
    public String toString() {
        return "ReverseGeocoderSearchQuery(" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", radius=" + radius +
                ", languagePrefix=" + languagePrefix +
                ", heading=" + heading +
                ", number=" + number +
                ", returnSpeedLimit=" + returnSpeedLimit +
                ", returnRoadUse=" + returnRoadUse +
                ", roadUse=" + roadUse +
                ", entityType=" + entityType +
                ", geopoliticalView=" + geopoliticalView + ")";
    }

    /**
     * Full constructor
     */
    public ReverseGeocoderSearchQuery(Double latitude, Double longitude, Integer radius, String languagePrefix, Float heading, String number, Boolean returnSpeedLimit, Boolean returnRoadUse, String roadUse, String entityType, String geopoliticalView) {
        // Latitude and longitude must be non-null, because unboxing a null Double into these
        // primitive fields throws NullPointerException.
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.languagePrefix = languagePrefix;
        this.heading = heading;
        this.number = number;
        this.returnSpeedLimit = returnSpeedLimit;
        this.returnRoadUse = returnRoadUse;
        this.roadUse = roadUse;
        this.entityType = entityType;
        this.geopoliticalView = geopoliticalView;
    }

    /**
     * Builds the native form of this query, passing only the parameters that were set.
     *
     * @return handle of the native query.
     */
    @Override
    public long prepare() {
        // Each call builds a new native query and overwrites the stored handle. For example, with
        // only radius = 50 set, the native query gets the two coordinates and then
        // nativeWithRadius(handle, 50).
        nativeHandle = nativeConstruct(latitude, longitude);

        if (radius != null) {
            // The Integer is unboxed to int only after the null check above, and the same holds
            // for heading and both Boolean flags.
            nativeWithRadius(nativeHandle, radius);
        }

        if (languagePrefix != null) {
            nativeWithLanguagePrefix(nativeHandle, languagePrefix);
        }

        if (heading != null) {
            nativeWithHeading(nativeHandle, heading);
        }

        if (number != null) {
            nativeWithNumber(nativeHandle, number);
        }

        if (returnSpeedLimit != null) {
            nativeWithReturnSpeedLimit(nativeHandle, returnSpeedLimit);
        }

        if (returnRoadUse != null) {
            nativeWithReturnRoadUse(nativeHandle, returnRoadUse);
        }

        if (roadUse != null) {
            nativeWithRoadUse(nativeHandle, roadUse);
        }

        if (entityType != null) {
            nativeWithEntityType(nativeHandle, entityType);
        }

        if (geopoliticalView != null){
            nativeWithGeopoliticalView(nativeHandle, geopoliticalView);
        }

        return nativeHandle;
    }

    private static native long nativeConstruct(double latitude, double longitude);

    private static native void nativeDestruct(long handle);

    private static native void nativeWithLanguagePrefix(long handle, String languagePrefix);

    private static native void nativeWithRadius(long handle, int radius);

    private static native void nativeWithHeading(long handle, float heading);

    private static native void nativeWithNumber(long handle, String number);

    private static native void nativeWithReturnSpeedLimit(long handle, boolean returnSpeedLimit);

    private static native void nativeWithReturnRoadUse(long handle, boolean returnRoadUse);

    private static native void nativeWithRoadUse(long handle, String roadUse);

    private static native void nativeWithEntityType(long handle, String entityType);

    private static native void nativeWithGeopoliticalView(long handle, String geopoliticalView);

    @Override
    public long getNativeHandle() {
        // A handle of zero means prepare has not run, so callers must prepare the query before
        // asking for its handle.
        if(nativeHandle == 0) {
            throw new IllegalArgumentException("The query was never persisted to native form.");
        }
        return nativeHandle;
    }

    @Override
    public void dispose() {
        // Frees the native query through the stored handle. This does not reset nativeHandle to
        // zero, so getNativeHandle still returns the old value afterwards.
        nativeDestruct(nativeHandle);
    }
}
