package com.obsatro.online.sdk.map.copyrights;

import com.obsatro.online.sdk.common.location.BoundingBox;

/**
 * The area of the map the copyrights are asked for.
 */
class BoundingBoxContext {

    private final BoundingBox boundingBox;

    BoundingBoxContext(final BoundingBox boundingBox) {
        this.boundingBox = boundingBox;
    }

    BoundingBox getBoundingBox() {
        return boundingBox;
    }
}
