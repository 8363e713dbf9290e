package com.obsatro.online.sdk.map.style.sources;

/**
 * A data source of the map style, held by the native map.
 */
public interface Source {
    /**
     * The handle the native map knows this source by, as a 64-bit long.
     */
    long getNativeHandle();
}
