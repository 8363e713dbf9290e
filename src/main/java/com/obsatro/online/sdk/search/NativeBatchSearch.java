/*
 * Binds the batch search service to native code by forwarding each NativeService hook to a static
 * native method with the same arguments. construct yields a long handle from server, API version
 * and key. destruct, requestSync and initializeAnalytics take that handle first, and requestSync
 * also takes the batch query as a native handle and returns a BatchSearchResponse.
 */
package com.obsatro.online.sdk.search;

import com.obsatro.online.sdk.common.service.NativeService;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;
import com.obsatro.online.sdk.search.data.batch.BatchSearchQuery;
import com.obsatro.online.sdk.search.data.batch.BatchSearchResponse;

import lombok.Builder;

public class NativeBatchSearch extends NativeService<BatchSearchResponse, BatchSearchQuery>{

    static {
        // Runs once at class initialization, which precedes any call to the native methods below,
        // so they can link against this library.
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-search-android");
    }
    

    /**
     * The Lombok builder mirrors the six constructor parameters, and unset ones arrive as null.
     */
    @Builder
    public NativeBatchSearch(String server, String apiVersion, String apiKey, String sdkVersion, String applicationClientId, String applicationClientVer) {
        super(server, apiVersion, apiKey, sdkVersion, applicationClientId, applicationClientVer);
    }

    @Override
    protected long construct(String server, String apiVersion, String apiKey) {
        return nativeConstruct(server, apiVersion, apiKey);
    }

    @Override
    protected void cancel(long nativeHandle) {
    }

    @Override
    protected void destruct(long nativeHandle) {
        nativeDestruct(nativeHandle);
    }

    @Override
    protected BatchSearchResponse requestSync(long nativeHandle, long nativeQueryHandle) {
        return nativeRequestSync(nativeHandle, nativeQueryHandle);
    }

    @Override
    protected void initializeAnalytics(long nativeHandle, String sdkVersion, String applicationClientId, String applicationClientVer) {
        nativeInitializeAnalytics(nativeHandle, sdkVersion, applicationClientId, applicationClientVer);
    }

    static native long nativeConstruct(String server, String apiVersion, String apiKey);

    static native void nativeDestruct(long nativeHandle);

    static native BatchSearchResponse nativeRequestSync(long nativeHandle, long nativeQueryHandle);

    static native void nativeInitializeAnalytics(final long nativeHandle, final String sdkVersion, final String applicationClientId, final String applicationClientVer);
}
