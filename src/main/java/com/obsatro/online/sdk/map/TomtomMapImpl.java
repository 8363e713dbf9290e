/*
 * Implements the map facade by forwarding almost every call either to the MapViewController or to
 * one of several settings objects that the constructor builds around that same controller. Camera
 * moves become CameraPosition values that are handed to uiSettings. Location goes through a
 * replaceable LocationSource paired with gpsListener: enabling my-location asks for permissions
 * and, once they are granted (right away or later in onRequestPermissionsResult), swaps in the
 * device source, while disabling it swaps in an empty source. The gesture listener methods
 * dereference mapGestureDetector, so setGestureDetector must be called before them. A pending
 * permission checker is kept in a field until its result is handled.
 */
package com.obsatro.online.sdk.map;

import android.content.Context;
import android.graphics.PointF;
import android.location.Location;
import android.os.Handler;

import com.google.common.base.Optional;
import com.obsatro.core.maps.MapGestureDetector;
import com.obsatro.core.maps.gestures.GesturesDetectionSettings;
import com.obsatro.online.sdk.common.callbacks.CallbackContainer;
import com.obsatro.online.sdk.common.func.FuncUtils;
import com.obsatro.online.sdk.common.jni.NativeObject;
import com.obsatro.online.sdk.common.location.BoundingBox;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.common.permission.PermissionChecker;
import com.obsatro.online.sdk.common.util.LogUtils;
import com.obsatro.online.sdk.location.LocationSource;
import com.obsatro.online.sdk.location.LocationUpdateListener;
import com.obsatro.online.sdk.map.model.MapModeType;
import com.obsatro.online.sdk.matching.MatchingDataProvider;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * Private class that implements TomtomMap. It holds MapViewController object and provides its
 * callback methods.
 */
class TomtomMapImpl implements NativeObject, TomtomMap {

    /**
     * Application context taken in the constructor; it is used for the default marker icon, the
     * GPS indicator icons and the default location source.
     */
    private Context context;

    /**
     * Built in the constructor from the balloon layer view's own context rather than the
     * application context; it creates the permission checkers and requests the permissions that
     * are still missing.
     */
    private PermissionHandlerImpl permissionHandler;

    /**
     * Non-null only while a location permission request started by setMyLocationEnabled(true)
     * waits for its result; onRequestPermissionsResult reads it and then clears it.
     */
    private PermissionChecker locationPermissionChecker;
    /**
     * Non-null only while collectLogsToFile waits for write permission; onRequestPermissionsResult
     * reads it and then clears it.
     */
    private PermissionChecker logPermissionChecker;

    /**
     * Shared by every settings object created in the constructor, so all of them draw on the same
     * controller.
     */
    private final MapViewController mapView;
    private final UiSettings uiSettings;
    /**
     * Stays null until setGpsPositionIndicator is called; getGpsPositionIndicator wraps it in an
     * Optional.
     */
    private GpsIndicator gpsPositionIndicator;
    private RouteSettings routeSettings;
    private TrafficSettings trafficSettings;
    private OverlaySettings overlaySettings;
    private MarkerSettings markerSettings;
    /**
     * Stays null until setGestureDetector is called; every gesture listener method below
     * dereferences it without a check.
     */
    private MapGestureDetector mapGestureDetector;
    private LogoSettings logoSettings;
    private DrivingSettings drivingSettings;
    /**
     * Starts as an EmptyLocationSource. setLocationSource replaces it and deactivates the previous
     * source.
     */
    private LocationSource locationSource;
    private DisplaySettings displaySettings;
    /**
     * Listener handed to each newly created location source. getDefaultLocationSource reads
     * whichever listener is current, so it has to be assigned before that call.
     */
    private LocationUpdateListener gpsListener;
    private StyleSettings styleSettings;
    /**
     * Relative default; collectLogsToFile overwrites it, and onRequestPermissionsResult reuses it
     * once write permission arrives.
     */
    private String logFilePath = "logcat.txt";

    @Override
    public UiSettings getUiSettings() {
        return uiSettings;
    }

    @Override
    public LogoSettings getLogoSettings() {
        return logoSettings;
    }

    @Override
    public MarkerSettings getMarkerSettings() {
        return markerSettings;
    }

    @Override
    public OverlaySettings getOverlaySettings() {
        return overlaySettings;
    }

    @Override
    public RouteSettings getRouteSettings() {
        return routeSettings;
    }

    @Override
    public DrivingSettings getDrivingSettings() {
        return drivingSettings;
    }

    @Override
    public TrafficSettings getTrafficSettings() {
        return trafficSettings;
    }

    @Override
    public StyleSettings getStyleSettings() {
        return styleSettings;
    }

    @Override
    public DisplaySettings getDisplaySettings() {
        return displaySettings;
    }

    /**
     * Returns whichever source is active now. A reference obtained earlier may point to a source
     * that a later setMyLocationEnabled call has already deactivated.
     */
    @Override
    public LocationSource getLocationSource() {
        return locationSource;
    }

    /**
     * Runs before each action that needs a permission and asks permissionHandler to request
     * whatever is not yet granted. The caller then checks its checker; if something is still
     * missing, onRequestPermissionsResult finishes the action later.
     */
    private PermissionRequiredCallback internalPermissionHandler =
            new PermissionRequiredCallback() {
                @Override
                public void onPermissionWillBeRequired() {
                    Timber.d("Internal permission handler used.");
                    permissionHandler.askForNotGrantedPermissions();
                }
            };


    /**
     * The order of steps matters: context is set first because the default marker icon is loaded
     * from it, and permissionHandler must exist before either permission checker can be created.
     */
    public TomtomMapImpl(final MapViewController mapView, final UiComponentsLayer uiComponentsLayer,
                    final UIMapSettings uiMapSettings, final TrafficService trafficMapController, final MapService mapService) {
        this.mapView = mapView;
        context = uiComponentsLayer.getMarkerBalloonsLayerView().getContext().getApplicationContext();
        routeSettings = new RouteManager(mapView);
        overlaySettings = new OverlayManager(mapView);
        trafficSettings = new TrafficSettingsImpl(this, mapView, uiComponentsLayer.getMarkerBalloonsLayerView(), trafficMapController);
        uiSettings = UiSettingsImpl.fromMapViewController(mapView).withUiComponentsLayer(
                uiComponentsLayer).withUiMapSettings(uiMapSettings);

        // logoSettings is built only when the layer is a MapUiComponents; for any other layer it
        // stays null, and getLogoSettings then returns null.
        if (uiComponentsLayer instanceof MapUiComponents) {
            MapUiComponents mapLayoutViewImpl = (MapUiComponents) uiComponentsLayer;
            logoSettings = new LogoSettingsImpl(mapLayoutViewImpl.getLogoView(),
                    mapLayoutViewImpl.getCopyrightsText());
        }

        markerSettings = new MarkerSettingsImpl(mapView, uiComponentsLayer.getMarkerBalloonsLayerView());
        // Gives markers a fallback icon for when the caller's MarkerBuilder does not define one.
        markerSettings.setDefaultIconWhenNotDefinedByUser(
                Icon.Factory.fromResources(context, R.drawable.ic_markedlocation));

        drivingSettings = new DrivingSettingsImpl(mapView);
        styleSettings = new MapStyleSettings(mapView, mapService);
        displaySettings = new DisplaySettingsImpl(mapView);

        permissionHandler =
                createPermissionHandler(uiComponentsLayer.getMarkerBalloonsLayerView().getContext());

        // Produces the same pairing as createLocationSourceWithEmptyGpsListener, but it assigns
        // the field directly instead of calling setLocationSource, so this initial source is not
        // activated here.
        GpsIndicatorLocationListener emptyGpsListener = new GpsIndicatorLocationListener(this);
        gpsListener = emptyGpsListener;

        locationSource = new EmptyLocationSource(emptyGpsListener);
    }

    /**
     * Create PermissionHandlerImpl instance based on passed parameters.
     *
     * @param context the context
     * @return created PermissionHandlerImpl
     */
    PermissionHandlerImpl createPermissionHandler(final Context context) {
        Timber.v("createPermissionHandler(context = " + context + ")");
        return new PermissionHandlerImpl(context);
    }

    /**
     * Create an implementation of the permission handler for the location.
     *
     * @return PermissionChecker
     */
    PermissionChecker createLocationPermissionChecker() {
        Timber.v("createLocationPermissionChecker");
        return permissionHandler.createLocationChecker();
    }

    /**
     * Create LocationSource based on device gps and GpsListener.
     */
    void createLocationSourceWithShowGpsRadiusListener() {
        Timber.v("createLocationSourceWithShowGpsRadiusListener()");
        gpsListener = new GpsLocationListener(this);
        setLocationSource(getDefaultLocationSource());
    }

    /**
     * Create EmptyLocationSource with EmptyGpsListener.
     */
    void createLocationSourceWithEmptyGpsListener() {
        Timber.v("createLocationSourceWithEmptyGpsListener()");
        GpsIndicatorLocationListener emptyGpsListener = new GpsIndicatorLocationListener(this);
        gpsListener = emptyGpsListener;
        setLocationSource(new EmptyLocationSource(emptyGpsListener));
    }

    @Override
    public Location getUserLocation() {
        return locationSource.getLastKnownLocation();
    }

    @Override
    public LatLng getCenterOfMap() {
        float[] mapFocalPoint = mapView.getMapFocalPoint();
        Timber.d("getCenterOfMap %f, %f", mapFocalPoint[0], mapFocalPoint[1]);
        return new LatLng(mapFocalPoint[0], mapFocalPoint[1]);
    }

    @Override
    public void centerOnMyLocation() {
        Optional<Location> userLocationOpt = Optional.fromNullable(getUserLocation());
        Timber.d("centerOnMyLocation " + userLocationOpt);

        FuncUtils.apply(userLocationOpt, location -> centerOnLocation(location));
    }

    private void centerOnLocation(Location input) {
        centerOn(input.getLatitude(), input.getLongitude(), 14.0);
    }

    @Override
    public void centerOnMyLocationWithNorthUp() {
        Optional<Location> userLocationOpt = Optional.fromNullable(getUserLocation());
        Timber.d("centerOnMyLocationWithNorthUp " + userLocationOpt);

        FuncUtils.apply(userLocationOpt, location -> centerOnLocationNorthUp(location));
    }

    private void centerOnLocationNorthUp(Location input) {
        centerOn(input.getLatitude(), input.getLongitude(), 14.0, 0);
    }

    @Override
    @Deprecated
    public void centerOn(final LatLng coordinate) {
        centerOn(coordinate.getLatitude(), coordinate.getLongitude());
    }

    @Override
    @Deprecated
    public void centerOn(final LatLng coordinate, final double zoomLevel) {
        Timber.d("centerOn(): coordinate " + coordinate + ", zoomLevel " + zoomLevel);
        centerOn(coordinate.getLatitude(), coordinate.getLongitude(), zoomLevel);
    }

    @Override
    @Deprecated
    public void centerOn(final double latitude, final double longitude) {
        Timber.v("centerOn(latitude = " + latitude + ", longitude = " + longitude +")");
        CameraPosition position = CameraPosition.builder().focusPosition(new LatLng(latitude, longitude)).build();
        uiSettings.setCameraPosition(position);
    }

    @Override
    @Deprecated
    public void centerOn(final double latitude, final double longitude, final double zoomLevel) {
        Timber.v("centerOn(latitude = " + latitude + ", longitude = " + longitude +", zoomLevel = " + zoomLevel + ")");
        CameraPosition position = CameraPosition.builder().focusPosition(new LatLng(latitude, longitude))
                .zoom(zoomLevel).build();
        uiSettings.setCameraPosition(position);
    }

    @Override
    @Deprecated
    public void centerOn(double latitude, double longitude, final double zoomLevel, final int yawAngle) {
        Timber.v("centerOn(latitude = " + latitude + ", longitude = " + longitude +", zoomLevel = " + zoomLevel + ", yawAngle = "+ yawAngle + ")");
        CameraPosition position = CameraPosition.builder().focusPosition(new LatLng(latitude, longitude))
                .zoom(zoomLevel).bearing(yawAngle).pitch(0).build();
        uiSettings.setCameraPosition(position);
    }

    @Override
    @Deprecated
    public void centerOnWithDefaultZoom(double latitude, double longitude) {
        final double defaultZoom = 14.0;
        Timber.d("centerOnWithDefaultZoom(%f, %f, zoom = %f)", latitude, longitude, defaultZoom);
        centerOn(latitude, longitude, defaultZoom);
    }

    @Override
    public void centerOn(CameraPosition position) {
        uiSettings.setCameraPosition(position);
    }

    @Override
    public void zoomTo(final double zoomLevel) {
        //this function keeps the center and changes only zoom so it does not use centerOn function
        LatLng center = getCenterOfMap();
        Timber.d("zoomTo center " + center + "zoom level=" + zoomLevel);
        CameraPosition position = CameraPosition.builder(center).zoom(zoomLevel).build();
        uiSettings.setCameraPosition(position);
    }

    @Override
    public double getDefaultZoomLevel() {
        final double zoomLevel = 14.0;
        Timber.d( "getDefaultZoomLevel zoomLevel " + zoomLevel);
        return zoomLevel;
    }

    @Override
    public boolean isUserLocationInMapBoundingBox() {
        BoundingBox boundingBox = getCurrentBounds();
        Location userReportedLocation = getUserLocation();
        boolean inBoundingBox = false;

        if (userReportedLocation != null) {
            LatLng userLocation = new LatLng(userReportedLocation);
            inBoundingBox = boundingBox.contains(userLocation);
        }

        Timber.v("isUserLocationInMapBoundingBox() : " + inBoundingBox);
        return inBoundingBox;
    }

    @Override
    public void displayRoutesOverview() {
        Timber.v("displayRoutesOverview()");
        routeSettings.displayRoutesOverview();
    }

    @Override
    public void displayRouteOverview(final long routeId) {
        Timber.v("displayRouteOverview(id = " + routeId + ")");
        getRouteSettings().displayRouteOverview(routeId);
    }

    @Override
    public Optional<Route> findRouteByID(final long routeId) {
        Optional<Route> result = getRouteSettings().findRouteByID(routeId);
        Timber.v("findRouteByID(id = " + routeId + ") : " + result);

        return result;
    }

    @Override
    public void updateRouteStyle(final long routeId, final RouteStyle routeStyle) {
        Timber.v("updateRouteStyle(routeId = " + routeId + ", routeStyle = " + routeStyle + ")");
        routeSettings.updateRouteStyle(routeId, routeStyle);
    }

    @Override
    public void bringRouteToFront(final long routeId) {
        Timber.v("bringRouteToFront(routeId = " + routeId + ")");
        routeSettings.bringRouteToFront(routeId);
    }

    /**
     * Zooms in map.
     */
    @Override
    public void zoomIn() {
        mapView.zoomIn();
        Timber.i("zoomIn() new zoom level: " + mapView.getZoomLevel());
    }

    /**
     * Zooms out map.
     */
    @Override
    public void zoomOut() {
        mapView.zoomOut();
        Timber.i("zoomOut() new zoom level: " + mapView.getZoomLevel());
    }

    @Override
    public double getZoomLevel() {
        return mapView.getZoomLevel();
    }

    @Override
    public Route addRoute(final RouteBuilder options) {
        final Route route = getRouteSettings().addRoute(options);
        Timber.v("addRoute(routeBuilder = " + options + "):" + route);
        return route;
    }

    @Override
    public List<Route> getRoutes() {
        final List<Route> routes = getRouteSettings().getRoutes();
        Timber.v("getRoutes() : " + routes);
        return routes;
    }

    @Override
    public void clearRoute() {
        Timber.v("clearRoute()");
        getRouteSettings().clearRoute();
    }

    @Override
    public void setLocationSource(final LocationSource locationSource) {
        if (this.locationSource != null) {
            this.locationSource.deactivate();
            Timber.v("Old location source has been deactivated");
        }
        this.locationSource = locationSource;
        locationSource.activate();
        Timber.d("New location source " + locationSource);
    }

    @Override
    public Marker addMarker(final MarkerBuilder options) {
        Timber.v("addMarker(markerBuilder)");
        return getMarkerSettings().addMarker(options);
    }

    @Override
    public List<Marker> getMarkers() {
        return getMarkerSettings().getMarkers();
    }

    @Override
    public Optional<Marker> findMarkerByPosition(final LatLng position) {
        return getMarkerSettings().findMarkerByPosition(position);
    }

    @Override
    public Optional<Marker> findMarkerByID(final long id) {
        return getMarkerSettings().findMarkerByID(id);
    }

    @Override
    public Optional<Marker> findMarkerByTag(final Serializable tag) {
        return getMarkerSettings().findMarkerByTag(tag);
    }

    @Override
    public void removeMarker(final Marker marker) {
        getMarkerSettings().removeMarker(marker);
    }

    @Override
    public void removeMarkers() {
        getMarkerSettings().removeMarkers();
    }

    @Override
    public void removeMarkerByID(final long id) {
        getMarkerSettings().removeMarkerByID(id);
    }

    @Override
    public void removeMarkerByTag(final Serializable serializable) {
        getMarkerSettings().removeMarkerByTag(serializable);
    }

    /**
     * Zooms to all markers.
     */
    @Override
    public void zoomToAllMarkers() {
        getMarkerSettings().zoomToAllMarkers();
    }

    @Override
    public void set2DMode() {
        Timber.v("set2DMode()");
        getUiSettings().setMapModeType(MapModeType.MODE_2D);
    }

    @Override
    public void set25DMode() {
        Timber.v("set25DMode()");
        getUiSettings().setMapModeType(MapModeType.MODE_3D);
    }

    @Override
    public void set3DMode() {
        Timber.v("set3DMode()");
        set25DMode();
    }

    @Override
    public boolean is2D() {
        boolean is2D = getUiSettings().is2D();
        Timber.v("is2D() : " + is2D);

        return is2D;
    }

    @Override
    public TrafficFlowSettingsHolder trafficFlow() {
        Timber.v("trafficFlow()");
        return new TrafficFlowSettingsHolder(getTrafficSettings());
    }

    @Override
    public TrafficIncidentsSettingsHolder trafficIncidents() {
        Timber.v("trafficIncidents()");
        return new TrafficIncidentsSettingsHolder(getTrafficSettings());
    }

    @Override
    public TrafficSettingsHolder trafficFlowAndIncidents() {
        Timber.v("trafficFlowAndIncidents()");
        return new TrafficSettingsHolder(getTrafficSettings());
    }

    @Override
    public void trafficOff() {
        Timber.v("trafficOff()");
        getTrafficSettings().turnOffTraffic();
    }

    @Override
    public MapTiles tiles() {
        MapTiles mapTiles = new MapTiles(getUiSettings());
        Timber.v("tiles() : " + mapTiles);
        return mapTiles;
    }

    @Override
    public MapLayers layers() {
        return new MapLayers(getUiSettings());
    }

    @Override
    public void addOnMarkerClickListener(final TomtomMapCallback.OnMarkerClickListener listener) {
        Timber.v("addOnMarkerClickListener(listener = " + listener + ")");
        getMarkerSettings().addOnMarkerClickListener(listener);
    }

    @Override
    public void removeOnMarkerClickListener(final TomtomMapCallback.OnMarkerClickListener listener) {
        Timber.v("removeOnMarkerClickListener(listener = " + listener + ")");
        getMarkerSettings().removeOnMarkerClickListener(listener);
    }

    @Override
    public void removeOnMarkerClickListeners() {
        Timber.v("removeOnMarkerClickListeners()");
        getMarkerSettings().removeOnMarkerClickListeners();
    }

    @Override
    public void addOnMarkerDragListener(final TomtomMapCallback.OnMarkerDragListener listener) {
        Timber.v("addOnMarkerDragListener(listener = " + listener + ")");
        getMarkerSettings().addOnMarkerDragListener(listener);
    }

    @Override
    public void removeOnMarkerDragListener(final TomtomMapCallback.OnMarkerDragListener listener) {
        Timber.v("removeOnMarkerDragListener(listener = " + listener + ")");
        getMarkerSettings().removeOnMarkerDragListener(listener);
    }

    @Override
    public void removeOnMarkerDragListeners() {
        Timber.v("removeOnMarkerDragListeners()");
        getMarkerSettings().removeOnMarkerDragListeners();
    }

    @Override
    public void collectLogsToFile(String logFilePath) {
        this.logFilePath = logFilePath;
        logPermissionChecker = permissionHandler.createWriteSDCardChecker();
        internalPermissionHandler.onPermissionWillBeRequired();
        if (!logPermissionChecker.ifNotAllPermissionGranted()) {
            logPermissionChecker = null;
            LogUtils.collectLogsToFile(this.logFilePath);
        }
    }

    @Override
    public MatchingDataProvider asMatchingDataProvider() {
        return new NativeMapMatchingDataProvider(this);
    }


    @Override
    public boolean isMyLocationEnabled() {
        return uiSettings.isMyLocationEnabled();
    }

    @Override
    public void setMyLocationEnabled(boolean enabled) {
        Timber.v("setMyLocationEnabled(enabled = " + enabled + ")");
        applyMyLocationState(enabled);

        if (enabled) {
            locationPermissionChecker = createLocationPermissionChecker();
            internalPermissionHandler.onPermissionWillBeRequired();
            if (!locationPermissionChecker.ifNotAllPermissionGranted()) {
                locationPermissionChecker = null;
                createLocationSourceWithShowGpsRadiusListener();
                Timber.v("Location source with GPS radius listener has been created");
            }
        } else {
            Timber.v("Location has not been enabled");
            locationPermissionChecker = null;
            createLocationSourceWithEmptyGpsListener();
        }
    }

    @Override
    public Optional<GpsIndicator> getGpsPositionIndicator() {
        return Optional.fromNullable(gpsPositionIndicator);
    }

    @Override
    public void setGpsPositionIndicator(GpsIndicator gpsIndicator) {
        Timber.v("setGpsPositionIndicator(gpsIndicator = " + gpsIndicator + ")");
        FuncUtils.apply(getGpsPositionIndicator(), indicator -> disposeGpsIndicator(indicator));

        gpsPositionIndicator = gpsIndicator;

        FuncUtils.apply(gpsIndicator, BaseGpsPositionIndicator.class,
                indicator -> attachGpsIndicator(indicator));
    }


    private static void disposeGpsIndicator(final GpsIndicator input) {
        input.dispose();
    }

    private void attachGpsIndicator(BaseGpsPositionIndicator input) {
        // Setup runs only when isPrepared() is false, so an indicator that is already prepared is
        // not configured again. Icons are configured before prepareIndicator runs.
        if (!input.isPrepared()) {
            input.configIcons(context, mapView);
            input.prepareIndicator(this);
        }
    }


    @Override
    public LocationSource getDefaultLocationSource() {
        return new ReflectionLocationSourcesFactory().getDefaultLocationSource(context, gpsListener);
    }

    @Override
    public void addLocationUpdateListener(LocationUpdateListener locationUpdateListener) {
        Timber.v("addLocationUpdateListener(locationUpdateListener = " + locationUpdateListener + ")");

        if (locationSource != null) {
            locationSource.addLocationUpdateListener(locationUpdateListener);
            Timber.v("Location update listener has been added");
        }
    }

    @Override
    public void removeLocationUpdateListener(LocationUpdateListener locationUpdateListener) {
        Timber.v("removeLocationUpdateListener(locationUpdateListener = " + locationUpdateListener + ")");

        if (locationSource != null) {
            locationSource.removeLocationUpdateListener(locationUpdateListener);
            Timber.v("Location update listener has been removed");
        }
    }

    /**
     * Remove markers, chevrons and overlays from the map and clears route.
     */
    @Override
    public void clear() {
        // Traffic, the logo and the GPS indicator are left as they are.
        Timber.v("clear()");
        getOverlaySettings().removeOverlays();
        getMarkerSettings().removeMarkers();
        getDrivingSettings().removeChevrons();
        getRouteSettings().clearRoute();
        Timber.d("Overlay, markers and chevrons were removed and route was cleared");
    }

    @Override
    public void setGestureDetector(MapGestureDetector mapGestureDetector) {
        Timber.v("setGestureDetector(mapGestureDetector = " + mapGestureDetector + ")");
        this.mapGestureDetector = mapGestureDetector;
        mapGestureDetector.addOnMapTapListener(routeSettings);
        mapGestureDetector.addOnMapTapListener(markerSettings);
        mapGestureDetector.addOnMapTapListener(trafficSettings);
        mapGestureDetector.addOnMapTapListener(overlaySettings);

        mapGestureDetector.addOnMapDragListener(markerSettings.getDefaultOnMapDragListener());

    }

    @Override
    public MapGestureDetector getGestureDetector() {
        return mapGestureDetector;
    }

    @Override
    public void addOnMapPanningListener(TomtomMapCallback.OnMapPanningListener listener) {
        Timber.v("addOnMapClickListener(listener = " + listener + ")");
        mapGestureDetector.addOnMapPanningListener(listener);
    }

    @Override
    public CallbackContainer<TomtomMapCallback.OnMapPanningListener> getOnMapPanningListener() {
        CallbackContainer<TomtomMapCallback.OnMapPanningListener> result =
                mapGestureDetector.getOnMapPanningListeners();
        Timber.v("getOnMapClickListener() : " + result);

        return result;
    }

    @Override
    public void removeOnMapPanningListener(TomtomMapCallback.OnMapPanningListener listener) {
        Timber.v("removeOnMapPanningListener = " + listener + ")");
        mapGestureDetector.removeOnMapPanningListener(listener);
    }

    @Override
    public void addOnMapClickListener(TomtomMapCallback.OnMapClickListener listener) {
        Timber.v("addOnMapClickListener(listener = " + listener + ")");
        mapGestureDetector.addOnMapClickListener(listener);
    }

    @Override
    public CallbackContainer<TomtomMapCallback.OnMapClickListener> getOnMapClickListener() {
        CallbackContainer<TomtomMapCallback.OnMapClickListener> result =
                mapGestureDetector.getOnMapClickListeners();
        Timber.v("getOnMapClickListener() : " + result);

        return result;
    }

    @Override
    public void addOnMapLongClickListener(
            TomtomMapCallback.OnMapLongClickListener listener) {
        Timber.v("addOnMapLongClickListener(onMapLongClickListener = " + listener + ")");
        mapGestureDetector.addOnMapLongClickListener(listener);
    }

    @Override
    public CallbackContainer<TomtomMapCallback.OnMapLongClickListener> getOnMapLongClickListener() {
        return mapGestureDetector.getOnMapLongClickListeners();
    }

    @Override
    public void addOnMapViewPortChangedListener(
            TomtomMapCallback.OnMapViewPortChanged listener) {
        Timber.v("addOnMapViewPortChangedListener(listener = " + listener + ")");
        mapGestureDetector.addOnMapViewPortChangedListener(listener);
    }

    @Override
    public CallbackContainer<TomtomMapCallback.OnMapViewPortChanged> getOnMapViewPortChangedListener() {
        return mapGestureDetector.getOnMapViewPortChangedListeners();
    }

    @Override
    public void addOnMapChangedListener(TomtomMapCallback.OnMapChangedListener listener) {
        Timber.v("setOnMapChangedListener(onMapChangedListener = " + listener + ")");
        mapView.addMapChangedListener(listener);
    }

    @Override
    public CallbackContainer<TomtomMapCallback.OnMapChangedListener> getOnMapChangedListener() {
        return mapView.getMapChangedListener();
    }

    @Override
    public void removeOnMapClickListener(TomtomMapCallback.OnMapClickListener listener) {
        Timber.v("removeOnMapClickListener(listener = " + listener + ")");
        mapGestureDetector.removeOnMapClickListener(listener);
    }

    @Override
    public void removeOnMapLongClickListener(
            TomtomMapCallback.OnMapLongClickListener listener) {
        Timber.v("removeOnMapLongClickListener(listener = " + listener + ")");
        mapGestureDetector.removeOnMapLongClickListener(listener);
    }

    @Override
    public void removeOnMapViewPortChangedListener(
            TomtomMapCallback.OnMapViewPortChanged listener) {
        Timber.v("removeOnMapViewPortChangedListener(listener = " + listener + ")");
        mapGestureDetector.removeOnMapViewPortChangedListener(listener);
    }

    @Override
    public void removeOnMapChangedListener(TomtomMapCallback.OnMapChangedListener listener) {
        Timber.v("removeOnMapViewPortChangedListener(listener = " + listener + ")");
        mapView.removeMapChangedListener(listener);
    }

    @Override
    public void setLanguage(String language) {
        Timber.v("setLanguage(language = " + language + ")");
        mapView.setLanguage(language);
    }

    @Override
    public void setGeopoliticalView(String geopoliticalView) {
        Timber.v("setGeopoliticalView(geoView = " + geopoliticalView + ")");
        mapView.setGeopoliticalView(geopoliticalView);
    }

    @Override
    public GesturesDetectionSettings getGesturesDetectionSettings() {

        return mapGestureDetector.getGesturesDetectionSettings();
    }

    @Override
    public void updateGesturesDetectionSettings(GesturesDetectionSettings gesturesDetectionSettings) {
        Timber.v("updateGesturesDetectionSettings(gesturesDetectionSettings = " + gesturesDetectionSettings + ")");
        mapGestureDetector.updateGesturesDetectionSettings(gesturesDetectionSettings);
    }

    @Override
    public void moveMapBy(final double offsetX, final double offsetY, final long duration) {
        Timber.v("moveMapBy(offsetX = " + offsetX + ", offsetY = " + offsetY +", duration = " + duration + ")");
        mapView.moveMapBy(offsetX, offsetY, duration);
    }

    @Override
    public PointF pixelForLatLng(final LatLng coordinate) {
        PointF result = mapView.pixelForLatLng(coordinate);
        Timber.v("pixelForLatLng(latLng = " + coordinate + ") : " + result);
        return result;
    }

    @Override
    public LatLng latLngForPixel(final PointF pixel) {
        LatLng result = mapView.latLngForPixel(pixel);
        Timber.v("latLngForPixel(position = " + pixel + ") : " + result);
        return result;
    }

    @Override
    public double getZoomLevelForBounds(final LatLng topLeft, final LatLng bottomRight) {
        double result = mapView.getZoomLevelForBounds(topLeft, bottomRight);
        Timber.v("getZoomLevelForBounds(topLeft = " + topLeft + ", bottomRight = " + bottomRight +") : " + result);

        return result;
    }

    @Override
    public BoundingBox getCurrentBounds() {
        return mapView.getCurrentBounds();
    }

    @Override
    public void setCurrentBounds(final LatLng topLeft, final LatLng bottomRight) {
        Timber.v("setCurrentBounds(topLeft = " + topLeft + ", bottomRight = " + bottomRight + ")");
        mapView.setCurrentBounds(topLeft, bottomRight);
    }

    @Override
    public void setCurrentBounds(final List<LatLng> coordinates) {
        Timber.v("setCurrentBounds(coordinates = " + coordinates + ")");
        mapView.setCurrentBounds(coordinates);
    }

    @Override
    @Deprecated
    public void setPadding(final double top, final double left, final double bottom, final double right) {
        Timber.v("setPadding(top = " + top + ", left = " + left +", bottom = " + bottom + ", right = " + right + ")");
        mapView.setPadding(top, left, bottom, right);
    }

    @Override
    public void setPadding(final MapPadding mapPadding) {
        Timber.v("setPadding(mapPadding = " + mapPadding +")");
        mapView.setPadding(mapPadding.getTop(), mapPadding.getLeft(),
                mapPadding.getBottom(), mapPadding.getRight());
    }

    @Override
    public void addOnRouteClickListener(final TomtomMapCallback.OnRouteClickListener listener) {
        Timber.v("addOnRouteClickListener(listener = " + listener + ")");
        getRouteSettings().addOnRouteClickListener(listener);
    }

    @Override
    public void removeOnRouteClickListener(final TomtomMapCallback.OnRouteClickListener listener) {
        Timber.v("removeOnRouteClickListener(listener = " + listener + ")");
        getRouteSettings().removeOnRouteClickListener(listener);
    }

    @Override
    public void removeOnRouteClickListeners() {
        Timber.v("removeOnRouteClickListeners()");
        getRouteSettings().removeOnRouteClickListeners();
    }

    @Override
    public void onRequestPermissionsResult(final int i, final String[] strings, final int[] ints) {
        Timber.v("onRequestPermissionsResult(i = " + i + ", strings = " + Arrays.toString(
                strings) + ", ints = " + Arrays.toString(ints) + ")");
        if (locationPermissionChecker != null) {
            if (!locationPermissionChecker.ifNotAllPermissionGranted()) {
                Timber.v("Permission checker isn't null and permissions were granted, creating location source");
                locationPermissionChecker = null;
                createLocationSourceWithShowGpsRadiusListener();
            } else {
                locationPermissionChecker = null;
            }
        }
        if (logPermissionChecker != null) {
            if (!logPermissionChecker.ifNotAllPermissionGranted()) {
                logPermissionChecker = null;
                LogUtils.collectLogsToFile(logFilePath);
            } else {
                logPermissionChecker = null;
            }
        }
    }


    /**
     * new Handler() is bound to the calling thread's Looper, so the permission notification runs
     * after the current message has finished.
     */
    private void postPermissionRequest() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                notifyPermissionRequired();
            }
        });
    }

    private void notifyPermissionRequired() {
        internalPermissionHandler.onPermissionWillBeRequired();
    }

    @Override
    public void addOnCircleClickListener(TomtomMapCallback.OnCircleClickListener listener) {
        Timber.v("addOnCircleClickListener(listener = " + listener + ")");
        getOverlaySettings().addOnCircleClickListener(listener);

    }

    @Override
    public void removeOnCircleClickListener(TomtomMapCallback.OnCircleClickListener listener) {
        Timber.v("removeOnCircleClickListener(listener = " + listener + ")");
        getOverlaySettings().removeOnCircleClickListener(listener);
    }

    @Override
    public void removeOnCircleClickListeners() {
        Timber.v("removeOnCircleClickListeners()");
        getOverlaySettings().removeOnCircleClickListeners();
    }


    @Override
    public void addOnPolygonClickListener(TomtomMapCallback.OnPolygonClickListener listener) {
        Timber.v("addOnPolygonClickListener(listener = " + listener + ")");
        getOverlaySettings().addOnPolygonClickListener(listener);
    }

    @Override
    public void removeOnPolygonClickListener(TomtomMapCallback.OnPolygonClickListener listener) {
        Timber.v("removeOnPolygonClickListener(listener = " + listener + ")");
        getOverlaySettings().removeOnPolygonClickListener(listener);

    }

    @Override
    public void removeOnPolygonClickListeners() {
        Timber.v("removeOnPolygonClickListeners()");
        getOverlaySettings().removeOnPolygonClickListeners();
    }

    @Override
    public void addOnPolylineClickListener(TomtomMapCallback.OnPolylineClickListener listener) {
        Timber.v("addOnPolylineClickListener(listener = " + listener + ")");
        getOverlaySettings().addOnPolylineClickListener(listener);

    }

    @Override
    public void removeOnPolylineClickListener(TomtomMapCallback.OnPolylineClickListener listener) {
        Timber.v("removeOnPolylineClickListener(listener = " + listener + ")");
        getOverlaySettings().removeOnPolylineClickListener(listener);

    }

    @Override
    public void removeOnPolylineClickListeners() {
        Timber.v("removeOnPolylineClickListeners()");
        getOverlaySettings().removeOnPolylineClickListeners();
    }

    @Override
    public long getNativeHandle() {
        return mapView.getNativeObject().getNativeHandle();
    }

    private void applyMyLocationState(boolean enabled) {
        // A new MapState is built with only myLocationEnabled set, and it goes through the same
        // restore path that uiSettings uses for saved view state.
        MapState mapState = new MapState();
        mapState.myLocationEnabled = enabled;

        uiSettings.onViewStateRestored(mapState);
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isAutoDisposable() {
        return true;
    }
}
