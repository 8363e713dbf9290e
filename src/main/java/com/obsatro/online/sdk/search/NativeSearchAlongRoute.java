/*
 * Connects the along-route search to native code in the same way as the reverse geocoder, but uses
 * its own query and response types. The constructor passes six settings to NativeService, and each
 * protected override forwards the long handle and other arguments to one static native method. The
 * handle that nativeConstruct returns is therefore the one the base class later passes to cancel,
 * requestSync, initializeAnalytics and destruct. The nested builder gathers the settings without
 * checking them and calls the public constructor.
 */
package com.obsatro.online.sdk.search;

import com.obsatro.online.sdk.common.service.NativeService;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;
import com.obsatro.online.sdk.search.data.alongroute.AlongRouteSearchQuery;
import com.obsatro.online.sdk.search.data.alongroute.AlongRouteSearchResponse;

public class NativeSearchAlongRoute extends NativeService<AlongRouteSearchResponse,
        AlongRouteSearchQuery> {

    static {
        // Runs when the class is initialized, before any native method below can be bound. It
        // names the same shared search library as NativeReverseGeocoder.
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    public static NativeSearchAlongRouteBuilder builder() {
        return new NativeSearchAlongRouteBuilder();
    }

    /**
     * Passes all six settings to the superclass in declaration order and checks none of them.
     */
    public NativeSearchAlongRoute(String server, String apiVersion, String apiKey, String sdkVersion, String applicationClientId, String applicationClientVer) {
        super(server, apiVersion, apiKey, sdkVersion, applicationClientId, applicationClientVer);
    }

    /**
     * Only the connection settings go to the native constructor. The SDK version and the client id
     * and version are delivered separately through initializeAnalytics.
     */
    @Override
    protected long construct(String server, String apiVersion, String apiKey) {
        return nativeConstruct(server, apiVersion, apiKey);
    }

    @Override
    protected void cancel(long nativeHandle) {
        nativeCancel(nativeHandle);
    }

    @Override
    protected void destruct(long nativeHandle) {
        nativeDestruct(nativeHandle);
    }

    /**
     * Only the long query handle is passed, not the query object. The AlongRouteSearchResponse is
     * created and returned by native code.
     */
    @Override
    protected AlongRouteSearchResponse requestSync(long nativeHandle, long queryHandle) {
        return nativeRequestSync(nativeHandle, queryHandle);
    }

    @Override
    protected void initializeAnalytics(long nativeHandle, String sdkVersion, String applicationClientId, String applicationClientVer) {
        nativeInitializeAnalytics(nativeHandle, sdkVersion, applicationClientId, applicationClientVer);
    }

    /**
     * No field has a default, and nothing is checked: an unset field is built as null. The setters
     * return this so they can be chained in any order.
     */
    public static class NativeSearchAlongRouteBuilder {
        private String server;
        private String apiVersion;
        private String apiKey;
        private String sdkVersion;
        private String applicationClientId;
        private String applicationClientVer;

        NativeSearchAlongRouteBuilder() {
        }

        public NativeSearchAlongRouteBuilder apiKey(final String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public NativeSearchAlongRouteBuilder apiVersion(final String apiVersion) {
            this.apiVersion = apiVersion;
            return this;
        }

        public NativeSearchAlongRouteBuilder applicationClientId(final String applicationClientId) {
            this.applicationClientId = applicationClientId;
            return this;
        }

        public NativeSearchAlongRouteBuilder applicationClientVer(final String applicationClientVer) {
            this.applicationClientVer = applicationClientVer;
            return this;
        }

        /**
         * Reads the fields as they are at the moment of the call, so building twice gives two
         * independent instances.
         */
        public NativeSearchAlongRoute build() {
            return new NativeSearchAlongRoute(server, apiVersion, apiKey, sdkVersion, applicationClientId, applicationClientVer);
        }

        public NativeSearchAlongRouteBuilder sdkVersion(final String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public NativeSearchAlongRouteBuilder server(final String server) {
            this.server = server;
            return this;
        }

        @Override
        public String toString() {
            return "NativeSearchAlongRoute.NativeSearchAlongRouteBuilder(server=" + this.server + ", apiVersion=" + this.apiVersion + ", apiKey=" + this.apiKey + ", sdkVersion=" + this.sdkVersion + ", applicationClientId=" + this.applicationClientId + ", applicationClientVer=" + this.applicationClientVer + ")";
        }
    }

    /**
     * These static natives must be supplied by the library loaded in the static block. A call with
     * no matching symbol throws UnsatisfiedLinkError.
     */
    static native void nativeInitializeAnalytics(final long nativeHandle, final String sdkVersion, final String applicationClientId, final String applicationClientVer);

    static native long nativeConstruct(String server, String apiVersion, String apiKey);

    static native void nativeCancel(long handle);

    static native void nativeDestruct(long handle);

    /**
     * Takes the handle from nativeConstruct and a handle for the query, and returns the
     * native-built response.
     */
    static native AlongRouteSearchResponse nativeRequestSync(long nativeHandle, long queryNativeHandle);
}
