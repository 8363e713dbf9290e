package com.obsatro.online.sdk.common.jni;

/**
 * Data that is written to its native form before it is used.
 */
public interface JniDataModel {

    /**
     * Builds the native form and returns its handle.
     */
    long prepare();
}
