/*
 * Returns the MapView styleable indexes for the initial camera position: latitude, longitude,
 * zoom, pitch and bearing. The camera position parser reads these through the
 * CameraPositionResources interface.
 */
package com.obsatro.online.sdk.map;

class CameraPositionResourceIds implements CameraPositionResources {

    @Override
    public int latitudeResId() {
        return R.styleable.MapView_cameraPositionLatitude;
    }

    @Override
    public int longitudeResId() {
        return R.styleable.MapView_cameraPositionLongitude;
    }

    @Override
    public int zoomResId() {
        return R.styleable.MapView_cameraPositionZoom;
    }

    @Override
    public int pitchResId() {
        return R.styleable.MapView_cameraPositionPitch;
    }

    @Override
    public int bearingResId() {
        return R.styleable.MapView_cameraPositionBearing;
    }

}
