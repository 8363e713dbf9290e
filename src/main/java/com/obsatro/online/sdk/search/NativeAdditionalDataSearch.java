/*
 * Binds the additional-data search service to native code by forwarding each protected hook
 * declared by NativeService, unchanged, to a static native method of the same shape. construct
 * turns server, API version and key into a long handle, and the other hooks take that handle as
 * their first argument. requestSync also takes the query as a native handle and returns the typed
 * response built on the native side.
 */
package com.obsatro.online.sdk.search;

import com.obsatro.online.sdk.common.service.NativeService;
import com.obsatro.online.sdk.search.data.additionaldata.AdditionalDataSearchQuery;
import com.obsatro.online.sdk.search.data.additionaldata.AdditionalDataSearchResponse;

import lombok.Builder;

public class NativeAdditionalDataSearch extends NativeService<AdditionalDataSearchResponse, AdditionalDataSearchQuery> {

    /**
     * Lombok generates a builder whose setters match these six parameters, and any left unset
     * reach the base constructor as null.
     */
    @Builder
    public NativeAdditionalDataSearch(String server, String apiVersion, String apiKey, String sdkVersion, String applicationClientId, String applicationClientVer) {
        super(server, apiVersion, apiKey, sdkVersion, applicationClientId, applicationClientVer);
    }
    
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

    @Override
    protected AdditionalDataSearchResponse requestSync(long nativeHandle, long nativeQueryHandle) {
        return nativeRequestSync(nativeHandle, nativeQueryHandle);
    }

    @Override
    protected void initializeAnalytics(long nativeHandle, String sdkVersion, String applicationClientId, String applicationClientVer) {
        nativeInitializeAnalytics(nativeHandle, sdkVersion, applicationClientId, applicationClientVer);
    }

    /**
     * Static native methods are linked on first call, so the library holding them must already be
     * loaded by then or the call fails with UnsatisfiedLinkError.
     */
    static native void nativeCancel(long nativeHandle);

    static native long nativeConstruct(String server, String apiVersion, String apiKey);

    static native void nativeDestruct(long nativeHandle);

    static native AdditionalDataSearchResponse nativeRequestSync(long nativeHandle, long nativeQueryHandle);

    static native void nativeInitializeAnalytics(final long nativeHandle, final String sdkVersion, final String applicationClientId, final String applicationClientVer);
}
