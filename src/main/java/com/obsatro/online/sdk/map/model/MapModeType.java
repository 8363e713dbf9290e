package com.obsatro.online.sdk.map.model;

/**
 * Flat (2D) or tilted (3D) view of the map.
 */
public enum MapModeType {
    MODE_2D,
    MODE_3D
}
