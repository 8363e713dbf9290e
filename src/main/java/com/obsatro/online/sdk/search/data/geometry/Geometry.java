/*
 * A search area of one shape: each constructor sets one shape field and nulls the other.
 */
package com.obsatro.online.sdk.search.data.geometry;

import com.obsatro.online.sdk.search.data.geometry.query.CircleGeometry;
import com.obsatro.online.sdk.search.data.geometry.query.PolygonGeometry;

import java.io.Serializable;

/**
 * An area to search in: a circle or a polygon.
 */
public class Geometry implements Serializable {

    private static final long serialVersionUID = -6349226618417512186L;

    private final CircleGeometry circle;
    private final PolygonGeometry polygon;

    public Geometry(final CircleGeometry circle) {
        this.circle = circle;
        this.polygon = null;
    }

    public Geometry(final PolygonGeometry polygon) {
        this.circle = null;
        this.polygon = polygon;
    }

    @Override
    public String toString() {
        // Prints the circle when set, else the polygon; built with a null argument, both fields
        // are null and it prints Geometry(null).
        return "Geometry(" + (circle != null ? circle : polygon) + ")";
    }
}
