/*
 * Wraps a native caption query object: prepare creates it and stores its handle, and dispose
 * destroys it and clears the handle.
 */
package com.obsatro.online.sdk.map.copyrights;

import com.obsatro.online.sdk.common.jni.BaseRequestQuery;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;

/**
 * Query for the short copyrights caption shown on the map.
 */
class CaptionQuery extends BaseRequestQuery {

    static {
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-android");
    }

    /**
     * 0 means there is no native object, both before prepare and after dispose.
     */
    private long nativeHandle = 0;

    @Override
    public long prepare() {
        nativeHandle = nativeConstruct();
        return nativeHandle;
    }

    @Override
    public long getNativeHandle() {
        return nativeHandle;
    }

    @Override
    public void dispose() {
        nativeDestruct(nativeHandle);
        // Clearing the handle makes getNativeHandle report 0 instead of the destroyed object's
        // value.
        nativeHandle = 0;
    }

    static native long nativeConstruct();

    static native void nativeDestruct(long nativeHandle);
}
