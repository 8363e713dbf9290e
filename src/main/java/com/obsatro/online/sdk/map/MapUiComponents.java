package com.obsatro.online.sdk.map;

import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.map.copyrights.CopyrightsExtension;
import com.obsatro.online.sdk.map.ui.ClickableMapComponent;
import com.obsatro.online.sdk.map.ui.arrowbuttons.PanningControlsView;
import com.obsatro.online.sdk.map.ui.compass.CompassView;
import com.obsatro.online.sdk.map.ui.currentlocation.CurrentLocationView;
import com.obsatro.online.sdk.map.ui.logo.LogoView;
import com.obsatro.online.sdk.map.ui.zoom.ZoomingControlsView;

import timber.log.Timber;

class MapUiComponents implements TomtomMapCallback.OnMapViewPortChanged, UiComponentsLayer {

    protected TomtomMap map;
    protected MapView mapView;

    protected LogoLayoutManager logoLayoutManager;

    //UI-components
    protected CompassView compassView;
    protected PanningControlsView panningControlsView;
    protected ZoomingControlsView zoomingControlsView;
    protected CurrentLocationView currentLocationView;
    protected LogoView logoView;
    protected ViewGroup markerBalloonsLayer;
    protected TextView copyrightsText;

    /**
     * Null until attachMap runs initCopyrights2. detachMap dereferences it, so it must not be
     * called before attachMap.
     */
    protected CopyrightsExtension copyrightsExtension;

    public TextView getCopyrightsText() {
        return copyrightsText;
    }

    @Override
    public CompassView getCompassView() {
        return compassView;
    }

    @Override
    public PanningControlsView getPanningControlsView() {
        return panningControlsView;
    }

    @Override
    public ZoomingControlsView getZoomingControlsView() {
        return zoomingControlsView;
    }

    @Override
    public ViewGroup getMarkerBalloonsLayerView() {
        return markerBalloonsLayer;
    }

    @Override
    public CurrentLocationView getCurrentLocationView() {
        return currentLocationView;
    }

    @Override
    public LogoView getLogoView() {
        return logoView;
    }

    /**
     * Views are looked up during construction. The MapView must already contain every id used in
     * initViews2, or the casts and calls there fail.
     */
    public MapUiComponents(MapView mapView) {
        this.mapView = mapView;
        initViews2(mapView);
    }

    protected void initViews2(final MapView mapView) {
        Timber.v("initViews(view = " + mapView + ")");

        compassView = (CompassView) mapView.findViewById(R.id.compass);
        currentLocationView = (CurrentLocationView) mapView.findViewById(R.id.centerOnCurrentLocation);
        panningControlsView = (PanningControlsView) mapView.findViewById(R.id.panningControls);
        zoomingControlsView = (ZoomingControlsView) mapView.findViewById(R.id.zoomingControls);
        markerBalloonsLayer = (ViewGroup) mapView.findViewById(R.id.marker_balloons_layer);

        copyrightsText = (TextView) this.mapView.findViewById(R.id.copyright_text_view);
        copyrightsText.setText(String.format(mapView.getContext().getString(R.string.copyright_default), 2020));

        logoView = (LogoView) mapView.findViewById(R.id.logo_image_view);

        // The logo view is passed as an ImageView, so LogoView must be an ImageView subtype for
        // this cast.
        logoLayoutManager = new LogoLayoutManager(this.mapView.getContext(),
                (ImageView) logoView, copyrightsText);

        logoLayoutManager.applyLogoConfig();
    }

    /**
     * Reads the map's UI settings, so it needs map to be set. It also needs the value stored under
     * the map config key, so that entry must exist in createMapConfig.
     */
    protected CopyrightsExtension createCopyrightsExtension() {
        return new CopyrightsExtension(
                map.getUiSettings(),
                copyrightsText,
                mapView.createMapConfig().get("OnlineMaps.Key").getValue());
    }

    public void initCopyrights2() {
        Timber.v("initCopyrights()");
        copyrightsExtension = createCopyrightsExtension();

        copyrightsExtension.setupCopyrightsCaption();
        copyrightsText.setOnClickListener(new CopyrightsClickListener(
            copyrightsExtension, map));
    }

    public void attachMap(TomtomMap map) {
        // The map is stored before initCopyrights2 because createCopyrightsExtension reads map.
        // The extension must exist before onResume is called on the next line.
        this.map = map;
        initCopyrights2();
        copyrightsExtension.onResume();

        // Each control gets a new listener bound to this map. Calling attachMap twice without
        // detachMap registers this object for viewport changes a second time.
        map.addOnMapViewPortChangedListener(this);
        compassView.setOnMapComponentClickCallback(new CenterOnNorthClickCallback(map));
        currentLocationView.setLocationStatusListener(new MyLocationStatusListener(map));
        currentLocationView.setOnMapComponentClickCallback(new CenterOnMyLocationClickCallback(map));

        panningControlsView.setArrowButtonsClickListener(new PanningArrowsClickListener(map));
        zoomingControlsView.setZoomButtonsClickListener(new ZoomButtonsClickListener(map));
    }

    public void detachMap() {
        copyrightsExtension.onPause();

        map.removeOnMapViewPortChangedListener(this);
        compassView.setOnMapComponentClickCallback(null);
        currentLocationView.setLocationStatusListener(null);
        currentLocationView.setOnMapComponentClickCallback(null);

        panningControlsView.setArrowButtonsClickListener(null);
        zoomingControlsView.setZoomButtonsClickListener(null);
    }

    public void ensureLogoVisible() {
        logoLayoutManager.checkLogoVisible();
    }

    /**
     * Passes the map size through to the logo manager. A non-positive height or width is ignored
     * there.
     */
    public void scaleLogo(double mapHeight, double mapWidth) {
        logoLayoutManager.scaleLogoContainer2(mapHeight, mapWidth);
    }

    @Override
    public void onMapViewPortChanged(final float focusPositionLatitude, final float focusPositionLongitude, final double zoomLevel,
                                     final float pitch, final float yaw) {
        // The compass follows the camera yaw on every viewport change, whether or not a user
        // location is known.
        compassView.rotate(yaw);

        Location userLocation = map.getUserLocation();

        // The location button is updated only while the map reports a user location. Otherwise it
        // keeps its last state. It gets the zoom and the screen pixels of the map center and of
        // the user.
        if (userLocation != null) {
            LatLng userPosition = new LatLng(userLocation.getLatitude(), userLocation.getLongitude());
            LatLng centerOfMap = map.getCenterOfMap();

            currentLocationView.updateViewWithLocationInPixels(zoomLevel, map.pixelForLatLng(centerOfMap), map.pixelForLatLng(userPosition));
        }
    }

    static class CopyrightsClickListener implements View.OnClickListener {

        private TomtomMap map;

        private CopyrightsExtension copyrightsExtension;

        public CopyrightsClickListener(final CopyrightsExtension copyrightsExtension, final TomtomMap map) {
            this.map = map;
            this.copyrightsExtension = copyrightsExtension;
        }

        @Override
        public void onClick(final View v) {
            copyrightsExtension.showCopyrights(map.getCurrentBounds());
        }
    }

    static class CenterOnMyLocationClickCallback implements ClickableMapComponent.MapComponentClickCallback {

        private TomtomMap map;

        public CenterOnMyLocationClickCallback(final TomtomMap map) {
            this.map = map;
        }

        @Override
        public void onMapComponentClicked() {
            Timber.d("updateViewWithLocationInPixels");
            map.centerOnMyLocation();
        }
    }

    static class CenterOnNorthClickCallback implements ClickableMapComponent.MapComponentClickCallback {

        private TomtomMap map;

        public CenterOnNorthClickCallback(final TomtomMap map) {

            this.map = map;
        }

        @Override
        public void onMapComponentClicked() {
            // Only the bearing is set to 0.0 and the rest is left at the builder defaults.
            // Centering this way resets rotation to north.
            map.centerOn(CameraPosition.builder().bearing(0.0).build());
        }
    }

    static class MyLocationStatusListener implements CurrentLocationView.LocationStatusListener {

        private TomtomMap map;

        public MyLocationStatusListener(final TomtomMap map) {
            this.map = map;
        }

        @Override
        public boolean isAvailable() {
            // Location counts as available only when my-location is enabled and the map already
            // has a fix. A null location makes it false even when the feature is enabled.
            return map.isMyLocationEnabled() && map.getUserLocation() != null;
        }
    }

    static class PanningArrowsClickListener implements PanningControlsView.ArrowButtonsClickListener {

        private final TomtomMap map;

        public PanningArrowsClickListener(final TomtomMap map) {
            this.map = map;
        }

        @Override
        public void onArrowUp() {
            // Each arrow moves the map by 200 on one axis with 500L as the last argument. Up uses
            // +200 and down −200 on the second axis. Left uses +200 and right −200 on the first.
            map.moveMapBy(0.0, 200.0, 500L);
        }

        @Override
        public void onArrowDown() {
            map.moveMapBy(0.0, -200.0, 500L);
        }

        @Override
        public void onArrowLeft() {
            map.moveMapBy(200.0, 0.0, 500L);
        }

        @Override
        public void onArrowRight() {
            map.moveMapBy(-200.0, 0.0, 500L);
        }

    }

    static class ZoomButtonsClickListener implements ZoomingControlsView.ZoomButtonsClickListener {

        private final TomtomMap map;

        public ZoomButtonsClickListener(final TomtomMap map) {
            this.map = map;
        }

        @Override
        public void onZoomIn() {
            // Zoom steps are left to the map; this listener only forwards the button presses.
            map.zoomIn();
        }

        @Override
        public void onZoomOut() {
            map.zoomOut();
        }
    }

}
