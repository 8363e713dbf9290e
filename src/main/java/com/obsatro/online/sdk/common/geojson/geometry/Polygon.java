/*
 * Holds a polygon as one exterior LineString and a list of interior rings, and passes the optional
 * bounding box up to GeoJsonObject.
 */
package com.obsatro.online.sdk.common.geojson.geometry;

import com.google.common.base.Optional;
import com.obsatro.online.sdk.common.geojson.GeoJsonObject;
import com.obsatro.online.sdk.common.location.BoundingBox;

import java.util.List;

/**
 * A GeoJSON polygon: an exterior ring and optional holes.
 */
public class Polygon extends GeoJsonObject {

    private static final long serialVersionUID = -1103146377622633460L;

    private final LineString exteriorRing;
    private final List<LineString> interiorRings;

    public Polygon(final LineString exteriorRing, final List<LineString> interiorRings,
                   final Optional<BoundingBox> boundingBox) {
        super(boundingBox);
        this.exteriorRing = exteriorRing;
        // The list is kept as passed, not copied, so later changes the caller makes to it are
        // visible here.
        this.interiorRings = interiorRings;
    }
}
