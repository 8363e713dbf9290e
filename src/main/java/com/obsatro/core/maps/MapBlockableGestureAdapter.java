/*
 * Each override reads the matching switch from the settings held by the base adapter on every
 * call, so replaced settings apply from the next gesture step. When the switch is off, the call
 * returns without touching the native map, and nothing is queued for later.
 */
package com.obsatro.core.maps;

/**
 * Gesture adapter that drops the camera changes of gestures the settings switch off: rotation,
 * tilt, zoom and panning.
 */
public class MapBlockableGestureAdapter extends MapGesturesAdapter {

    public MapBlockableGestureAdapter(final NativeMapView mapView) {
        super(mapView);
    }

    @Override
    public void setBearing(final double bearing, final float pivotX, final float pivotY) {
        if (settings.isRotationEnabled()) {
            // The base adapter passes this to the native map with a duration of 0.
            super.setBearing(bearing, pivotX, pivotY);
        }
    }

    @Override
    public void setTilt(final double tilt) {
        if (settings.isTiltEnabled()) {
            super.setTilt(tilt);
        }
    }

    @Override
    public void zoomBy(final double delta, final float pivotX, final float pivotY, final long duration) {
        if (settings.isZoomEnabled()) {
            super.zoomBy(delta, pivotX, pivotY, duration);
        }
    }

    @Override
    public void moveBy(final float deltaX, final float deltaY, final long duration) {
        if (settings.isPanningEnabled()) {
            super.moveBy(deltaX, deltaY, duration);
        }
    }
}
