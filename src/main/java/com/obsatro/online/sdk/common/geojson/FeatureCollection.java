package com.obsatro.online.sdk.common.geojson;

import com.google.common.base.Optional;
import com.obsatro.online.sdk.common.location.BoundingBox;

import java.util.List;

/**
 * A GeoJSON feature collection, e.g. the map features rendered at a screen point.
 */
public class FeatureCollection extends GeoJsonObject {

    private static final long serialVersionUID = 6139385430476839434L;

    /**
     * The list is stored as given, not copied, so later changes by the caller show through
     * getFeatures.
     */
    private final List<GeoJsonObject> features;

    public FeatureCollection(final List<GeoJsonObject> features, final Optional<BoundingBox> boundingBox) {
        super(boundingBox);
        this.features = features;
    }

    public List<GeoJsonObject> getFeatures() {
        return features;
    }
}
