/*
 * Keeps an exterior ring, a list of interior rings and an optional bounding box, and passes all
 * three to the Polygon constructor in build. create sets the rings and withBoundingBox may set the
 * box.
 */
package com.obsatro.online.sdk.common.geojson.geometry;

import com.google.common.base.Optional;
import com.obsatro.online.sdk.common.location.BoundingBox;

import java.util.List;

/**
 * Builder for {@link Polygon} instances.  See class for more information.
 * @see Polygon
 */
public class PolygonBuilder {
    private LineString exteriorRing;
    /**
     * Stored as the caller's own list reference, so changes made to it before build carry into the
     * Polygon.
     */
    private List<LineString> interiorRings;
    private Optional<BoundingBox> boundingBox;

    private PolygonBuilder(LineString exteriorRing, List<LineString> interiorRings) {
        this.exteriorRing = exteriorRing;
        this.interiorRings = interiorRings;
    }

    public PolygonBuilder withBoundingBox(Optional<BoundingBox> boundingBox) {
        this.boundingBox = boundingBox;
        return this;
    }

    public static PolygonBuilder create(LineString exteriorRing, List<LineString> interiorRings) {
        return new PolygonBuilder(exteriorRing, interiorRings);
    }

    public Polygon build() {
        return new Polygon(exteriorRing, interiorRings, boundingBox);
    }
}
