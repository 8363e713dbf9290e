package com.obsatro.online.sdk.map.copyrights;

import com.obsatro.online.sdk.common.service.NativeService;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;

/**
 * The copyrights service of the native library.
 */
class NativeCopyrightsService extends NativeService<CopyrightsResponse, CopyrightsQuery> {

    static {
        // Runs at class initialization, so the loader is called before any native function here
        // can be called.
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-android");
    }

    NativeCopyrightsService(String server, String apiVersion, String apiKey, String sdkVersion,
                            String applicationClientId, String applicationClientVer) {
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
    protected CopyrightsResponse requestSync(long nativeHandle, long nativeQueryHandle) {
        return nativeRequestSync(nativeHandle, nativeQueryHandle);
    }

    @Override
    protected void initializeAnalytics(long nativeHandle, String sdkVersion, String applicationClientId,
                                       String applicationClientVer) {
        nativeInitializeAnalytics(nativeHandle, sdkVersion, applicationClientId, applicationClientVer);
    }

    static native long nativeConstruct(String server, String apiVersion, String apiKey);

    static native void nativeCancel(long nativeHandle);

    static native void nativeDestruct(long nativeHandle);

    static native CopyrightsResponse nativeRequestSync(long nativeHandle, long nativeQueryHandle);

    static native void nativeInitializeAnalytics(long nativeHandle, String sdkVersion,
                                                 String applicationClientId, String applicationClientVer);
}
