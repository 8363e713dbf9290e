/*
 * Declares read-only queries for the default zoom, the user's location, the map centre, and
 * whether the user lies inside the visible bounding box.
 */
package com.obsatro.online.sdk.map;

import android.location.Location;

import com.obsatro.online.sdk.common.location.LatLng;

interface MapInfoExtension {

    double getDefaultZoomLevel();

    Location getUserLocation();

    LatLng getCenterOfMap();

    boolean isUserLocationInMapBoundingBox();
}
