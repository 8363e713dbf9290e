package com.obsatro.core.maps;

import com.obsatro.online.sdk.common.location.LatLng;

/**
 * A group of markers drawn as one: its position and the zoom increase at which it splits up.
 */
public class MarkerCluster {

    private final LatLng position;
    /**
     * Added to the current zoom, this gives the level at which the cluster splits. For example, at
     * zoom 10 a delta of 2.5 splits it at 12.5.
     */
    private final double unclusterZoomDelta;

    public MarkerCluster(final LatLng position, final double unclusterZoomDelta) {
        this.position = position;
        this.unclusterZoomDelta = unclusterZoomDelta;
    }

    public LatLng getPosition() {
        return position;
    }

    public double getUnclusterZoomDelta() {
        return unclusterZoomDelta;
    }
}
