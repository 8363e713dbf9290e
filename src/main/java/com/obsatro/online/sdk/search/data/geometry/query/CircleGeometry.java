/*
 * An immutable circle given by a centre and an integer radius. The constructor copies latitude and
 * longitude out of a LatLng, so the circle keeps only plain numbers.
 */
package com.obsatro.online.sdk.search.data.geometry.query;

import com.obsatro.online.sdk.common.location.LatLng;

import java.io.Serializable;

public class CircleGeometry implements Serializable {

    private static final long serialVersionUID = -90931402801560758L;

    private final double mLongitude;

    private final double mLatitude;

    private final int mRadius;

    /**
     * A null position throws NullPointerException; the radius is stored without any range check.
     */
    public CircleGeometry(LatLng position, int radius) {
        mLongitude = position.getLongitude();
        mLatitude = position.getLatitude();
        mRadius = radius;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public int getRadius() {
        return mRadius;
    }

}
