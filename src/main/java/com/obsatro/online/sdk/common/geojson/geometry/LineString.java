/*
 * Holds an ordered list of coordinates as a GeoJSON line string. GeoJsonObject turns a null
 * bounding box into absent, while the list is stored as the given reference, with no copy and no
 * check for null or length.
 */
package com.obsatro.online.sdk.common.geojson.geometry;

import com.google.common.base.Optional;
import com.obsatro.online.sdk.common.geojson.GeoJsonObject;
import com.obsatro.online.sdk.common.location.BoundingBox;
import com.obsatro.online.sdk.common.location.LatLng;

import java.util.List;

/**
 * A GeoJSON line string.
 */
public class LineString extends GeoJsonObject {

    private static final long serialVersionUID = -3950546917291418567L;

    private final List<LatLng> coordinates;

    public LineString(final List<LatLng> coordinates, final Optional<BoundingBox> boundingBox) {
        super(boundingBox);
        this.coordinates = coordinates;
    }
}
