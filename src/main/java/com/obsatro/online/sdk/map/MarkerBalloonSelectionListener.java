/*
 * Shows and clears marker balloons in a shared view layer as markers are selected and deselected.
 * On selection, a marker that allows balloons has its balloon handed through FuncUtils.apply to a
 * callback. That callback empties the layer, then has the marker settings' view adapter create the
 * view and bind it. The created view is stored on the marker settings. Deselection empties the
 * layer again, so at most one adapter-created balloon stays in it.
 */
package com.obsatro.online.sdk.map;

import android.view.View;
import android.view.ViewGroup;

import com.obsatro.online.sdk.common.func.FuncUtils;

import timber.log.Timber;

class MarkerBalloonSelectionListener implements OnMarkerSelectedListener {

    private ViewGroup balloonsLayer;
    private MarkerSettingsImpl markerSettings;

    public MarkerBalloonSelectionListener(final ViewGroup balloonsLayer, MarkerSettingsImpl markerSettings) {
        this.balloonsLayer = balloonsLayer;
        this.markerSettings = markerSettings;
    }

    @Override
    public void onMarkerSelected(final Marker marker) {
        Timber.v("onMarkerSelected(marker = " + marker + ")");
        showMarkerBalloon(marker);
    }

    public void showMarkerBalloon(final Marker marker) {
        Timber.v("onCreateMarkerBalloon(marker = " + marker + ")");

        // Markers whose canShowBalloon is false are ignored and any balloon already shown stays as
        // it is.
        if (marker.canShowBalloon()) {
            Timber.v("Marker balloon can be shown");
            FuncUtils.apply(marker.getMarkerBalloon(), markerBalloon -> this.onBalloonCreated(marker, markerBalloon));
        }
    }

    private void onBalloonCreated(final Marker marker, MarkerBalloon markerBalloon) {
        createBalloonView(marker, markerBalloon);
        Timber.v("Marker balloon has been created");
    }

    private void createBalloonView(Marker marker, MarkerBalloon balloon) {
        // Clearing first keeps a single balloon in the layer. Selecting a second marker replaces
        // the first balloon instead of stacking on top of it.
        balloonsLayer.removeAllViews();
        View balloonView = markerSettings.getMarkerBalloonViewAdapter().onCreateView(balloonsLayer, marker, balloon);
        // The view is stored on the settings before binding, so the settings see the current
        // balloon view even if onBindView throws.
        markerSettings.balloonView = balloonView;
        markerSettings.getMarkerBalloonViewAdapter().onBindView(balloonView, marker, balloon);
    }

    @Override
    public void onMarkerDeselected(Marker marker) {
        Timber.v("onMarkerDeselected(marker = " + marker + ")");
        FuncUtils.apply(marker.getMarkerBalloon(), this::removeBalloonViews);
    }

    private void removeBalloonViews(MarkerBalloon balloon) {
        // The whole layer is cleared whatever the deselected marker was. The balloon argument is
        // not consulted.
        balloonsLayer.removeAllViews();
    }

}
