package com.obsatro.online.sdk.map;

import com.obsatro.online.sdk.common.jni.NativeObject;
import com.obsatro.online.sdk.matching.MatchingDataProvider;

/**
 * Provides the data of a native map, addressed by its handle, for map matching.
 */
class NativeMapMatchingDataProvider implements MatchingDataProvider {

    private final NativeObject map;

    NativeMapMatchingDataProvider(final NativeObject map) {
        this.map = map;
    }

    /**
     * Read from the map on every call, not stored at construction.
     */
    long getMapHandle() {
        return map.getNativeHandle();
    }
}
