/*
 * Immutable latitude and longitude in degrees, with value equality from Lombok and a helper that
 * flattens a list of positions into one double array.
 */
package com.obsatro.online.sdk.common.location;

import android.location.Location;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;

/**
 * A geographic position: latitude and longitude in degrees.
 */
@EqualsAndHashCode
public class LatLng implements Serializable {

    private static final long serialVersionUID = 2815436713542547296L;

    private final double latitude;
    private final double longitude;

    public LatLng(final double latitude, final double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Only latitude and longitude are taken from the Location; its other values, such as accuracy
     * or time, are dropped.
     */
    public LatLng(final Location location) {
        this(location.getLatitude(), location.getLongitude());
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Flattens the positions into pairs of latitude and longitude, in list order, e.g. [(1, 2),
     * (3, 4)] gives [1, 2, 3, 4].
     */
    public static double[] toArray(final List<LatLng> positions) {
        // Each position takes two slots, so an empty list gives an empty array.
        final double[] result = new double[positions.size() * 2];
        int i = 0;
        for (LatLng position : positions) {
            result[i++] = position.getLatitude();
            result[i++] = position.getLongitude();
        }
        return result;
    }

    @Override
    public String toString() {
        return "LatLng(" + latitude + ", " + longitude + ")";
    }
}
