/*
 * Returns the fixed R.styleable index of the map fragment XML attribute for each camera position
 * property: latitude, longitude, zoom, pitch and bearing. The class holds no state, and each call
 * returns the same constant.
 */
package com.obsatro.online.sdk.map;

class CameraPositionResourcesImpl implements CameraPositionResources {

    @Override
    public int latitudeResId() {
        return R.styleable.MapFragment_cameraPositionLatitude;
    }

    @Override
    public int longitudeResId() {
        return R.styleable.MapFragment_cameraPositionLongitude;
    }

    @Override
    public int zoomResId() {
        return R.styleable.MapFragment_cameraPositionZoom;
    }

    @Override
    public int pitchResId() {
        return R.styleable.MapFragment_cameraPositionPitch;
    }

    @Override
    public int bearingResId() {
        return R.styleable.MapFragment_cameraPositionBearing;
    }

}
