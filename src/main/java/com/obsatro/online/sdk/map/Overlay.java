package com.obsatro.online.sdk.map;

import java.io.Serializable;

/**
 * A shape drawn on the map: circle, polygon or polyline.
 */
public interface Overlay extends Serializable {

    /**
     * Overlays are found and removed by tag through OverlaySettings.
     */
    long getId();

    Object getTag();
}
