package com.obsatro.online.sdk.map;

import java.io.Serializable;

/**
 * A route drawn on the map.
 */
public interface Route extends Serializable {
    /**
     * The id that updateRouteStyle, bringRouteToFront and findRouteByID take.
     */
    long getId();
}
