package com.obsatro.online.sdk.common.jni;

/**
 * An object backed by a native counterpart, addressed by its handle.
 */
public interface NativeObject {

    /**
     * Address of the native counterpart; it refers to nothing once dispose has released it.
     */
    long getNativeHandle();

    /**
     * Releases the native counterpart.
     */
    void dispose();

    /**
     * Whether the object is released by its user right after use.
     */
    boolean isAutoDisposable();
}
