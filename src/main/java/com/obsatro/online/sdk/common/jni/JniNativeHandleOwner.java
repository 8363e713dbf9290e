package com.obsatro.online.sdk.common.jni;

/**
 * Owns a native handle and releases it on dispose.
 */
public interface JniNativeHandleOwner {

    /**
     * Identifies the native counterpart, which belongs to this object until dispose releases it.
     */
    long getNativeHandle();

    void dispose();
}
