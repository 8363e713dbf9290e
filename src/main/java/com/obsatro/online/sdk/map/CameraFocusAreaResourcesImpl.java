/*
 * Supplies the styleable attribute indices used to read a map fragment's camera focus area from
 * XML: the top-left and bottom-right corners of a bounding box, plus pitch and bearing. Each
 * method returns a fixed constant from the generated R.styleable table, and the class keeps no
 * state.
 */
package com.obsatro.online.sdk.map;

class CameraFocusAreaResourcesImpl implements CameraFocusAreaResources {

    @Override
    public int topLeftLatitudeResId() {
        return R.styleable.MapFragment_cameraFocusAreaTopLeftLatitude;
    }

    @Override
    public int topLeftLongitudeResId() {
        return R.styleable.MapFragment_cameraFocusAreaTopLeftLongitude;
    }

    @Override
    public int bottomRightLatitudeResId() {
        return R.styleable.MapFragment_cameraFocusAreaBottomRightLatitude;
    }

    @Override
    public int bottomRightLongitudeResId() {
        return R.styleable.MapFragment_cameraFocusAreaBottomRightLongitude;
    }

    @Override
    public int pitchResId() {
        return R.styleable.MapFragment_cameraFocusAreaPitch;
    }

    @Override
    public int bearingResId() {
        return R.styleable.MapFragment_cameraFocusAreaBearing;
    }

}
