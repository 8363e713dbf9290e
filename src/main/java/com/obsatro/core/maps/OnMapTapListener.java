package com.obsatro.core.maps;

/**
 * Internal listener for taps on the map, at screen coordinates in pixels.
 */
public interface OnMapTapListener {

    /**
     * x and y are boxed and may be null, so check them before unboxing.
     */
    void onMapTap(Float x, Float y);

    void onMapLongTap(Float x, Float y);
}
