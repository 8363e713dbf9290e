package com.obsatro.online.sdk.map;

/**
 * A circle on the map.
 */
public interface Circle extends Overlay {
}
