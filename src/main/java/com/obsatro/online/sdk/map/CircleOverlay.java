/*
 * Describes a circle overlay: its center, radius, outline width, fill flag and outline color, on
 * top of the base overlay's id, tag, color and opacity. createOverlay sends the circle to a map
 * view controller. Lombok generates the getters and an equality check that includes the base class
 * fields.
 */
package com.obsatro.online.sdk.map;

import com.google.common.base.Preconditions;
import com.obsatro.online.sdk.common.location.LatLng;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import timber.log.Timber;

@Getter
@EqualsAndHashCode(callSuper = true)
class CircleOverlay extends BaseOverlay implements Circle {

    private static final long serialVersionUID = 1898609477918471747L;
    private LatLng position;
    private double radius;
    private float width;
    private boolean fill;
    private int outlineColor;

    CircleOverlay(LatLng position, double radius, float width, boolean fill, int outlineColor, long id, Object tag, int color, float opacity) {
        this.id = id;
        this.tag = tag;
        this.color = color;
        this.opacity = opacity;
        this.position = position;
        this.radius = radius;
        this.width = width;
        this.fill = fill;
        this.outlineColor = outlineColor;
    }

    @Override
    Overlay createOverlay(MapViewController mapViewController) {
        Timber.v("build(" + mapViewController);
        // A radius of zero or less throws IllegalArgumentException before anything reaches the
        // controller.
        Preconditions.checkArgument(radius > 0, "Radius has to be larger then 0");
        // The id returned by the controller replaces the constructor id. When fill is off, the
        // outline is drawn in the main color and outlineColor is not used.
        this.id = mapViewController.addCircle(position.getLatitude(), position.getLongitude(), radius, opacity, width, fill, color, fill ? outlineColor : color);
        return this;
    }
}
