package com.obsatro.online.sdk.map.model;

/**
 * The kind of tiles traffic flow is drawn with.
 */
public enum TrafficFlowTilesType {
    /**
     * Matches the raster and vector turnOn methods of TrafficExtensions.
     */
    RASTER,
    VECTOR
}
