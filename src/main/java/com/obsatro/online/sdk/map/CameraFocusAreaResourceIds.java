/*
 * Returns the MapView styleable indexes for the camera focus area: two corner coordinates, pitch
 * and bearing. The focus-area parser reads its attributes only through these indexes, via the
 * CameraFocusAreaResources interface, instead of reading R itself.
 */
package com.obsatro.online.sdk.map;

class CameraFocusAreaResourceIds implements CameraFocusAreaResources {

    @Override
    public int topLeftLatitudeResId() {
        return R.styleable.MapView_cameraFocusAreaTopLeftLatitude;
    }

    @Override
    public int topLeftLongitudeResId() {
        return R.styleable.MapView_cameraFocusAreaTopLeftLongitude;
    }

    @Override
    public int bottomRightLatitudeResId() {
        return R.styleable.MapView_cameraFocusAreaBottomRightLatitude;
    }

    @Override
    public int bottomRightLongitudeResId() {
        return R.styleable.MapView_cameraFocusAreaBottomRightLongitude;
    }

    @Override
    public int pitchResId() {
        return R.styleable.MapView_cameraFocusAreaPitch;
    }

    @Override
    public int bearingResId() {
        return R.styleable.MapView_cameraFocusAreaBearing;
    }

}
