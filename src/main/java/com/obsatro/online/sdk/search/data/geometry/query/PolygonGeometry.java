/*
 * Stores a polygon's vertices in an array copied from the given list at construction.
 */
package com.obsatro.online.sdk.search.data.geometry.query;

import com.obsatro.online.sdk.common.location.LatLng;

import java.io.Serializable;
import java.util.List;

public class PolygonGeometry implements Serializable {

    private static final long serialVersionUID = -2580346038718097499L;

    private final LatLng[] vertices;

    public PolygonGeometry(List<LatLng> vertices) {
        // Later changes to the list do not affect this polygon, but both share the same LatLng
        // objects.
        this.vertices = vertices.toArray(new LatLng[vertices.size()]);
    }

    /**
     * Returns the stored array itself, so writes into it change this polygon.
     */
    public LatLng[] getVertices() {
        return vertices;
    }

}
