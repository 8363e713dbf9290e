/*
 * Holds map gesture options: whether rotation, zoom, panning and tilt are enabled, the zoom limits
 * and whether to force them, the maximum bounds, and whether touch events are intercepted. Values
 * are set only through the package-private constructor or createDefault, and the class has no
 * setters. It is Serializable with an explicit serialVersionUID.
 */
package com.obsatro.core.maps.gestures;

import com.obsatro.online.sdk.common.location.BoundingBox;
import com.obsatro.online.sdk.common.location.LatLng;

import java.io.Serializable;

public final class GesturesDetectionSettings implements Serializable {
    private static final long serialVersionUID = 4906827568976708238L;
    /**
     * createDefault passes this value of -1 for both the minimum and the maximum zoom.
     */
    public static final double UNSPECIFIED_ZOOM_LEVEL = -1.0d;

    private boolean rotationEnabled;
    private boolean zoomEnabled;
    private boolean panningEnabled;
    private double minZoom;
    private double maxZoom;
    private boolean forceMinMaxZoom;
    private boolean tiltEnabled;
    private BoundingBox maxBounds;
    private boolean enableEventsIntercepting;

    /**
     * Bounding box with its first corner at 85.3, -180.0 and its second corner at -85.3, 180.0.
     */
    static class DefaultBoundingBox extends BoundingBox {
        DefaultBoundingBox() {
            super(new LatLng(85.3, -180.0), new LatLng(-85.3, 180.0));
        }
    }

    /**
     * createDefault does not use this box; it passes null for maxBounds instead.
     */
    @Deprecated
    public static final BoundingBox DEFAULT_BOUNDING_BOX = new DefaultBoundingBox();

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public boolean isZoomEnabled() {
        return zoomEnabled;
    }

    public boolean isPanningEnabled() {
        return panningEnabled;
    }

    public double getMinZoom() {
        return minZoom;
    }

    public double getMaxZoom() {
        return maxZoom;
    }

    /**
     * Shows whether map's minimum and maximum zoom levels will be forced to use user's values.
     * @return whether map's minimum and maximum zoom levels will be forced to use specified min/max in settings
     */
    public boolean isForceMinMaxZoom() {
        return forceMinMaxZoom;
    }

    public boolean isTiltEnabled() {
        return tiltEnabled;
    }

    /**
     * Shows whether touch events intercepting is enabled.
     * @return true if the events are intercepted
     */
    public boolean isEventsInterceptingEnabled() {
        return enableEventsIntercepting;
    }

    /**
     * Shows map's maximum bounds.
     * @return the map's maximum bounds
     */
    public BoundingBox getMaxBounds() {
        return maxBounds;
    }

    /**
     * Arguments are stored as given without checks, rotationGestureEnabled becomes
     * rotationEnabled, and maxBounds may be null.
     */
    GesturesDetectionSettings(boolean rotationGestureEnabled, boolean zoomEnabled, boolean panningEnabled,
                                      double minZoom, double maxZoom, boolean forceMinMaxZoom, boolean tiltEnabled,
                                      BoundingBox maxBounds, boolean enableEventsIntercepting) {
        this.rotationEnabled = rotationGestureEnabled;
        this.zoomEnabled = zoomEnabled;
        this.panningEnabled = panningEnabled;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.forceMinMaxZoom = forceMinMaxZoom;
        this.tiltEnabled = tiltEnabled;
        this.maxBounds = maxBounds;
        this.enableEventsIntercepting = enableEventsIntercepting;
    }

    /**
     * Enables rotation, zoom, panning and tilt, leaves both zoom limits at UNSPECIFIED_ZOOM_LEVEL
     * without forcing them, sets no maximum bounds and turns event intercepting off.
     */
    public static GesturesDetectionSettings createDefault() {
        return new GesturesDetectionSettings(true, true, true,
                UNSPECIFIED_ZOOM_LEVEL, UNSPECIFIED_ZOOM_LEVEL, false,
                true, null, false);
    }
}
