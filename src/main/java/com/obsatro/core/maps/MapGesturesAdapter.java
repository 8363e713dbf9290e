package com.obsatro.core.maps;

import com.obsatro.core.maps.gestures.GesturesDetectionSettings;
import com.obsatro.online.sdk.common.location.LatLng;

/**
 * Applies the camera changes of the gesture listeners to the native map and keeps the gesture
 * settings, whose zoom range and bounds it hands to the native map.
 */
public class MapGesturesAdapter {

    protected final NativeMapView mapView;
    /**
     * Starts with defaults, so the subclass's gesture switches can be read before any update
     * arrives.
     */
    protected GesturesDetectionSettings settings = GesturesDetectionSettings.createDefault();

    public MapGesturesAdapter(final NativeMapView mapView) {
        this.mapView = mapView;
    }

    public LatLng getLatLngFromPx(final float x, final float y) {
        return mapView.getLatLngFromPx(x, y);
    }

    /**
     * The current zoom level, truncated to a whole level.
     */
    public int getZoom() {
        // The cast truncates towards zero; for example, 14.9 gives 14.
        return (int) mapView.getZoom();
    }

    public double getTilt() {
        return mapView.getPitch();
    }

    public double getRawBearing() {
        return mapView.getBearing();
    }

    public void cancelTransitions() {
        mapView.cancelTransitions();
    }

    /**
     * Rotates the map to the bearing around the pivot, in pixels.
     */
    public void setBearing(final double bearing, final float pivotX, final float pivotY) {
        // A duration of 0 applies each rotation step at once, so the map follows the finger
        // without animation.
        mapView.setBearing(bearing, pivotX, pivotY, 0);
    }

    public void setTilt(final double tilt) {
        mapView.setPitch(tilt);
    }

    /**
     * Changes the zoom level by {@code delta} around the pivot, in pixels.
     */
    public void zoomBy(final double delta, final float pivotX, final float pivotY, final long duration) {
        // The change is relative to the current zoom. For example, at 12.4 a delta of 0.5 targets
        // 12.9.
        mapView.setZoom(mapView.getZoom() + delta, pivotX, pivotY, duration);
    }

    public void moveBy(final float deltaX, final float deltaY, final long duration) {
        mapView.moveBy(deltaX, deltaY, duration);
    }

    public boolean hasRenderedFeatures(final float x, final float y) {
        return mapView.hasRenderedFeatures(x, y);
    }

    public GesturesDetectionSettings getGesturesDetectionSettings() {
        return settings;
    }

    /**
     * Keeps the settings; a given zoom limit or bounds is applied to the native map.
     */
    public void updateGesturesDetectionSettings(final GesturesDetectionSettings settings) {
        this.settings = settings;
        // An unspecified limit leaves the native map's current limit in place, so going back to
        // unspecified does not undo a limit set earlier.
        if (settings.getMinZoom() != GesturesDetectionSettings.UNSPECIFIED_ZOOM_LEVEL) {
            mapView.setMinZoom(settings.getMinZoom());
        }
        if (settings.getMaxZoom() != GesturesDetectionSettings.UNSPECIFIED_ZOOM_LEVEL) {
            mapView.setMaxZoom(settings.getMaxZoom());
        }
        // Null bounds likewise keep any bounds set before.
        if (settings.getMaxBounds() != null) {
            mapView.setMaxBounds(settings.getMaxBounds().getTopLeft(), settings.getMaxBounds().getBottomRight());
        }
    }
}
