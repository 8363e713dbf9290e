package com.obsatro.online.sdk.common.geojson;

import com.google.common.base.Optional;
import com.obsatro.online.sdk.common.location.BoundingBox;

import java.io.Serializable;

/**
 * Base of the GeoJSON objects: each may carry the bounding box of its coordinates.
 */
public abstract class GeoJsonObject implements Serializable {

    private static final long serialVersionUID = -7396521870935946014L;

    protected final Optional<BoundingBox> boundingBox;

    protected GeoJsonObject(final Optional<BoundingBox> boundingBox) {
        // A null Optional becomes absent, so subclasses can read boundingBox without a null check.
        this.boundingBox = boundingBox == null ? Optional.absent() : boundingBox;
    }
}
