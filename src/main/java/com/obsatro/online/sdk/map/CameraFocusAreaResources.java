/*
 * Supplies resource ids for the two corners, the pitch and the bearing of a camera focus area.
 */
package com.obsatro.online.sdk.map;

interface CameraFocusAreaResources {
    int topLeftLatitudeResId();

    int topLeftLongitudeResId();

    int bottomRightLatitudeResId();

    int bottomRightLongitudeResId();

    int pitchResId();

    int bearingResId();
}
