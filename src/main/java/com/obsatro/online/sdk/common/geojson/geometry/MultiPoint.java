/*
 * Holds a set of positions as one GeoJSON multi-point, with no line joining them. The list is
 * stored as given, and GeoJsonObject turns a null bounding box into absent.
 */
package com.obsatro.online.sdk.common.geojson.geometry;

import com.google.common.base.Optional;
import com.obsatro.online.sdk.common.geojson.GeoJsonObject;
import com.obsatro.online.sdk.common.location.BoundingBox;
import com.obsatro.online.sdk.common.location.LatLng;

import java.util.List;

/**
 * A GeoJSON multi-point.
 */
public class MultiPoint extends GeoJsonObject {

    private static final long serialVersionUID = 1474125622593939474L;

    private final List<LatLng> points;

    public MultiPoint(final List<LatLng> points, final Optional<BoundingBox> boundingBox) {
        super(boundingBox);
        this.points = points;
    }
}
