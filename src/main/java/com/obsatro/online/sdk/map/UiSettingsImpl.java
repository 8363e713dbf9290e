/*
 * Holds the map's UI and configuration settings and forwards most calls to collaborators. Map
 * mode, layer, tile, camera and zoom calls go to a MapViewController, style calls go to
 * UIMapSettings, and view lookups go to UiComponentsLayer. Instances come from the nested builder
 * or from fromMapViewController. In the second case the components layer and map settings are
 * filled in afterwards through withUiComponentsLayer and withUiMapSettings, so the style and view
 * methods need those calls first. The my-location flag is only stored here and is replaced from a
 * saved MapState on restore.
 */
package com.obsatro.online.sdk.map;

import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.map.copyrights.CopyrightsViewAdapter;
import com.obsatro.online.sdk.map.model.MapLayersType;
import com.obsatro.online.sdk.map.model.MapModeType;
import com.obsatro.online.sdk.map.model.MapTilesType;
import com.obsatro.online.sdk.map.ui.arrowbuttons.PanningControlsView;
import com.obsatro.online.sdk.map.ui.compass.CompassView;
import com.obsatro.online.sdk.map.ui.currentlocation.CurrentLocationView;
import com.obsatro.online.sdk.map.ui.logo.LogoView;
import com.obsatro.online.sdk.map.ui.zoom.ZoomingControlsView;

import timber.log.Timber;

/**
 * Map's UI and map configuration settings implementation object.
 * <p>
 * For explanation of the implemented methods please look at the interface documentation
 * {@link UiSettings}
 */
class UiSettingsImpl implements UiSettings {

    /**
     * Target of every mode, layer, tile, camera and zoom call; it is null when the builder never
     * set it, so those calls need it assigned first.
     */
    private MapViewController mapViewController;

    private UiComponentsLayer uiComponentsLayer;

    private UIMapSettings uiMapSettings;

    private CopyrightsViewAdapter copyrightsViewAdapter;

    /**
     * Set only by the constructor and by onViewStateRestored; there is no setter in this class.
     */
    protected boolean myLocationEnabled;

    @Override
    public String toString() {
        // Reads fields through the accessors, so a subclass overriding them changes the printed
        // values.
        return "UiSettingsImpl(mapViewController=" + mapViewController() + ", uiComponentsLayer=" + uiComponentsLayer()
                + ", uiMapSettings=" + uiMapSettings()
                + ", copyrightsViewAdapter=" + getCopyrightsViewAdapter() + ", myLocationEnabled="
                + isMyLocationEnabled() + ")";
    }

    // Lets subclasses refuse equality with a plain UiSettingsImpl.
    protected boolean canEqual(final Object other) {
        return other instanceof UiSettingsImpl;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof UiSettingsImpl)) {
            return false;
        }
        UiSettingsImpl other = (UiSettingsImpl) o;
        // Asks the other object whether it accepts this one, so a subclass that narrows canEqual
        // makes equality fail in both directions, not just one.
        if (!other.canEqual((Object) this)) {
            return false;
        }
        MapViewController thisController = mapViewController();
        MapViewController otherController = other.mapViewController();
        // Null-safe comparison: two null controllers count as equal, while exactly one null means
        // not equal; the same pattern repeats for each field below.
        if (thisController == null ? otherController != null : !thisController.equals(otherController)) {
            return false;
        }
        UiComponentsLayer thisLayer = uiComponentsLayer();
        UiComponentsLayer otherLayer = other.uiComponentsLayer();
        if (thisLayer == null ? otherLayer != null : !thisLayer.equals(otherLayer)) {
            return false;
        }
        UIMapSettings thisSettings = uiMapSettings();
        UIMapSettings otherSettings = other.uiMapSettings();
        if (thisSettings == null ? otherSettings != null : !thisSettings.equals(otherSettings)) {
            return false;
        }
        CopyrightsViewAdapter thisAdapter = getCopyrightsViewAdapter();
        CopyrightsViewAdapter otherAdapter = other.getCopyrightsViewAdapter();
        if (thisAdapter == null ? otherAdapter != null : !thisAdapter.equals(otherAdapter)) {
            return false;
        }
        return isMyLocationEnabled() == other.isMyLocationEnabled();
    }

    @Override
    public int hashCode() {
        // Combines the same five values that equals compares, using 59 as the multiplier, 43 for a
        // null field and 79 or 97 for the flag. With all four fields null and the flag false, the
        // result goes 1, 102, 6061, 357642, 21100921 and ends at 1244954436.
        final int prime = 59;
        int result = 1;
        MapViewController controller = mapViewController();
        result = result * prime + (controller == null ? 43 : controller.hashCode());
        UiComponentsLayer layer = uiComponentsLayer();
        result = result * prime + (layer == null ? 43 : layer.hashCode());
        UIMapSettings settings = uiMapSettings();
        result = result * prime + (settings == null ? 43 : settings.hashCode());
        CopyrightsViewAdapter adapter = getCopyrightsViewAdapter();
        result = result * prime + (adapter == null ? 43 : adapter.hashCode());
        result = result * prime + (isMyLocationEnabled() ? 79 : 97);
        return result;
    }

    /**
     * Package-private, so outside code builds instances through builder() or
     * fromMapViewController.
     */
    UiSettingsImpl(final MapViewController mapViewController, final UiComponentsLayer uiComponentsLayer,
            final UIMapSettings uiMapSettings, final CopyrightsViewAdapter copyrightsViewAdapter,
            final boolean myLocationEnabled) {
        this.mapViewController = mapViewController;
        this.uiComponentsLayer = uiComponentsLayer;
        this.uiMapSettings = uiMapSettings;
        this.copyrightsViewAdapter = copyrightsViewAdapter;
        this.myLocationEnabled = myLocationEnabled;
    }

    public static UiSettingsImplBuilder builder() {
        return new UiSettingsImplBuilder();
    }

    public MapViewController mapViewController() {
        return mapViewController;
    }

    public UiComponentsLayer uiComponentsLayer() {
        return uiComponentsLayer;
    }

    public UIMapSettings uiMapSettings() {
        return uiMapSettings;
    }

    @Override
    public CopyrightsViewAdapter getCopyrightsViewAdapter() {
        return copyrightsViewAdapter;
    }

    @Override
    public void setCopyrightsViewAdapter(final CopyrightsViewAdapter copyrightsViewAdapter) {
        this.copyrightsViewAdapter = copyrightsViewAdapter;
    }

    /**
     * Mutates this instance and returns it, rather than making a copy.
     */
    private UiSettingsImpl withMapViewController(MapViewController mapViewController) {
        this.mapViewController = mapViewController;
        return this;
    }

    public static UiSettingsImpl fromMapViewController(MapViewController mapViewController) {
        return builder().build().withMapViewController(mapViewController);
    }

    @Override
    public void setMapModeType(MapModeType mapModeType) {
        Timber.v("setMapModeType(mapModeType = " + mapModeType + ")");
        // MODE_2D maps to a perspective ratio of 0.0; any other value, including null, maps to
        // 1.0.
        mapViewController.setPerspectiveRatio(mapModeType == MapModeType.MODE_2D ? 0.0f : 1.0f);
    }

    @Override
    public MapModeType getMapModeType() {
        // Uses an exact zero test, so any nonzero ratio, such as 0.5, reports MODE_3D.
        return (mapViewController.getPerspectiveRatio() == 0
                ? MapModeType.MODE_2D
                : MapModeType.MODE_3D);
    }

    @Override
    public boolean is2D() {
        return getMapModeType() == MapModeType.MODE_2D;
    }

    @Override
    public void setMapLayersType(MapLayersType mapLayersType) {
        Timber.v("setMapLayersType(mapLayersType = " + mapLayersType + ")");
        mapViewController.setMapLayersType(mapLayersType);
    }

    @Override
    public MapLayersType getMapLayersType() {
        return mapViewController.getMapLayersType();
    }

    @Override
    public MapTilesType getMapTilesType() {
        return mapViewController.getMapTilesType();
    }

    @Override
    public void setMapTilesType(MapTilesType mapTilesType) {
        Timber.v("setMapTilesType(mapTilesType = " + mapTilesType + ")");
        mapViewController.setMapTilesType(mapTilesType);
    }

    @Override
    public void setCameraPosition(CameraPosition cameraPosition) {
        mapViewController.setCameraPosition(cameraPosition);
    }

    @Override
    public CameraPosition getCameraPosition() {
        // The first two entries of the focal point array are passed in order to LatLng; an array
        // shorter than two throws ArrayIndexOutOfBoundsException.
        float[] point = mapViewController.getMapFocalPoint();
        LatLng mapCenterPoint = new LatLng(point[0], point[1]);
        double zoomLevel = mapViewController.getZoomLevel();
        double bearing = mapViewController.getBearing();
        // The controller's pitch is held as tilt and passed to the builder's pitch setter; zoom,
        // pitch and bearing are read in separate calls, not as one snapshot.
        double tilt = mapViewController.getPitch();
        CameraPosition cameraPosition = CameraPosition.builder(mapCenterPoint)
                .zoom(zoomLevel)
                .pitch(tilt)
                .bearing(bearing)
                .build();
        Timber.v("getCameraPosition() : " + cameraPosition);
        return cameraPosition;
    }

    @Override
    public double getZoomLevel() {
        return mapViewController.getZoomLevel();
    }

    @Override
    public void setStyleUrl(String styleUrl) {
        // Requires uiMapSettings, which is null unless set by the builder or by withUiMapSettings.
        uiMapSettings.setStyleUrl(styleUrl);
    }

    @Override
    public void setStyleJson(String styleJson) {
        uiMapSettings.setStyleJson(styleJson);
    }

    @Override
    public CompassView getCompassView() {
        // This and the other view getters below forward to uiComponentsLayer and fail if it was
        // never assigned.
        return uiComponentsLayer.getCompassView();
    }

    @Override
    public CurrentLocationView getCurrentLocationView() {
        return uiComponentsLayer.getCurrentLocationView();
    }

    @Override
    public PanningControlsView getPanningControlsView() {
        return uiComponentsLayer.getPanningControlsView();
    }

    @Override
    public ZoomingControlsView getZoomingControlsView() {
        return uiComponentsLayer.getZoomingControlsView();
    }

    @Override
    public LogoView getLogoView() {
        return uiComponentsLayer.getLogoView();
    }

    @Override
    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * Assigns the layer after construction, which is how an instance from fromMapViewController
     * gets its views; it returns the same instance for chaining.
     */
    UiSettingsImpl withUiComponentsLayer(UiComponentsLayer uiComponentsLayer) {
        this.uiComponentsLayer = uiComponentsLayer;
        return this;
    }

    /**
     * Same in-place pattern as withUiComponentsLayer, enabling the style setters.
     */
    UiSettingsImpl withUiMapSettings(UIMapSettings uiMapSettings) {
        this.uiMapSettings = uiMapSettings;
        return this;
    }

    @Override
    public void onViewStateRestored(MapState savedState) {
        // Overwrites the flag from the saved state; savedState must not be null.
        myLocationEnabled = savedState.myLocationEnabled;
    }

    /**
     * Collects constructor arguments; any field left unset reaches the instance as null or false.
     */
    public static class UiSettingsImplBuilder {

        private MapViewController mapViewController;

        private UiComponentsLayer uiComponentsLayer;

        private UIMapSettings uiMapSettings;

        private CopyrightsViewAdapter copyrightsViewAdapter;

        private boolean myLocationEnabled;

        UiSettingsImplBuilder() {
        }

        /**
         * Passes the current values without validation, and the builder can keep being changed and
         * reused after build.
         */
        public UiSettingsImpl build() {
            return new UiSettingsImpl(mapViewController, uiComponentsLayer, uiMapSettings, copyrightsViewAdapter,
                    myLocationEnabled);
        }

        public UiSettingsImplBuilder copyrightsViewAdapter(final CopyrightsViewAdapter copyrightsViewAdapter) {
            this.copyrightsViewAdapter = copyrightsViewAdapter;
            return this;
        }

        public UiSettingsImplBuilder mapViewController(final MapViewController mapViewController) {
            this.mapViewController = mapViewController;
            return this;
        }

        public UiSettingsImplBuilder myLocationEnabled(final boolean myLocationEnabled) {
            this.myLocationEnabled = myLocationEnabled;
            return this;
        }

        @Override
        public String toString() {
            return "UiSettingsImpl.UiSettingsImplBuilder(mapViewController=" + mapViewController
                    + ", uiComponentsLayer=" + uiComponentsLayer
                    + ", uiMapSettings=" + uiMapSettings + ", copyrightsViewAdapter=" + copyrightsViewAdapter
                    + ", myLocationEnabled=" + myLocationEnabled + ")";
        }

        public UiSettingsImplBuilder uiComponentsLayer(final UiComponentsLayer uiComponentsLayer) {
            this.uiComponentsLayer = uiComponentsLayer;
            return this;
        }

        public UiSettingsImplBuilder uiMapSettings(final UIMapSettings uiMapSettings) {
            this.uiMapSettings = uiMapSettings;
            return this;
        }
    }
}
