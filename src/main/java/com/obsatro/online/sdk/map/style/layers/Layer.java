package com.obsatro.online.sdk.map.style.layers;

/**
 * A layer of the map style, held by the native map.
 */
public interface Layer {
    /**
     * The handle the native map knows this layer by, as a 64-bit long.
     */
    long getNativeHandle();
}
