package com.obsatro.online.sdk.common.location;

import java.io.Serializable;

import lombok.EqualsAndHashCode;

/**
 * A rectangle on the map given by its top-left (north-west) and bottom-right (south-east)
 * corners.
 */
@EqualsAndHashCode
public class BoundingBox implements Serializable {

    private static final long serialVersionUID = -1957417624137474263L;

    private final LatLng topLeft;
    private final LatLng bottomRight;

    public BoundingBox(final LatLng topLeft, final LatLng bottomRight) {
        this.topLeft = topLeft;
        this.bottomRight = bottomRight;
    }

    public LatLng getTopLeft() {
        return topLeft;
    }

    public LatLng getBottomRight() {
        return bottomRight;
    }

    /**
     * Whether the position lies inside the box, edges included.
     */
    public boolean contains(final LatLng position) {
        // Latitude grows northwards and longitude eastwards. A box whose left longitude is greater
        // than its right one, as across the 180th meridian, contains no position.
        return position.getLatitude() <= topLeft.getLatitude()
                && position.getLatitude() >= bottomRight.getLatitude()
                && position.getLongitude() >= topLeft.getLongitude()
                && position.getLongitude() <= bottomRight.getLongitude();
    }

    /**
     * Rounds the corners outwards to the given number of decimal places, so the result covers the
     * whole box, e.g. top-left (52.3741, 4.8897) with precision 2 becomes (52.38, 4.88).
     */
    public BoundingBox roundUp(final int precision) {
        // Precision 2 gives a scale of 100, so bottom-right (52.3512, 4.9123) becomes (52.35,
        // 4.92). A negative precision rounds to tens: -1 gives a scale of 0.1, so latitude 52.37
        // rounds up to 60.
        final double scale = Math.pow(10, precision);
        return new BoundingBox(
                new LatLng(Math.ceil(topLeft.getLatitude() * scale) / scale,
                        Math.floor(topLeft.getLongitude() * scale) / scale),
                new LatLng(Math.floor(bottomRight.getLatitude() * scale) / scale,
                        Math.ceil(bottomRight.getLongitude() * scale) / scale));
    }

    @Override
    public String toString() {
        return "BoundingBox(topLeft=" + topLeft + ", bottomRight=" + bottomRight + ")";
    }
}
