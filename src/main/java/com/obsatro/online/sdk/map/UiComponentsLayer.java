package com.obsatro.online.sdk.map;

import android.view.ViewGroup;

import com.obsatro.online.sdk.map.ui.arrowbuttons.PanningControlsView;
import com.obsatro.online.sdk.map.ui.compass.CompassView;
import com.obsatro.online.sdk.map.ui.currentlocation.CurrentLocationView;
import com.obsatro.online.sdk.map.ui.logo.LogoView;
import com.obsatro.online.sdk.map.ui.zoom.ZoomingControlsView;

/**
 * The views drawn over the map: controls, logo and the layer holding the balloons.
 */
interface UiComponentsLayer {

    /**
     * Balloons for selected markers and traffic items are added to this view group, over the map.
     */
    ViewGroup getMarkerBalloonsLayerView();

    CompassView getCompassView();

    CurrentLocationView getCurrentLocationView();

    PanningControlsView getPanningControlsView();

    ZoomingControlsView getZoomingControlsView();

    LogoView getLogoView();
}
