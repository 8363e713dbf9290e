/*
 * Supplies resource ids for a camera position's coordinates, zoom, pitch and bearing.
 */
package com.obsatro.online.sdk.map;

interface CameraPositionResources {
    int latitudeResId();

    int longitudeResId();

    int zoomResId();

    int pitchResId();

    int bearingResId();
}
