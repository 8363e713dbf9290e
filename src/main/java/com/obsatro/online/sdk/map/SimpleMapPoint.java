/*
 * Wraps a single LatLng as a MapPoint, fixed at construction and returned as given.
 */
package com.obsatro.online.sdk.map;

import androidx.annotation.NonNull;

import com.obsatro.online.sdk.common.location.LatLng;

class SimpleMapPoint implements MapPoint {

    private final LatLng position;

    public SimpleMapPoint(@NonNull LatLng position) {
        this.position = position;
    }

    @NonNull
    @Override
    public LatLng getPosition() {
        return position;
    }
}
