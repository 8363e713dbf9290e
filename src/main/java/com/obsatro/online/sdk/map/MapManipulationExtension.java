/*
 * Declares camera control for the map: centering on a position or on the user, zooming, fitting to
 * bounds, and padding. The deprecated centerOn overloads and the four-number setPadding sit beside
 * centerOn(CameraPosition) and setPadding(MapPadding).
 */
package com.obsatro.online.sdk.map;

import androidx.annotation.NonNull;

import com.obsatro.online.sdk.common.location.BoundingBox;
import com.obsatro.online.sdk.common.location.LatLng;

import java.util.List;

interface MapManipulationExtension {

    void centerOn(CameraPosition newCameraPosition);

    @Deprecated
    void centerOn(double latitude, double longitude, double zoomLevel, int animationDuration);

    @Deprecated
    void centerOn(LatLng position, double zoom);

    @Deprecated
    void centerOn(double latitude, double longitude, double zoomLevel);

    @Deprecated
    void centerOn(LatLng latLng);

    @Deprecated
    void centerOn(double latitude, double longitude);

    @Deprecated
    void centerOnWithDefaultZoom(double latitude, double longitude);

    void centerOnMyLocation();

    void centerOnMyLocationWithNorthUp();

    void zoomTo(double levelOfZoom);

    void zoomOut();

    void zoomIn();

    double getZoomLevel();

    /**
     * The bounds are given as the south-west and north-east corners, the same pair
     * setCurrentBounds takes.
     */
    double getZoomLevelForBounds(@NonNull LatLng southWest, @NonNull LatLng northEast);

    void setCurrentBounds(@NonNull List<LatLng> latLngList);

    void setCurrentBounds(@NonNull LatLng southWest, @NonNull LatLng northEast);

    BoundingBox getCurrentBounds();

    void setPadding(MapPadding mapPadding);

    /**
     * Arguments are in top, left, bottom, right order, matching MapFragment's padding attributes.
     */
    @Deprecated
    void setPadding(double top, double left, double bottom, double right);
}
