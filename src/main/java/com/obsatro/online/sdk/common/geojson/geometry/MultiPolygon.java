/*
 * Groups Polygon geometries into one GeoJSON multi-polygon. The list reference is stored without
 * copying, and GeoJsonObject replaces a null bounding box with absent.
 */
package com.obsatro.online.sdk.common.geojson.geometry;

import com.google.common.base.Optional;
import com.obsatro.online.sdk.common.geojson.GeoJsonObject;
import com.obsatro.online.sdk.common.location.BoundingBox;

import java.util.List;

/**
 * A GeoJSON multi-polygon.
 */
public class MultiPolygon extends GeoJsonObject {

    private static final long serialVersionUID = 8394683520961553806L;

    private final List<Polygon> polygons;

    public MultiPolygon(final List<Polygon> polygons, final Optional<BoundingBox> boundingBox) {
        super(boundingBox);
        this.polygons = polygons;
    }
}
