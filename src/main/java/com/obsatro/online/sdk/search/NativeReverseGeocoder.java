/*
 * Connects the reverse-geocoding search to native code. The constructor passes six settings to
 * NativeService. The protected overrides give that base class a way to create, cancel, query, set
 * up analytics for and free a native object known only by a long handle. Each override passes its
 * arguments unchanged to the matching static native method, so the handle that construct returns
 * is the value later given to the other hooks. A nested builder collects the same six strings and
 * calls the public constructor.
 */
package com.obsatro.online.sdk.search;

import com.obsatro.online.sdk.common.service.NativeService;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchQuery;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchResponse;

public class NativeReverseGeocoder extends NativeService<ReverseGeocoderSearchResponse, ReverseGeocoderSearchQuery> {

    static {
        // Runs once when the class is initialized, so the library is requested before any native
        // method below is first called. NativeSearchAlongRoute requests the same library name.
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }

    /**
     * The builder's constructor is package-private, so code outside this package gets a builder
     * only through this method.
     */
    public static NativeReverseGeocoderBuilder builder() {
        return new NativeReverseGeocoderBuilder();
    }

    /**
     * The six strings go to the superclass unchanged and in this order; nothing is checked here.
     */
    public NativeReverseGeocoder(String server, String apiVersion, String apiKey, String sdkVersion, String applicationClientId, String applicationClientVer) {
        super(server, apiVersion, apiKey, sdkVersion, applicationClientId, applicationClientVer);
    }

    /**
     * Only server, apiVersion and apiKey reach the native constructor. The other three settings
     * arrive through initializeAnalytics, whose signature takes exactly those three.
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
     * The query reaches native code only as a long handle, and the response object comes back from
     * the native method as is.
     */
    @Override
    protected ReverseGeocoderSearchResponse requestSync(long nativeHandle, long queryHandle) {
        return nativeRequestSync(nativeHandle, queryHandle);
    }

    @Override
    protected void initializeAnalytics(long nativeHandle, String sdkVersion, String applicationClientId, String applicationClientVer) {
        nativeInitializeAnalytics(nativeHandle, sdkVersion, applicationClientId, applicationClientVer);
    }

    /**
     * A mutable builder with no validation. A setter that is never called leaves its field null,
     * and build passes that null on to the constructor. Each setter returns this, so calls can be
     * chained in any order.
     */
    public static class NativeReverseGeocoderBuilder {
        private String server;
        private String apiVersion;
        private String apiKey;
        private String sdkVersion;
        private String applicationClientId;
        private String applicationClientVer;

        NativeReverseGeocoderBuilder() {
        }

        public NativeReverseGeocoderBuilder apiKey(final String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public NativeReverseGeocoderBuilder apiVersion(final String apiVersion) {
            this.apiVersion = apiVersion;
            return this;
        }

        public NativeReverseGeocoderBuilder applicationClientId(final String applicationClientId) {
            this.applicationClientId = applicationClientId;
            return this;
        }

        public NativeReverseGeocoderBuilder applicationClientVer(final String applicationClientVer) {
            this.applicationClientVer = applicationClientVer;
            return this;
        }

        /**
         * Each call makes a new instance from the current field values, so the same builder can be
         * changed and built again.
         */
        public NativeReverseGeocoder build() {
            return new NativeReverseGeocoder(server, apiVersion, apiKey, sdkVersion, applicationClientId, applicationClientVer);
        }

        public NativeReverseGeocoderBuilder sdkVersion(final String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public NativeReverseGeocoderBuilder server(final String server) {
            this.server = server;
            return this;
        }

        @Override
        public String toString() {
            return "NativeReverseGeocoder.NativeReverseGeocoderBuilder(server=" + this.server + ", apiVersion=" + this.apiVersion + ", apiKey=" + this.apiKey + ", sdkVersion=" + this.sdkVersion + ", applicationClientId=" + this.applicationClientId + ", applicationClientVer=" + this.applicationClientVer + ")";
        }
    }

    /**
     * The native library loaded above must provide these static entry points, or the first call
     * throws UnsatisfiedLinkError.
     */
    static native long nativeConstruct(final String server, final String apiVersion, final String apiKey);

    static native void nativeCancel(long handle);

    static native void nativeDestruct(long handle);

    /**
     * Takes the service handle from nativeConstruct together with a query handle, and returns the
     * response object built on the native side.
     */
    static native ReverseGeocoderSearchResponse nativeRequestSync(long handle, long queryHandle);

    static native void nativeInitializeAnalytics(final long nativeHandle, final String sdkVersion, final String applicationClientId, final String applicationClientVer);
}
