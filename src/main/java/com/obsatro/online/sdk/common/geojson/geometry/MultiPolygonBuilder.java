/*
 * Pairs a list of polygons with an optional bounding box and passes both to the MultiPolygon
 * constructor in build. create is the only way to get a builder, because the constructor is
 * private.
 */
package com.obsatro.online.sdk.common.geojson.geometry;

import com.google.common.base.Optional;
import com.obsatro.online.sdk.common.location.BoundingBox;

import java.util.List;

/**
 * Builder for {@link MultiPolygon} instances.  See class for more information.
 * @see MultiPolygon
 */
public class MultiPolygonBuilder {
    private List<Polygon> polygons;
    private Optional<BoundingBox> boundingBox;

    private MultiPolygonBuilder(List<Polygon> polygons) {
        this.polygons = polygons;
    }

    /**
     * Returns this same builder so the call can be chained before build.
     */
    public MultiPolygonBuilder withBoundingBox(Optional<BoundingBox> boundingBox) {
        this.boundingBox = boundingBox;
        return this;
    }

    public static MultiPolygonBuilder create(List<Polygon> polygons) {
        return new MultiPolygonBuilder(polygons);
    }

    public MultiPolygon build() {
        return new MultiPolygon(polygons, boundingBox);
    }
}
