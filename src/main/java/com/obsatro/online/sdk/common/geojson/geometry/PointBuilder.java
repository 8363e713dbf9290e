/*
 * Holds one position and an optional bounding box for a Point, set through create and
 * withBoundingBox, and passes them to the Point constructor in build.
 */
package com.obsatro.online.sdk.common.geojson.geometry;

import com.google.common.base.Optional;
import com.obsatro.online.sdk.common.location.BoundingBox;
import com.obsatro.online.sdk.common.location.LatLng;

/**
 * Builder for {@link Point} instances.  See class for more information.
 * @see Point
 */
public class PointBuilder {
    private LatLng position;
    private Optional<BoundingBox> boundingBox;

    private PointBuilder(LatLng position) {
        this.position = position;
    }

    public PointBuilder withBoundingBox(Optional<BoundingBox> boundingBox) {
        this.boundingBox = boundingBox;
        return this;
    }

    public static PointBuilder create(LatLng coordinates) {
        return new PointBuilder(coordinates);
    }

    /**
     * Each call makes a new Point from the current fields, and the box is null unless
     * withBoundingBox ran first.
     */
    public Point build() {
        return new Point(position, boundingBox);
    }
}
