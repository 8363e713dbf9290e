package com.obsatro.online.sdk.map;

import android.graphics.Color;

import com.obsatro.online.sdk.common.location.LatLng;

/**
 * Builder class for {@link Circle} indicator with default settings.
 */
public class CircleBuilder {

    /**
     * No default position: build passes null unless position is set.
     */
    private LatLng position;
    /**
     * Defaults are a 1 m radius, 1 px width, no fill, white colour and outline, and full opacity.
     */
    private double radius = 1.d;
    private float width = 1.f;
    private boolean fill = false;
    private int outlineColor = Color.WHITE;
    /**
     * The id defaults to 0 when it is never set.
     */
    private long id;
    /**
     * The tag defaults to an empty string rather than null.
     */
    private Object tag = "";
    private int color = Color.WHITE;
    private float opacity = 1.f;

    private CircleBuilder() {
    }

    /**
     * Sets position of the center of {@link Circle} instance. Applicable for
     * {@link CircleBuilder}.
     *
     * @param position position of {@link Circle} instance
     * @return updated CircleBuilder
     */
    public CircleBuilder position(LatLng position) {
        this.position = position;
        return this;
    }

    /**
     * Sets radius of {@link Circle} instance expressed in meters. Applicable for {@link
     * CircleBuilder}
     *
     * @param radius of {@link Circle} instance expressed in meters
     * @return updated CircleBuilder
     */
    public CircleBuilder radius(double radius) {
        this.radius = radius;
        return this;
    }

    /**
     * Sets width of {@link Circle} instance expressed in pixels. Applicable for {@link
     * CircleBuilder}
     *
     * @param width of {@link Circle} instance expressed in pixels
     * @return updated CircleBuilder
     */
    public CircleBuilder width(float width) {
        this.width = width;
        return this;
    }

    /**
     * Sets if {@link Circle} instance is filled. Applicable for {@link CircleBuilder}
     *
     * @param fill is circle should be filled
     * @return updated CircleBuilder
     */
    public CircleBuilder fill(boolean fill) {
        this.fill = fill;
        return this;
    }

    /**
     * Sets outline color of {@link Circle} instance. Applicable for {@link CircleBuilder}
     *
     * @param outlineColor of {@link Circle} instance
     * @return updated CircleBuilder
     */
    public CircleBuilder outlineColor(int outlineColor) {
        this.outlineColor = outlineColor;
        return this;
    }

    /**
     * Sets identifier for {@link Circle}. Applicable for {@link CircleBuilder}
     *
     * @param id of {@link Circle}
     * @return updated CircleBuilder
     */
    public CircleBuilder id(long id) {
        this.id = id;
        return this;
    }

    /**
     * Sets object that stores tag to be associated with {@link Circle} instance. Applicable for
     * {@link CircleBuilder}
     *
     * @param tag Object that stores tag to be associated with {@link Circle} instance
     * @return updated CircleBuilder
     */
    public CircleBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Sets color of the circle (and fill if set). Applicable for {@link CircleBuilder}
     *
     * @param color int representation of color
     * @return updated CircleBuilder
     */
    public CircleBuilder color(int color) {
        this.color = color;
        return this;
    }

    /**
     * Sets opacity of the circle (and fill if set). Factor 0.0 will make circle and fill (if used)
     * not visible. Factor 1.0 will make circle and fill (if used) fully visible. Applicable for
     * {@link CircleBuilder}
     *
     * @param opacity of the circle (and fill if set). Factor 0.0 will make circle and fill (if
     * used) not visible. Factor 1.0 will make circle and fill (if used) fully visible
     * @return updated CircleBuilder
     */
    public CircleBuilder opacity(float opacity) {
        // Expected range is 0.0 (invisible) to 1.0 (fully visible). Values are not clamped here.
        this.opacity = opacity;
        return this;
    }

    /**
     * Creates new instance of {@link CircleBuilder} that will create new {@link Circle} instance.
     *
     * @return new instance of {@link CircleBuilder}
     */
    public static CircleBuilder create() {
        return new CircleBuilder();
    }

    /**
     * Creates {@link Circle} based on properties of {@link CircleBuilder}
     *
     * @return {@link Circle} based on properties of {@link CircleBuilder}
     */
    public Circle build() {
        // Argument order must match the CircleOverlay constructor, since several of its parameters
        // share a type.
        return new CircleOverlay(this.position, this.radius, this.width, this.fill, this.outlineColor, this.id, this.tag, this.color, this.opacity);
    }

}
