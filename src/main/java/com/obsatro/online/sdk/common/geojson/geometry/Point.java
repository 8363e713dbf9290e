/*
 * Holds one LatLng as a GeoJSON geometry; the optional bounding box is handed up to GeoJsonObject,
 * and the position is fixed once the constructor has set it.
 */
package com.obsatro.online.sdk.common.geojson.geometry;

import com.google.common.base.Optional;
import com.obsatro.online.sdk.common.geojson.GeoJsonObject;
import com.obsatro.online.sdk.common.location.BoundingBox;
import com.obsatro.online.sdk.common.location.LatLng;

/**
 * A GeoJSON point.
 */
public class Point extends GeoJsonObject {

    private static final long serialVersionUID = -2304452453297216862L;

    private final LatLng position;

    public Point(final LatLng position, final Optional<BoundingBox> boundingBox) {
        super(boundingBox);
        this.position = position;
    }
}
