package com.obsatro.online.sdk.map;

/**
 * A polyline on the map.
 */
public interface Polyline extends Overlay {
}
