/*
 * Extends LatLng with a float accuracy radius in meters. Through callSuper, equality compares the
 * position as well as the radius.
 */
package com.obsatro.online.sdk.common.location;

import lombok.EqualsAndHashCode;

/**
 * A position with an accuracy radius in meters around it.
 */
@EqualsAndHashCode(callSuper = true)
public class LatLngAcc extends LatLng {

    private static final long serialVersionUID = -3570238574826387052L;

    private final float radius;

    public LatLngAcc(final LatLng position, final float radius) {
        super(position.getLatitude(), position.getLongitude());
        this.radius = radius;
    }

    public float getRadius() {
        return radius;
    }
}
