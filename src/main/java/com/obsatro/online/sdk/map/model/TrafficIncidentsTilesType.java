package com.obsatro.online.sdk.map.model;

/**
 * The kind of tiles traffic incidents are drawn with.
 */
public enum TrafficIncidentsTilesType {
    /**
     * Matches the raster and vector turnOn methods of TrafficExtensions.
     */
    RASTER,
    VECTOR
}
