package com.obsatro.online.sdk.map;

/**
 * A polygon on the map.
 */
public interface Polygon extends Overlay {
}
