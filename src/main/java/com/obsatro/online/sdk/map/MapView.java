/*
 * Hosts an interactive map inside a FrameLayout: it inflates a surface view, builds the native
 * map, its services, gesture detector, UI components and the map facade from a MapProperties
 * value, and hands that facade to callers once the native map reports it has finished
 * initializing. The host must forward activity lifecycle calls (onStart, onResume, onPause,
 * onStop, onDestroy), which attach and detach map-change listeners, the location source and the UI
 * components. Map content (routes, markers, overlays, traffic and GPS indicator state) is written
 * to a Room-backed database on instance-state save, keyed by the native config handle, and read
 * back and deleted on restore. MapInitListener flips the shared mapReady flag, and
 * addOnMapReadyCallback queues callbacks until then.
 */
package com.obsatro.online.sdk.map;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.obsatro.core.maps.MapChangedListenerAdapter;
import com.obsatro.core.maps.MapGestureDetector;
import com.obsatro.core.maps.NativeMapView;
import com.obsatro.core.maps.NativeMapViewImpl;
import com.obsatro.core.maps.gestures.MultitouchMapGestureDetector;
import com.obsatro.online.sdk.common.config.Configuration;
import com.obsatro.online.sdk.common.config.provider.PriorityConfigProvider;
import com.obsatro.online.sdk.common.func.FuncUtils;
import com.obsatro.online.sdk.common.util.AssetUtils;
import com.obsatro.online.sdk.common.util.GpsUtils;
import com.obsatro.online.sdk.common.util.GsonUtils;
import com.obsatro.online.sdk.common.util.ResourceUtils;
import com.obsatro.online.sdk.map.ui.arrowbuttons.PanningControlsView;
import com.obsatro.online.sdk.map.ui.compass.CompassView;
import com.obsatro.online.sdk.map.ui.currentlocation.CurrentLocationView;
import com.obsatro.online.sdk.map.ui.logo.LogoView;
import com.obsatro.online.sdk.map.ui.zoom.ZoomingControlsView;
import com.obsatro.online.sdk.utils.config.loader.ConfigFileLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class MapView extends FrameLayout implements UIMapSettings, UiComponentsLayer {
    /**
     * Callbacks waiting for the map; emptied each time they are dispatched, so every registered
     * callback fires at most once per registration.
     */
    private final List<OnMapReadyCallback> mapReadyCallbacks = new ArrayList<>();
    /**
     * Listens for {@code onDidFinishInitializingMap()} and sets up the map with its default
     * settings once it has finished initializing.
     */
    MapChangedListenerAdapter mapChangedListener;
    /**
     * Starts as defaults; XML parsing and the deprecated style-URL and key constructors replace it
     * before init runs, since createMap reads it.
     */
    MapProperties mapProperties = new MapProperties.Builder().build();
    MapViewController controller;
    MapUiComponents uiComponents;
    /**
     * Dispatches map life cycle events to the registered components.
     */
    private MapEventsDispatcher lifecycleGuard = new MapEventsDispatcher();
    private MapSurfaceCallback surfaceCallback;
    private MapGestureDetector gestureDetector;
    private PriorityConfigProvider configProvider;
    private TomtomMap tomtomMap;
    /**
     * False from createMap until MapInitListener sees the native map finish initializing;
     * callbacks added while false stay queued.
     */
    private boolean mapReady;
    /**
     * Set by onSaveInstanceState and cleared by onStart; while set, onDestroy leaves the native
     * map alive so the saved handle can be restored.
     */
    private boolean stateSaved;
    private SurfaceView surfaceView;
    private View surfaceBackground;
    private MapRenderer renderer;
    private MapServices mapServices;
    private MapDatabase mapDatabase;
    /**
     * Each frame requested by the renderer is drawn through renderFrame on this view.
     */
    private MapRenderer.MapRendererListener rendererListener = () -> MapView.this.renderFrame();

    /**
     * Initialize {@link MapView} programmatically with {@link MapProperties}
     */
    public MapView(Context context,
                   MapProperties mapProperties) {
        super(context);
        mapProperties.getCustomStyleUri().ifJust(MapView::logStyleUrlDeprecated);
        this.mapProperties = mapProperties;
        init(context);
    }

    /**
     * Initialize {@link MapView} programmatically with default {@link MapProperties}
     */
    public MapView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Initialize {@link MapView} from XML with given {@link AttributeSet} and styleId.
     */
    public MapView(Context context,
                   AttributeSet attrs,
                   int styleId) {
        super(context, attrs, styleId);
        // Attributes are parsed before init so the XML-derived properties are the ones used to
        // build the map.
        parseAttrs(context, attrs);
        init(context);
    }

    /**
     * Initialize {@link MapView} from XML with given {@link AttributeSet}.
     */
    public MapView(Context context,
                   AttributeSet attrs) {
        super(context, attrs);
        parseAttrs(context, attrs);
        init(context);
    }

    /**
     * Initialize {@link MapView} programmatically with {@link MapProperties} and {@link NativeMapView}
     */
    MapView(Context context,
            MapProperties mapProperties,
            NativeMapView nativeMapView) {
        super(context);
        mapProperties.getCustomStyleUri().ifJust(MapView::logStyleUrl);
        this.mapProperties = mapProperties;
        initWithMap(context, nativeMapView);
    }

    /**
     * Initialize {@link MapView} programmatically with style URL, where tiles are provided.
     *
     * @param context  to be passed to the view.
     * @param styleUrl URL to style file.
     * @deprecated in favor of {@link MapProperties} constructor
     */
    @Deprecated
    public MapView(Context context,
                   String styleUrl) {
        super(context);
        Preconditions.checkNotNull(styleUrl, "Style url can not be null");
        logStyleUrl(styleUrl);
        // Style URL and keys must be stored in mapProperties before init, because createMap passes
        // the properties to MapServices and derives the API keys from them.
        setCustomMapStyleUrl(styleUrl);
        init(context);
    }

    /**
     * Initialize {@link MapView} programmatically with map api keys.
     *
     * @param context to be passed to the view.
     * @param keys    for Maps and Traffic Api.
     * @deprecated in favor of {@link MapProperties} constructor
     */
    @Deprecated
    public MapView(Context context,
                   Map<String, String> keys) {
        super(context);
        setApiKeys(keys);
        init(context);
    }

    /**
     * Initialize {@link MapView} programmatically with map api keys.
     *
     * @param context  to be passed to the view.
     * @param keys     for Maps and Traffic Api.
     * @param styleUrl URL to style file.
     * @deprecated in favor of {@link MapProperties} constructor
     */
    @Deprecated
    public MapView(Context context,
                   Map<String, String> keys,
                   String styleUrl) {
        super(context);
        setApiKeys(keys);
        Preconditions.checkNotNull(styleUrl, "Style url can not be null");
        logStyleUrl(styleUrl);
        setCustomMapStyleUrl(styleUrl);
        init(context);
    }

    private static void logStyleUrlDeprecated(final String styleUrl) {
        Timber.d("load style %s", styleUrl);
    }

    private static void logStyleUrl(final String styleUrl) {
        Timber.d("load style %s", styleUrl);
    }

    private int[] getBackgroundColorIds() {
        return new int[]{R.styleable.MapView_mapBackgroundColor};
    }

    private int[] getStylesUrlIds() {
        return new int[]{R.styleable.MapFragment_styleUrl};
    }

    private int[] getPaddingIds() {
        // Order here is top, left, bottom, right; MapResourceIds receives them positionally.
        return new int[]{R.styleable.MapView_mapPaddingTop, R.styleable.MapView_mapPaddingLeft,
                R.styleable.MapView_mapPaddingBottom, R.styleable.MapView_mapPaddingRight};
    }

    protected void parseAttrs(final Context context,
                              final AttributeSet attrs) {
        Timber.v("parseAttrs(context = " + context + ", attrs = " + attrs + ")");
        final MapResourceIds mapResourceIds = new MapResourceIds(R.styleable.MapView,
                getBackgroundColorIds(), getStylesUrlIds(), getPaddingIds());
        final CameraPositionResourceIds cameraPositionResourceIds =
                new CameraPositionResourceIds();
        final CameraFocusAreaResourceIds cameraFocusAreaResourceIds =
                new CameraFocusAreaResourceIds();

        // Replaces any previous properties entirely with what the XML attributes, camera position
        // and focus area parsers produce.
        mapProperties = new MapPropertiesTypedArrayParser(context,
                mapResourceIds,
                new CameraPositionTypedArrayParser(cameraPositionResourceIds),
                new CameraFocusAreaTypedArrayParser(cameraFocusAreaResourceIds))
                .parseAttributes(attrs);
    }

    private void setCustomMapStyleUrl(final String styleUrl) {
        // Builds on the current properties, so a style URL set after setApiKeys in the
        // three-argument constructor is added alongside the keys.
        final MapProperties.Builder builder = new MapProperties.Builder(mapProperties);
        mapProperties = builder.customStyleUri(styleUrl).build();
    }

    private void setApiKeys(final Map<String, String> keys) {
        final MapProperties.Builder builder = new MapProperties.Builder(mapProperties);
        mapProperties = builder.keys(convertApiKeys(keys)).build();
    }

    /**
     * Inflates the views, creates the map and registers the surface callback.
     */
    protected void init(final Context context) {
        Timber.v("init(context = " + context + ")");
        // initView must come first: setupSurfaceCallback reads surfaceView, and the surface
        // callback is registered last so it can only fire once the map objects exist.
        initView();
        createMapDatabase(context);
        createMap(createNativeMapView());
        setupSurfaceCallback();
    }

    void initWithMap(final Context context,
                     final NativeMapView nativeMapView) {
        Timber.v("init(context = " + context + ")");
        initView();
        createMapDatabase(context);
        createMap(nativeMapView);
        setupSurfaceCallback();
    }

    /**
     * The callback receives this view; it is removed again and sent surfaceDestroyed in
     * forceDestroy.
     */
    void setupSurfaceCallback() {
        surfaceCallback = new MapSurfaceCallback(this);
        SurfaceHolder holder = surfaceView.getHolder();
        holder.addCallback(surfaceCallback);
    }

    public TomtomMapCallback.OnMapChangedListener getMapChangeListener() {
        return mapChangedListener;
    }

    /**
     * SurfaceView applies this z-order only if set before its window is attached, so callers need
     * to set it early.
     */
    public void setZOrderMediaOverlay(boolean isMediaOverlay) {
        surfaceView.setZOrderMediaOverlay(isMediaOverlay);
    }

    protected void initView() {
        Timber.v("initView()");
        setSaveEnabled(true);
        // Inflates R.layout.map_view into this view, which supplies the surface and the background
        // view hidden once the map is ready.
        inflate(getContext(), R.layout.map_view, this);

        surfaceView = findViewById(R.id.mapSurfaceView);
        surfaceBackground = findViewById(R.id.mapSurfaceBackground);
    }

    protected void createMapDatabase(final Context context) {
        mapDatabase = new RoomMapDatabase(context);
    }

    protected void createMap(final NativeMapView nativeMap) {
        Timber.v("createMap()");
        // Reset so callbacks added while a new native map is being built wait for its own
        // initialization.
        mapReady = false;

        // Runs first; if the certificate file cannot be copied, a RuntimeException aborts
        // construction of the view.
        prepareMapAssets();
        // Services are created before the controller and the map facade, because
        // createMapViewController takes the layers service and createTomtomMap takes the traffic
        // and map services from it.
        mapServices = new MapServices(getContext(), mapProperties, nativeMap, lifecycleGuard);
        uiComponents = createUiComponentsController();
        gestureDetector = createGestureDetector(nativeMap);
        controller = createMapViewController(nativeMap);

        // Keyed by the string form of each ApiKeyType; createMapConfig later reads the map and
        // traffic keys from this provider.
        configProvider =
                PriorityConfigProvider.createProviderDynamicFirst(getContext().getApplicationContext(),
                        collectApiKeys());
        renderer = new MapRenderer(rendererListener);
        tomtomMap = createTomtomMap(controller, uiComponents, this);
        tomtomMap.setGestureDetector(gestureDetector);
        Timber.d("Map instance with components has been created");

        // Only created here; it is registered with the controller in onResume and removed in
        // onPause.
        mapChangedListener = new MapInitListener(this);
        Timber.v("Map changed listener has been registered");
    }

    /**
     * Turns the enum-keyed keys of mapProperties into string keys via ApiKeyType.getValue(); with
     * null properties the result is an empty map.
     */
    private Map<String, String> collectApiKeys() {
        Map<String, String> keys = new HashMap<>();
        if (mapProperties != null) {
            Map<ApiKeyType, String> apiKeys = mapProperties.getApiKeys();
            for (ApiKeyType keyType : apiKeys.keySet()) {
                keys.put(keyType.getValue(), apiKeys.get(keyType));
            }
        }
        return keys;
    }

    /**
     * Inverse of collectApiKeys: each string name is mapped through ApiKeyType.fromValue, and if
     * two names resolve to the same type the one put last in HashMap iteration order wins.
     */
    private Map<ApiKeyType, String> convertApiKeys(final Map<String, String> apiKeys) {
        final Map<ApiKeyType, String> keys = new HashMap<>();
        for (final String keyName : apiKeys.keySet()) {
            final ApiKeyType keyType = ApiKeyType.fromValue(keyName);
            String keyValue = apiKeys.get(keyName);
            keys.put(keyType, keyValue);
        }
        return keys;
    }

    MapViewController createMapViewController(final NativeMapView nativeMap) {
        final MapLayersService layersService = mapServices.getLayersService();
        final MapViewController controller = new MapViewControllerImpl(nativeMap, layersService);
        Timber.v("createMapViewController(" + nativeMap + ") :" + controller);
        return controller;
    }

    Configuration createMapConfig() {
        // Each call asks the provider again; updateMapConfig calls this twice, once per key.
        final Configuration config = configProvider.provideConfiguration();
        Timber.v("createMapConfig() ");
        return config;
    }

    MapGestureDetector createGestureDetector(final NativeMapView nativeMap) {
        MapGestureDetector detector = new MultitouchMapGestureDetector(getContext(), nativeMap);
        Timber.v("createGestureDetector(): %s", detector);
        return detector;
    }

    MapUiComponents createUiComponentsController() {
        MapUiComponents uiComponents = new MapUiComponents(this);
        Timber.v("createUiComponentsController() %s", uiComponents);
        return uiComponents;
    }

    void prepareMapAssets() {
        Timber.v("prepareMapAssets()");
        try {
            // Copies the CA certificate asset into the application data directory, which
            // updateMapConfig also passes to the native map as its data dir.
            AssetUtils.copyAssetFile(getContext(), "cacert.pem",
                    getContext().getApplicationInfo().dataDir);
        } catch (final Exception e) {
            Timber.w(e, "prepareAssets(): failed to copy CA CERT");
            throw new RuntimeException("Failed to copy CA CERT");
        }
    }

    @Override
    public ViewGroup getMarkerBalloonsLayerView() {
        // This and the following UI getters delegate to uiComponents, so they are only usable
        // after createMap has run.
        return uiComponents.getMarkerBalloonsLayerView();
    }

    @Override
    public CompassView getCompassView() {
        return uiComponents.getCompassView();
    }

    @Override
    public CurrentLocationView getCurrentLocationView() {
        return uiComponents.getCurrentLocationView();
    }

    @Override
    public PanningControlsView getPanningControlsView() {
        return uiComponents.getPanningControlsView();
    }

    @Override
    public ZoomingControlsView getZoomingControlsView() {
        return uiComponents.getZoomingControlsView();
    }

    @Override
    public LogoView getLogoView() {
        return uiComponents.getLogoView();
    }

    @Override
    public void setStyleUrl(final String styleUrl) {
        Timber.v("setStyleUrl(styleUrl = " + styleUrl + ")");

        // Guards against a null mapProperties before setCustomMapStyleUrl builds on it.
        if (null == mapProperties) {
            mapProperties = new MapProperties.Builder().build();
        }
        setCustomMapStyleUrl(styleUrl);

        // Stores the URL in the properties and then loads it; setStyleJson below loads the JSON
        // without recording it in mapProperties.
        mapServices.getMapService().loadStyle(styleUrl);
        Timber.v("Style has been loaded");
    }

    @Override
    public void setStyleJson(final String styleJson) {
        Timber.v("setStyleJson(styleJson = " + styleJson + ")");

        mapServices.getMapService().loadStyleJson(styleJson);
    }

    /**
     * With my-location enabled and only an EmptyLocationSource in place, a real source with a GPS
     * radius listener is created and the method returns without calling activate; with a real
     * source, a new GpsLocationListener is added and the source is activated. With my-location
     * disabled the current source is simply activated.
     */
    private void refreshLocationSource() {
        if (tomtomMap.isMyLocationEnabled()) {
            if (tomtomMap.getLocationSource() instanceof EmptyLocationSource) {
                ((TomtomMapImpl) tomtomMap).createLocationSourceWithShowGpsRadiusListener();
                Timber.v("GPS radius location source has been created");
                return;
            } else {
                tomtomMap.addLocationUpdateListener(new GpsLocationListener(tomtomMap));
                Timber.v("GPS radius listener has been recreated");
            }
        }
        activateLocationSource();
    }

    private void hideSurfaceBackground() {
        surfaceBackground.setVisibility(View.GONE);
    }

    TomtomMap createTomtomMap(final MapViewController controller,
                              final UiComponentsLayer componentsLayer,
                              final UIMapSettings uiMapSettings) {
        Timber.v("createTomtomMap(" + controller + "," + componentsLayer + ","
                + uiMapSettings + "): " + tomtomMap);
        return new TomtomMapImpl(controller, componentsLayer, uiMapSettings,
                mapServices.getTrafficService(), mapServices.getMapService());
    }

    NativeMapView createNativeMapView() {
        Timber.v("createNativeMapView()");
        // Passes the screen density, a fixed SDK string, the application user agent and the
        // application version to the native map.
        return new NativeMapViewImpl(
                getContext().getResources().getDisplayMetrics().density,
                "2.4.449",
                ResourceUtils.getApplicationUserAgent(getContext()),
                ResourceUtils.getApplicationVersion(getContext()));
    }

    public void onStart() {
        Timber.d("onStart()");
        // A new start means any previously saved state is no longer pending, so onDestroy may
        // destroy the native map again.
        stateSaved = false;
    }

    public void onResume() {
        Timber.d("onResume()");
        Timber.d("MapViewController on map changed listeners added");
        // Listeners are added here and removed in onPause so map-change events only reach them
        // while the view is resumed.
        addMapChangedListeners();
        controller.onResume();
        uiComponents.attachMap(tomtomMap);
    }

    public void onPause() {
        Timber.d("onPause()");
        deactivateLocationSource();
        removeMapChangedListeners();
        uiComponents.detachMap();
    }

    public void onStop() {
        Timber.d("onStop()");
        // onStop pauses the controller; onResume is where it is resumed again.
        controller.onPause();
    }

    public void onDestroy() {
        Timber.d("onDestroy()");
        // Listeners are cleared even when the native map is kept alive for a pending state
        // restore.
        lifecycleGuard.clearListeners();
        if (!stateSaved) {
            forceDestroy();
        }
    }

    /**
     * Tears down in order: stop rendering, cancel pending gesture events, unregister the surface
     * callback and tell it the surface is gone, then destroy the controller.
     */
    public void forceDestroy() {
        Timber.d("forceDestroy()");
        stopRenderer();
        gestureDetector.cancelScheduledEvents();
        SurfaceHolder holder = surfaceView.getHolder();
        holder.removeCallback(surfaceCallback);
        surfaceCallback.surfaceDestroyed(holder);
        controller.onDestroy();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Timber.v("onSaveInstanceState()");
        // Marks the state as saved so the following onDestroy keeps the native map, whose handle
        // is stored in the bundle.
        stateSaved = true;

        final long mapConfigHandle = controller.getNativeConfigHandle();
        Bundle bundle = new Bundle();

        // The bundle holds the native config handle, the FrameLayout's own state and the current
        // process id, which onRestoreInstanceState compares against.
        bundle.putLong("MAP_CONFIG_HANDLE_KEY", mapConfigHandle);
        bundle.putParcelable("SAVED_INSTANCE_KEY", super.onSaveInstanceState());
        bundle.putInt("SDK_PID", android.os.Process.myPid());

        // Deleting first leaves one stored record per handle, replaced by the snapshot written
        // next.
        deleteMapState(mapConfigHandle);
        saveMapState();

        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(final Parcelable state) {
        Timber.v("onRestoreInstanceState()");
        Bundle bundle = (Bundle) state;

        // Example: state saved in process 100 and restored in process 200 has its database entry
        // for this handle deleted before restoreMapState reads it.
        final long mapConfigHandle = bundle.getLong("MAP_CONFIG_HANDLE_KEY");
        //we have to reset database if state has been saved for different process id...
        if (bundle.getInt("SDK_PID", -1) != android.os.Process.myPid()) {
            deleteMapState(mapConfigHandle);
        }
        restoreMapState(mapConfigHandle);
        // The entry is read once and then removed, so a second restore with the same handle finds
        // nothing.
        deleteMapState(mapConfigHandle); // clear stored data after actual restoring
        super.onRestoreInstanceState(bundle.getParcelable("SAVED_INSTANCE_KEY"));
    }

    private void addMapChangedListeners() {
        controller.addMapChangedListener(gestureDetector);
        controller.addMapChangedListener(mapChangedListener);
        controller.addMapChangedListener(tomtomMap.getMarkerSettings());
        controller.addMapChangedListener(tomtomMap.getTrafficSettings());
    }

    private void removeMapChangedListeners() {
        controller.removeMapChangedListener(gestureDetector);
        controller.removeMapChangedListener(mapChangedListener);
        controller.removeMapChangedListener(tomtomMap.getMarkerSettings());
        controller.removeMapChangedListener(tomtomMap.getTrafficSettings());
    }

    /**
     * Lists are copied into new ArrayLists, so later changes to the map's collections do not alter
     * the snapshot written to the database.
     */
    private void saveMapState() {
        Timber.v("saveMapState()");

        final MapState savedState = new MapState();

        savedState.routes = new ArrayList<>(tomtomMap.getRoutes());
        savedState.markers = new ArrayList<>(tomtomMap.getMarkerSettings().getMarkers());
        savedState.overlays = new ArrayList<>(tomtomMap.getOverlaySettings().getOverlays());
        savedState.chevrons = new ArrayList<>(tomtomMap.getDrivingSettings().getChevrons());

        saveTrafficState(savedState);

        savedState.myLocationEnabled = tomtomMap.getUiSettings().isMyLocationEnabled();
        savedState.gesturesDetectionSettings = tomtomMap.getGesturesDetectionSettings();

        // The GPS indicator is stored with its concrete class name so restoreMapState can
        // deserialize it back into the same type.
        FuncUtils.apply(tomtomMap.getGpsPositionIndicator(),
                gpsIndicator -> saveGpsIndicator(savedState, gpsIndicator));

        savedState.nativeMapHandle = controller.getNativeConfigHandle();

        // Registered components are told to save their state before the snapshot is inserted.
        lifecycleGuard.notifySaveState();
        mapDatabase.insertMapState(savedState);
    }

    private static void saveGpsIndicator(final MapState savedState, final GpsIndicator gpsIndicator) {
        savedState.gpsIndicatorType = gpsIndicator.getClass().getName();
        savedState.gpsIndicator = GsonUtils.serializeForName(gpsIndicator, gpsIndicator.getClass());
    }

    /**
     * Only TrafficSettingsImpl exposes a selected state; for other implementations or a null
     * state, trafficSelectedState keeps MapState's default.
     */
    private void saveTrafficState(MapState savedState) {
        if (tomtomMap.getTrafficSettings() instanceof TrafficSettingsImpl) {
            TrafficSettingsImpl trafficSettings =
                    (TrafficSettingsImpl) tomtomMap.getTrafficSettings();
            if (trafficSettings.getSelectedState() != null) {
                savedState.trafficSelectedState = trafficSettings.getSelectedState();
            }
        }
    }

    private void restoreMapState(final long configHandle) {
        Timber.v("restoreMapState()");

        // No stored record for this handle leaves the map unchanged.
        final MapState savedState = mapDatabase.getMapStates(configHandle);
        if (savedState != null) {
            // The native handle is set first, then each settings object, gesture settings and UI
            // settings restore their part from the same snapshot.
            controller.setNativeConfigHandle(savedState.nativeMapHandle);
            tomtomMap.getMarkerSettings().onViewStateRestored(savedState);
            tomtomMap.getOverlaySettings().onViewStateRestored(savedState);
            tomtomMap.getRouteSettings().onViewStateRestored(savedState);
            tomtomMap.getDrivingSettings().onViewStateRestored(savedState);
            tomtomMap.getTrafficSettings().onViewStateRestored(savedState);
            tomtomMap.updateGesturesDetectionSettings(savedState.gesturesDetectionSettings);
            tomtomMap.getUiSettings().onViewStateRestored(savedState);

            // Only restores an indicator when a serialized one was stored; an empty or null string
            // leaves the current indicator.
            if (!Strings.isNullOrEmpty(savedState.gpsIndicator)) {
                final GpsIndicator gpsIndicator = (GpsIndicator) GsonUtils
                        .deserializeForName(savedState.gpsIndicator, savedState.gpsIndicatorType);
                tomtomMap.setGpsPositionIndicator(gpsIndicator);
            }
        }
    }

    private void deleteMapState(final long configHandle) {
        Timber.v("deleteMapState()");
        mapDatabase.deleteMapStates(configHandle);
    }

    private void activateLocationSource() {
        Timber.v("activateLocationSource()");
        tomtomMap.getLocationSource().activate();
    }

    private void deactivateLocationSource() {
        Timber.v("deactivateLocationSource()");
        tomtomMap.getLocationSource().deactivate();
    }

    void startRenderer() {
        Timber.d("startRenderer");
        renderer.start();
    }

    void stopRenderer() {
        Timber.d("stopRenderer");
        renderer.stop();
    }

    /**
     * Dispatches only once mapReady is set; the list is copied and cleared before dispatch, so a
     * callback that registers another one during dispatch triggers a nested dispatch of just the
     * new one.
     */
    private void notifyMapReadyChanged() {
        Timber.v("notifyMapReadyChanged()");
        if (!mapReady) {
            Timber.d("not ready yet");
            return;
        }
        final ArrayList<OnMapReadyCallback> mapOnReadyCallbacks = new ArrayList<>(mapReadyCallbacks);
        mapReadyCallbacks.clear();
        FuncUtils.forEach(mapOnReadyCallbacks, this::dispatchMapReady);
    }

    private void dispatchMapReady(final OnMapReadyCallback callback) {
        callback.onMapReady(tomtomMap);
    }

    public void addOnMapReadyCallback(OnMapReadyCallback callback) {
        Timber.v("addOnMapReadyCallback(callback = " + callback + ")");
        // A callback already queued (by equals) is not added twice; once the map is ready, the
        // call dispatches it immediately.
        if (!mapReadyCallbacks.contains(callback)) {
            mapReadyCallbacks.add(callback);
            Timber.d("On map ready callback has been added");
        }
        notifyMapReadyChanged();
    }

    protected void updateMapConfig(final SurfaceHolder holder) {
        Timber.v("updateMapConfig(holder = " + holder + ")");

        Preconditions.checkNotNull(holder, "surface holder cannot be null");
        Preconditions.checkNotNull(holder.getSurface(), "surface cannot be null");

        // Builds the native map configuration from mapProperties plus the endpoint config file,
        // data and cache paths and the maps and traffic keys read from configProvider.
        final MapConfiguration mapConfig = new MapConfiguration.Builder(mapProperties)
                .endpointConfig(ConfigFileLoader.getConfigFileAsBytes(getContext()))
                .applicationDataDir(getContext().getApplicationInfo().dataDir)
                .cachePath(getContext().getCacheDir() + File.separator + "tomtom-cache.db")
                .assetPath("asset://")
                .mapsApiKey(createMapConfig().get("OnlineMaps.Key").getValue())
                .trafficApiKey(createMapConfig().get("OnlineTraffic.Key").getValue())
                .build();

        controller.createMap(
                holder.getSurface(),
                getResources().getAssets(),
                mapConfig);
    }

    protected void updateMapSurface(final SurfaceHolder holder) {
        Timber.v("updateMapSurface(holder = " + holder + ")");

        // Both the holder and its surface must be non-null; otherwise Preconditions throws a
        // NullPointerException with these messages.
        Preconditions.checkNotNull(holder, "surface holder cannot be null");
        Preconditions.checkNotNull(holder.getSurface(), "surface cannot be null");

        controller.updateSurface(holder.getSurface());
    }

    protected void createGpsIndicator() {
        Timber.v("createGpsIndicator()");
        // An indicator that is already present, such as one restored from saved state, is kept
        // rather than replaced by the default one.
        if (tomtomMap.getGpsPositionIndicator().isPresent()) {
            Timber.v("skipping, indicator already present!");
            return;
        }
        Timber.v("creating new indicator");
        tomtomMap.setGpsPositionIndicator(new DefaultGpsPositionIndicator());
    }

    protected void verifyGpsStatus() {
        if (!GpsUtils.canUseGps(getContext())) {
            // When GPS cannot be used, the current indicator is hidden rather than removed.
            FuncUtils.apply(tomtomMap.getGpsPositionIndicator(), MapView::hideGpsIndicator);
        }
    }

    private static void hideGpsIndicator(final GpsIndicator gpsIndicator) {
        gpsIndicator.hide();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int actionMasked = event.getActionMasked();

        // The controller is told a gesture is in progress from ACTION_DOWN until ACTION_UP or
        // ACTION_CANCEL.
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            controller.setGestureInProgress(true);
        }

        // The gesture detector sees the event first; the FrameLayout handler runs only when the
        // detector returns false.
        boolean wasHandled = gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);

        if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
            controller.setGestureInProgress(false);
        }
        return wasHandled;
    }

    /**
     * Every frame rescales the logo to the current surface size and keeps it visible before the
     * controller renders; before layout both sizes are 0.
     */
    private void renderFrame() {
        double width = surfaceView.getWidth();
        double height = surfaceView.getHeight();
        uiComponents.scaleLogo(height, width);
        uiComponents.ensureLogoVisible();
        controller.render();
    }

    /**
     * Completes map setup when the native map reports it has finished initializing; registered
     * through addMapChangedListeners.
     */
    static class MapInitListener extends MapChangedListenerAdapter {

        private final MapView mapView;

        public MapInitListener(MapView mapView) {
            this.mapView = mapView;
        }

        @Override
        public void onDidFinishInitializingMap() {
            Timber.v("onDidFinishInitializingMap()");
            //close transparency surface

            mapView.mapReady = true;
            // mapReady is set before the rest so notifyMapReadyChanged dispatches; the indicator
            // is created before verifyGpsStatus so there is one to hide, and the background is
            // hidden to reveal the drawn surface.
            mapView.createGpsIndicator();
            mapView.verifyGpsStatus();
            mapView.refreshLocationSource();
            mapView.hideSurfaceBackground();
            mapView.notifyMapReadyChanged();
        }
    }
}
