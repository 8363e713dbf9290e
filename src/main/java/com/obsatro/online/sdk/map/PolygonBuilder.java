package com.obsatro.online.sdk.map;

import android.graphics.Color;

import com.obsatro.online.sdk.common.location.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of builder pattern for {@link Polygon} class. Construction of new instances
 * of this class is better than creating it directly.
 *
 */
public class PolygonBuilder {

    /**
     * Starts as an empty list, but coordinates(List) can replace it with any list, including null.
     */
    private List<LatLng> coordinates = new ArrayList<>();
    private int outlineColor = Color.WHITE;
    private long id;
    /**
     * Defaults to an empty string rather than null, so build never receives a null tag unless
     * tag(null) is called.
     */
    private Object tag = "";
    private int color = Color.WHITE;
    private float opacity = 1;

    private PolygonBuilder() {
    }

    /**
     * Appends a coordinate to this {@link Polygon}.
     * The list should contain at least 3 different {@link LatLng} objects.
     * <p>
     * By default this list is empty, so please invoke this method at least three times to add
     * enough points to the list.
     *
     * @param coordinate appended to list
     * @return builder
     */
    public PolygonBuilder coordinate(LatLng coordinate) {
        // Needed because coordinates(null) may have left the list null; appending afterwards
        // starts a fresh list.
        if (coordinates == null) {
            coordinates = new ArrayList<>();
        }
        // The point is not checked for null or duplicates, and nothing here enforces the three
        // point minimum.
        coordinates.add(coordinate);
        return this;
    }

    /**
     * Replace existing coordinates with given.
     *
     * @param coordinates the new coordinates
     * @return builder
     */
    public PolygonBuilder coordinates(List<LatLng> coordinates) {
        // Keeps the caller's list itself, so later coordinate calls add to that list, and a null
        // argument is accepted.
        this.coordinates = coordinates;
        return this;
    }

    /**
     * Set color of outlining {@link Polygon}. By default it is {@link Color#WHITE}.
     * It accepts any ARGB integer constant as argument.
     *
     * @param outlineColor {@link Color}
     * @return builder
     */
    public PolygonBuilder outlineColor(int outlineColor) {
        this.outlineColor = outlineColor;
        return this;
    }

    /**
     * Set {@link Polygon} identifier. There is no default set.
     *
     * @param id long
     * @return builder
     */
    public PolygonBuilder id(long id) {
        this.id = id;
        return this;
    }

    /**
     * Set tag for this {@link Polygon}. By default empty string.
     *
     * @param tag custom object
     * @return builder
     */
    public PolygonBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Set color of filling {@link Polygon}. By default it is {@link Color#WHITE}.
     * It accepts any ARGB integer constant as argument.
     *
     * @param color {@link Color}
     * @return builder
     */
    public PolygonBuilder color(int color) {
        this.color = color;
        return this;
    }

    /**
     * Set opacity of filling {@link Polygon}. By default it is 1.0f.
     * It accepts opacity value from '0.0' to '1.0'
     *
     * @param opacity  0.0f - transparent, 1.0f - not transparent
     * @return builder
     */
    public PolygonBuilder opacity(float opacity) {
        // The value is stored as given, with no clamping to the 0.0 to 1.0 range.
        this.opacity = opacity;
        return this;
    }

    /**
     * Creates the instance of builder.
     *
     * @return builder
     */
    public static PolygonBuilder create() {
        return new PolygonBuilder();
    }

    /**
     * Creates {@link Polygon} with given settings. {@link Polygon} is ready to add to
     * {@link TomtomMap} instance.
     *
     * @return {@link Polygon} instance of built polygon
     */
    public Polygon build() {
        // The id stays 0 when id() was never called, and coordinates may be empty or null at this
        // point.
        return new PolygonOverlay(coordinates, outlineColor, id, tag, color, opacity);
    }
}
