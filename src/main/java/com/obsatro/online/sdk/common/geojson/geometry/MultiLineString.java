/*
 * Groups line strings into one GeoJSON multi-line string, each part carrying its own optional
 * bounding box. The list is kept as the given reference, and a null box becomes absent in the base
 * class.
 */
package com.obsatro.online.sdk.common.geojson.geometry;

import com.google.common.base.Optional;
import com.obsatro.online.sdk.common.geojson.GeoJsonObject;
import com.obsatro.online.sdk.common.location.BoundingBox;

import java.util.List;

/**
 * A GeoJSON multi-line string.
 */
public class MultiLineString extends GeoJsonObject {

    private static final long serialVersionUID = 5417006203372893924L;

    private final List<LineString> lineStrings;

    public MultiLineString(final List<LineString> lineStrings, final Optional<BoundingBox> boundingBox) {
        super(boundingBox);
        this.lineStrings = lineStrings;
    }
}
