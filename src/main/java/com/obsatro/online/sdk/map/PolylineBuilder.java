package com.obsatro.online.sdk.map;

import android.graphics.Color;

import com.obsatro.online.sdk.common.location.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of builder pattern for {@link Polyline} class. Construction of new instances
 * of this class is better than creating it directly.
 *
 */
public class PolylineBuilder {

    /**
     * Starts empty; coordinates(List) may later replace it with any list, including null.
     */
    private List<LatLng> coordinates = new ArrayList<>();
    private float width = 5.0f;
    private long id;
    /**
     * An empty string by default, so the tag is not null unless tag(null) is set.
     */
    private Object tag = "";
    private int color = Color.WHITE;
    private float opacity = 1.0f;

    private PolylineBuilder() {
    }

    /**
     * Appends a coordinate to this {@link Polyline}.
     * The list should contain at least 2 {@link LatLng} objects.
     * <p>
     * By default this list is empty, so please invoke this method at least twice to add
     * enough points to the list.
     *
     * @param coordinate appended to list
     * @return builder
     */
    public PolylineBuilder coordinate(LatLng coordinate) {
        // Restores a list after coordinates(null), so that appending does not throw.
        if (coordinates == null) {
            coordinates = new ArrayList<>();
        }
        // Neither null points nor the two point minimum are checked here.
        coordinates.add(coordinate);
        return this;
    }

    /**
     * Replace existing coordinates with given.
     *
     * @param coordinates the new coordinates
     * @return builder
     */
    public PolylineBuilder coordinates(List<LatLng> coordinates) {
        // Stores the caller's list without copying it, so later coordinate calls change that list.
        this.coordinates = coordinates;
        return this;
    }

    /**
     * Set width of {@link Polyline}. By default it is 5.0f.
     *
     * @param width float
     * @return builder
     */
    public PolylineBuilder width(float width) {
        this.width = width;
        return this;
    }

    /**
     * Set {@link Polyline} identifier. There is no default set.
     *
     * @param id long
     * @return builder
     */
    public PolylineBuilder id(long id) {
        this.id = id;
        return this;
    }

    /**
     * Set tag for this {@link Polyline}. By default empty string.
     *
     * @param tag custom object
     * @return builder
     */
    public PolylineBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Set color of filling {@link Polyline}. By default it is {@link Color#WHITE}.
     * It accepts any ARGB integer constant as argument.
     *
     * @param color {@link Color}
     * @return builder
     */
    public PolylineBuilder color(int color) {
        this.color = color;
        return this;
    }

    /**
     * Set opacity of filling {@link Polyline}. By default it is 1.0f.
     * It accepts opacity value from '0.0' to '1.0'.
     *
     * @param opacity 0.0f - transparent, 1.0f - not transparent
     * @return builder
     */
    public PolylineBuilder opacity(float opacity) {
        // Not clamped; values outside 0.0 to 1.0 are passed through to build unchanged.
        this.opacity = opacity;
        return this;
    }

    /**
     * Creates the instance of builder.
     *
     * @return builder
     */
    public static PolylineBuilder create() {
        return new PolylineBuilder();
    }

    /**
     * Creates {@link Polyline} with given settings. {@link Polyline} is ready to add to
     * {@link TomtomMap} instance.
     *
     * @return {@link Polyline} instance of build line
     */
    public Polyline build() {
        // The id is 0 unless set, and the coordinates are passed on even when there are fewer than
        // two.
        return new PolylineOverlay(coordinates, width, id, tag, color, opacity);
    }
}
