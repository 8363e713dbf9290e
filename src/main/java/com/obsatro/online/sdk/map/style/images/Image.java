package com.obsatro.online.sdk.map.style.images;

/**
 * An image of the map style, held by the native map.
 */
public interface Image {
    /**
     * The handle the native map knows this image by, as a 64-bit long.
     */
    long getNativeHandle();
}
