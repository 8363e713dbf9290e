package com.obsatro.online.sdk.map;

import androidx.annotation.NonNull;

import com.obsatro.online.sdk.common.location.LatLng;

/**
 * A point on the map, e.g. where the user tapped.
 */
public interface MapPoint {
    /**
     * Annotated non-null, so listeners can use the position without a check.
     */
    @NonNull
    LatLng getPosition();
}
