/*
 * Collects a list of line strings and an optional bounding box, then hands both to the
 * MultiLineString constructor. create starts the chain, withBoundingBox may follow, and build may
 * be called any number of times.
 */
package com.obsatro.online.sdk.common.geojson.geometry;

import com.google.common.base.Optional;
import com.obsatro.online.sdk.common.location.BoundingBox;

import java.util.List;

/**
 * Builder for {@link MultiLineString} instances.  See class for more information.
 * @see MultiLineString
 */
public class MultiLineStringBuilder {
    private List<LineString> lineStrings;
    /**
     * Stays null until withBoundingBox is called, and build passes it on as it is.
     */
    private Optional<BoundingBox> boundingBox;

    private MultiLineStringBuilder(List<LineString> coordinates) {
        this.lineStrings = coordinates;
    }

    public MultiLineStringBuilder withBoundingBox(Optional<BoundingBox> boundingBox) {
        this.boundingBox = boundingBox;
        return this;
    }

    public static MultiLineStringBuilder create(List<LineString> coordinates) {
        return new MultiLineStringBuilder(coordinates);
    }

    public MultiLineString build() {
        return new MultiLineString(lineStrings, boundingBox);
    }
}
