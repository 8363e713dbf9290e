package com.obsatro.online.sdk.map;

/**
 * Called once the map has finished initializing and can be used.
 */
public interface OnMapReadyCallback {
    /**
     * The map is not initialized before this call; use it from here on.
     */
    void onMapReady(TomtomMap tomtomMap);
}
