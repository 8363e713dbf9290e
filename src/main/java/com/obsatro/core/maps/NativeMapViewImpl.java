package com.obsatro.core.maps;

import android.content.res.AssetManager;
import android.graphics.PointF;
import android.view.Surface;

import com.obsatro.online.sdk.common.callbacks.CallbackContainer;
import com.obsatro.online.sdk.common.callbacks.ListCallbackContainer;
import com.obsatro.online.sdk.common.geojson.FeatureCollection;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.common.util.StaticLibraryLoader;
import com.obsatro.online.sdk.map.NativeMapConfig;
import com.obsatro.online.sdk.map.TomtomMapCallback;
import com.obsatro.online.sdk.map.style.Style;
import com.obsatro.online.sdk.map.traffic.TrafficFlow;
import com.obsatro.online.sdk.map.traffic.TrafficIncident;
import com.obsatro.online.sdk.utils.exceptions.MalformedDataException;

import java.util.List;

/**
 * This class represents and provides access to native map object with all its properties.
 */
public class NativeMapViewImpl implements NativeMapView {

    static {
        // Loads the native library once, when the class is first used, so it is in place before
        // the constructor's nativeInit call or any other native method runs.
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-android");
    }

    /**
     * Holds the map-changed listeners. onPause empties it, and the notify methods iterate over it.
     */
    private final CallbackContainer<TomtomMapCallback.OnMapChangedListener> mapChangedListener = new ListCallbackContainer<>();
    /**
     * Final and set once in the constructor. Every screen-pixel value sent to native code is
     * divided by it, so a value of 0 would yield Infinity or NaN coordinates rather than an
     * exception.
     */
    private final float pixelRatio;
    // the way the name suggests - handle to native object, must be used in all native calls as first argument
    protected long nativeHandle = -1;
    protected Style style;
    protected final String sdkVersion;
    protected final String applicationClientId;
    protected final String applicationClientVer;

    /**
     * Constructs the instance with a bunch of parameters that cannot be mutated further.
     * The {@code init} native method will also be called here.
     *
     * @param pixelRatio device-specific ratio of pixels
     */
    public NativeMapViewImpl(float pixelRatio,
                             String sdkVersion,
                             String applicationClientId,
                             String applicationClientVer) {
        // Runs before any field is set, so the native side cannot read pixelRatio or the client
        // strings through this object at this point.
        nativeInit();
        this.pixelRatio = pixelRatio;
        this.sdkVersion = sdkVersion;
        this.applicationClientId = applicationClientId;
        this.applicationClientVer = applicationClientVer;
    }

    /**
     * Gets an SDK version
     *
     * @return String representation of SDK version
     */
    public String getSdkVersion() {
        return sdkVersion;
    }

    /**
     * Gets an application client id
     *
     * @return String representation of application client id
     */
    public String getApplicationClientId() {
        return applicationClientId;
    }

    /**
     * Gets an application version
     *
     * @return String representation of application version
     */
    public String getApplicationClientVer() {
        return applicationClientVer;
    }

    /**
     * Adds a callback to the callback list that will be notified about map's current state
     *
     * @param callback an object that will notified about map's state
     */
    @Override
    public void addMapChangedListener(TomtomMapCallback.OnMapChangedListener callback) {
        mapChangedListener.addCallback(callback);
    }

    /**
     * Removes a callback from the callback list that has been notified about map's current state
     *
     * @param callback an object that has been notified about map's state
     */
    @Override
    public void removeMapChangedListener(TomtomMapCallback.OnMapChangedListener callback) {
        mapChangedListener.removeCallback(callback);
    }

    /**
     * Returns the container of callbacks notified about map state
     */
    @Override
    public CallbackContainer<TomtomMapCallback.OnMapChangedListener> getMapChangedListener() {
        return mapChangedListener;
    }

    @Override
    public void onPause() {
        // Clears every registered map-changed listener, not just one. Listeners added before a
        // pause are not notified again unless they are added back after it.
        mapChangedListener.removeAllCallbacks();
    }

    @Override
    public void onResume() {
        // Does not restore the listeners that onPause removed.
        nativeOnResume(nativeHandle);
    }

    /**
     * Renders the map
     */
    @Override
    public void render() {
        nativeRender(nativeHandle);
    }

    /**
     * Creates a new map and casts self as an interface that could be provided to native code
     *
     * @param surface      surface that this object will be drawn on
     * @param assetManager Android asset's manager
     */
    @Override
    public void createMap(Surface surface, AssetManager assetManager, NativeMapConfig mapConfig) {
        // The map must be created before analytics is initialized, because that call uses the
        // handle that tryCreateNativeMap stores.
        tryCreateNativeMap(surface, assetManager, mapConfig);
        nativeInitializeAnalytics(nativeHandle, sdkVersion, applicationClientId, applicationClientVer);
    }

    /**
     * Updates the surface that map will be drawn on
     *
     * @param surface surface to work with
     */
    @Override
    public void updateSurface(Surface surface) {
        nativeUpdateSurface(nativeHandle, surface);
    }

    /**
     * Destroys the surface
     */
    @Override
    public void destroySurface() {
        nativeDestroySurface(nativeHandle);
    }

    /**
     * Returns a tile's family to which current map's style belongs
     *
     * @return id of family
     */
    @Override
    public String getMapTilesType() {
        // Despite the method name, this calls nativeGetMapTileFamily.
        return nativeGetMapTileFamily(nativeHandle);
    }

    /**
     * Returns layers' type for provided tiles
     *
     * @return layers' type
     */
    @Override
    public String getMapLayersType() {
        // Despite the method name, this calls nativeGetMapTileType.
        return nativeGetMapTileType(nativeHandle);
    }

    /**
     * Turns on raster (basic)
     */
    @Override
    public void turnOnRaster() {
        // The third argument is the labels flag. Among the raster variants only turnOnRasterLabels
        // passes true.
        nativeTurnOnRaster(nativeHandle, TileType.BASIC.toString(), false);
    }

    /**
     * Turns off raster
     */
    @Override
    public void turnOffRaster() {
        nativeTurnOffRaster(nativeHandle);
    }

    /**
     * Turns on raster (none)
     */
    @Override
    public void turnOnRasterNone() {
        nativeTurnOnRaster(nativeHandle, TileType.NONE.toString(), false);
    }

    /**
     * Turns on raster (hybrid)
     */
    @Override
    public void turnOnRasterHybrid() {
        nativeTurnOnRaster(nativeHandle, TileType.HYBRID.toString(), false);
    }

    /**
     * Turns on raster (label)
     */
    @Override
    public void turnOnRasterLabels() {
        // The only raster variant that passes true for the labels flag.
        nativeTurnOnRaster(nativeHandle, TileType.LABELS.toString(), true);
    }


    @Override
    public void turnOnVector() {
        // Vector variants pass true for the labels flag except turnOnVectorNone.
        nativeTurnOnVector(nativeHandle, TileType.BASIC.toString(), true);
    }

    /**
     * Turns on vector (hybrid)
     */
    @Override
    public void turnOnVectorHybrid() {
        nativeTurnOnVector(nativeHandle, TileType.HYBRID.toString(), true);
    }

    /**
     * Turns on vector (label)
     */
    @Override
    public void turnOnVectorLabels() {
        nativeTurnOnVector(nativeHandle, TileType.LABELS.toString(), true);
    }

    /**
     * Turns on vector (none)
     */
    @Override
    public void turnOnVectorNone() {
        // The only vector variant that passes false for the labels flag.
        nativeTurnOnVector(nativeHandle, TileType.NONE.toString(), false);
    }

    /**
     * Turns off vector
     */
    @Override
    public void turnOffVector() {
        nativeTurnOffVector(nativeHandle);
    }

    /**
     * Turn traffic flow data on for raster background layer
     *
     * @param style traffic style
     */
    @Override
    public void turnOnTrafficFlowRaster(String style) {
        nativeTurnOnTrafficFlowRaster(nativeHandle, style);
    }

    /**
     * Turn traffic flow off for raster background layer
     */
    @Override
    public void turnOffTrafficFlowRaster() {
        nativeTurnOffTrafficFlowRaster(nativeHandle);
    }

    /**
     * Turn traffic flow data on for vector background layer
     */
    @Override
    public void turnOnTrafficFlowVector(String style) {
        nativeTurnOnTrafficFlowVector(nativeHandle, style);
    }

    /**
     * Turn traffic flow off for vector background layer
     */
    @Override
    public void turnOffTrafficFlowVector() {
        nativeTurnOffTrafficFlowVector(nativeHandle);
    }

    /**
     * Turn traffic incidents data on for raster background layer
     */
    @Override
    public void turnOnTrafficIncidentsRaster() {
        nativeTurnOnTrafficIncidentsRaster(nativeHandle);
    }

    /**
     * Turn traffic incidents data on for vector background layer
     */
    @Override
    public void turnOnTrafficIncidentsVector() {
        // Vector incidents are two native layers, flow and POI, and both are switched on here.
        nativeTurnOnTrafficIncidentsFlowVectorDefault(nativeHandle);
        nativeTurnOnTrafficIncidentsPoiVector(nativeHandle);
    }

    /**
     * Turn traffic incidents data off for vector background layer
     */
    @Override
    public void turnOffTrafficIncidentsVector() {
        // Both vector incident layers are switched off, matching the pair that
        // turnOnTrafficIncidentsVector switches on.
        nativeTurnOffTrafficIncidentsFlowVector(nativeHandle);
        nativeTurnOffTrafficIncidentsPoiVector(nativeHandle);
    }

    /**
     * Turn traffic incidents off for raster background layer
     */
    @Override
    public void turnOffTrafficIncidentsRaster() {
        nativeTurnOffTrafficIncidentsRaster(nativeHandle);
    }

    /**
     * Checks if traffic flow data enabled for raster tile background
     */
    @Override
    public boolean isTrafficFlowRasterEnabled() {
        return nativeIsTrafficFlowRasterEnabled(nativeHandle);
    }

    /**
     * Checks if traffic flow data enabled for vector tile background
     */
    @Override
    public boolean isTrafficFlowVectorEnabled() {
        return nativeIsTrafficFlowVectorEnabled(nativeHandle);
    }

    /**
     * Checks if traffic incidents data enabled for raster tile background
     */
    @Override
    public boolean isTrafficIncidentsRasterEnabled() {
        return nativeIsTrafficIncidentsRasterEnabled(nativeHandle);
    }

    /**
     * Checks if traffic incidents data enabled for vector tile background
     */
    @Override
    public boolean isTrafficIncidentsVectorEnabled() {
        // Reports enabled when either the flow part or the POI part of vector incidents is on, so
        // it can be true after only one half was switched on.
        return nativeIsTrafficIncidentsFlowVectorEnabled(nativeHandle)
                || nativeIsTrafficIncidentsPoiVectorEnabled(nativeHandle);
    }

    /**
     * Returns traffic style which is applied for raster traffic flow tiles
     */
    @Override
    public String getTrafficRasterFlowStyle() {
        return nativeGetTrafficRasterFlowStyle(nativeHandle);
    }

    /**
     * Returns traffic style which is applied for vector traffic flow tiles
     */
    @Override
    public String getTrafficVectorFlowStyle() {
        return nativeGetTrafficVectorFlowStyle(nativeHandle);
    }

    /**
     * Cancels the current zooming, moving, etc. transition
     */
    @Override
    public void cancelTransitions() {
        nativeCancelTransitions(nativeHandle);
    }

    /**
     * Sets desired pitch.
     *
     * @param pitch angle of pitch
     */
    @Override
    public void setPitch(double pitch) {
        nativeSetPitch(nativeHandle, pitch);
    }

    /**
     * Sets desired pitch.
     *
     * @param pitch    angle of pitch
     * @param duration duration of pitch transition
     */
    @Override
    public void setPitch(double pitch, long duration) {
        // Overload with a transition duration. The single-argument version calls a separate native
        // overload without one.
        nativeSetPitch(nativeHandle, pitch, duration);
    }

    /**
     * Gets current pitch
     *
     * @return angle of pitch
     */
    @Override
    public double getPitch() {
        return nativeGetPitch(nativeHandle);
    }

    /**
     * Changes the center coordinates, zoom, pitch, and bearing to new values using effects for smooth animation
     *
     * @param newCenter   new point that will be the center of the camera
     * @param newZoom     new zoom level
     * @param newBearing  new bearing
     * @param newPitch    new pitch value
     * @param newDuration duration of transition
     */
    @Override
    public void flyTo(LatLng newCenter, double newZoom, double newBearing, double newPitch, long newDuration) {
        nativeFlyTo(nativeHandle, newCenter, newZoom, newBearing, newPitch, newDuration);
    }

    /**
     * Changes the zoom level using map's center as a pivot
     *
     * @param newZoomLevel new zoom level that we zoom to
     */
    @Override
    public void setZoom(double newZoomLevel) {
        // Uses no pivot or duration. The four-argument overload adds both and converts the pivot
        // from pixels.
        nativeSetZoom(nativeHandle, newZoomLevel);
    }

    /**
     * Changes the zoom level using coordinates as a pivot
     *
     * @param zoom     zoom
     * @param pivotX   pivotX
     * @param pivotY   pivotY
     * @param duration duration of the transition
     */
    @Override
    public void setZoom(double zoom, double pivotX, double pivotY, long duration) {
        // Pivot coordinates arrive in screen pixels and are divided by pixelRatio before reaching
        // native code, e.g. pivotX 300 with pixelRatio 2.0 is sent as 150. The zoom level and
        // duration are passed unchanged.
        nativeSetZoom(nativeHandle, zoom, pivotX / pixelRatio, pivotY / pixelRatio, duration);
    }

    /**
     * Returns current map's zoom level
     *
     * @return current zoom level
     */
    @Override
    public double getZoom() {
        return nativeGetZoom(nativeHandle);
    }

    /**
     * Returns zoom level required to cover the given bounds
     */
    @Override
    public double getZoomLevelForBounds(LatLng topLeft, LatLng bottomRight) {
        return nativeGetZoomForBounds(nativeHandle, topLeft, bottomRight);
    }

    /**
     * Returns latitude/longitude bounds of the area currently shown by viewport
     *
     * @return latitude/longitude bounds of the area currently shown by viewport
     */
    @Override
    public LatLng[] getCurrentBounds() {
        return nativeGetCurrentBounds(nativeHandle);
    }

    /**
     * Sets current map's bounds.
     *
     * @param topLeft     top left coordinates
     * @param bottomRight bottom right coordinates
     */
    @Override
    public void setCurrentBounds(LatLng topLeft, LatLng bottomRight) {
        nativeSetCurrentBounds(nativeHandle, topLeft, bottomRight);
    }

    /**
     * Set latitude/longitude bounds for list of bounds to set
     *
     * @param latlngs longitude, latitude pair coordinates
     */
    @Override
    public void setCurrentBounds(List<LatLng> latlngs) {
        // The list is flattened by LatLng.toArray into the double[] form the native call takes.
        nativeSetCoordinatesToBounds(nativeHandle, LatLng.toArray(latlngs));
    }

    /**
     * Zooms the view out
     */
    @Override
    public void zoomOut() {
        nativeZoomOut(nativeHandle);
    }

    /**
     * Zooms the view in
     */
    @Override
    public void zoomIn() {
        nativeZoomIn(nativeHandle);
    }

    /**
     * Moves the center coordinates away from current ones
     *
     * @param deltaX   delta x as a shift for current center x value
     * @param deltaY   delta y as a shift for current center y value
     * @param duration duration of the animation
     */
    @Override
    public void moveBy(double deltaX, double deltaY, long duration) {
        // Both deltas are in screen pixels and are scaled by pixelRatio, e.g. deltaX 90 with
        // pixelRatio 3.0 moves by 30 native units.
        nativeMoveBy(nativeHandle, deltaX / pixelRatio, deltaY / pixelRatio, duration);
    }

    /**
     * Changes current map's bearing (also known as angle of rotation) around some pivot point
     *
     * @param degrees  angle of rotation in degrees
     * @param pivotX   x coordinate of pivot point
     * @param pivotY   y coordinate of pivot point
     * @param duration duration of the animation
     */
    @Override
    public void setBearing(double degrees, double pivotX, double pivotY, long duration) {
        // The angle is sent unchanged. Only the pivot is converted from screen pixels, e.g. (400,
        // 200) with pixelRatio 2.0 becomes (200, 100).
        nativeSetBearing(nativeHandle, degrees, pivotX / pixelRatio, pivotY / pixelRatio, duration);
    }

    /**
     * Returns current map's bearing (also known as angle of rotation)
     *
     * @return angle of rotation
     */
    @Override
    public double getBearing() {
        return nativeGetBearing(nativeHandle);
    }

    /**
     * Returns map's coordinates from x/y coordinates
     *
     * @param x abscissa of map position
     * @param y ordinate of map position
     * @return map's coordinates which correspond to x/y coordinates
     */
    @Override
    public LatLng getLatLngFromPx(float x, float y) {
        // This is float division, so the scaled point is a float, e.g. x 101 with pixelRatio 2.0
        // gives 50.5.
        return nativeGetLatLngFromPx(nativeHandle, x / pixelRatio, y / pixelRatio);
    }

    /**
     * Returns map's center coordinates
     *
     * @return map's center coordinates
     */
    @Override
    public LatLng getLatLng() {
        return nativeGetLatLng(nativeHandle);
    }

    /**
     * Removes a marker from the map
     *
     * @param markerId native marker id
     * @return {@code true} if internal marker removal was successful
     */
    @Override
    public boolean removeMarker(long markerId) {
        return nativeRemoveMarker(nativeHandle, markerId);
    }

    /**
     * Removes all markers from the map
     *
     * @return result of removal
     */
    @Override
    public long removeMarkers() {
        return nativeRemoveMarkers(nativeHandle);
    }

    /**
     * Add marker to the map
     *
     * @param lat              position's latitude
     * @param lon              position's longitude
     * @param iconPath         path that leads to icon
     * @param width            width of bitmap transferred
     * @param height           height of bitmap transferred
     * @param bitmapRatio      scale of the bitmap
     * @param bitmap           bitmap data in ARGB format
     * @param markerPrefabType type of marker prefab
     * @param appliesDecal     if marker is a decal
     * @param shouldCluster    if marker should be clustered
     * @return id of added marker
     */
    @Override
    public long addMarker(double lat,
                          double lon,
                          String iconPath,
                          int width,
                          int height,
                          float bitmapRatio,
                          byte[] bitmap,
                          int markerPrefabType,
                          boolean appliesDecal,
                          boolean shouldCluster) {

        // The bitmap scale sent is pixelRatio / bitmapRatio, not bitmapRatio itself, e.g.
        // pixelRatio 3.0 and bitmapRatio 1.5 give 2.0. A bitmapRatio of 0 gives Infinity here
        // rather than an exception.
        return nativeAddMarker(nativeHandle,
                lat,
                lon,
                iconPath,
                width,
                height,
                pixelRatio / bitmapRatio,
                bitmap,
                markerPrefabType,
                appliesDecal,
                shouldCluster);
    }

    /**
     * Add animated marker to the map
     *
     * @param lat              position's latitude
     * @param lon              position's longitude
     * @param iconPath         path that leads to icon
     * @param bitmapRatio      scale of the bitmap
     * @param bitmap           bitmap data in ARGB format
     * @param markerPrefabType type of marker prefab
     * @param appliesDecal     appliesDecal
     * @param shouldCluster    shouldCluster
     * @return id of added marker
     */
    @Override
    public long addAnimatedMarker(double lat,
                                  double lon,
                                  String iconPath,
                                  float bitmapRatio,
                                  byte[] bitmap,
                                  int markerPrefabType,
                                  boolean appliesDecal,
                                  boolean shouldCluster) {

        // Uses the same pixelRatio / bitmapRatio scale as addMarker, e.g. 2.0 / 1.0 gives 2.0.
        return nativeAddAnimatedMarker(nativeHandle,
                lat,
                lon,
                iconPath,
                pixelRatio / bitmapRatio,
                bitmap,
                markerPrefabType,
                appliesDecal,
                shouldCluster);
    }


    /**
     * Sets marker image
     *
     * @param markerId         native marker id
     * @param iconPath         path that leads to icon
     * @param width            width of bitmap transferred
     * @param height           height of bitmap transferred
     * @param bitmapRatio      scale of the bitmap
     * @param bitmap           bitmap data in ARGB format
     * @param markerPrefabType type of marker prefab
     */
    @Override
    public void setMarkerImage(long markerId,
                               String iconPath,
                               int width,
                               int height,
                               float bitmapRatio,
                               byte[] bitmap,
                               int markerPrefabType) {

        // Uses the same pixelRatio / bitmapRatio scale as addMarker, so a replaced image keeps the
        // scale rule of the original.
        nativeSetMarkerImage(nativeHandle,
                markerId,
                iconPath,
                width,
                height,
                pixelRatio / bitmapRatio,
                bitmap,
                markerPrefabType);
    }

    /**
     * Sets animated marker image
     *
     * @param markerId         native marker id
     * @param iconPath         path that leads to icon
     * @param bitmapRatio      scale of the bitmap
     * @param bitmap           bitmap data in ARGB format
     * @param markerPrefabType type of marker prefab
     */
    @Override
    public void setAnimatedMarkerImage(long markerId,
                                       String iconPath,
                                       float bitmapRatio,
                                       byte[] bitmap,
                                       int markerPrefabType) {

        // Uses the same pixelRatio / bitmapRatio scale as addAnimatedMarker.
        nativeSetAnimatedMarkerImage(nativeHandle,
                markerId,
                iconPath,
                pixelRatio / bitmapRatio,
                bitmap,
                markerPrefabType);
    }

    /**
     * Moves an existing marker on the map
     *
     * @param markerId native marker id
     * @param lat      position's latitude
     * @param lon      position's longitude
     */
    @Override
    public void moveMarker(long markerId, double lat, double lon) {
        nativeMoveMarker(nativeHandle, markerId, lat, lon);
    }

    /**
     * Adds polyline primitive
     *
     * @param positions    coordinates sequence that the polyline consists of
     * @param opacity      opacity level
     * @param lineWidth    width of line
     * @param lineColor    color of line
     * @return an identifier of shape in mapdata
     */
    @Override
    public long addPolyline(double[] positions, float opacity, float lineWidth, int lineColor) {
        return nativeAddPolyline(nativeHandle, positions, opacity, lineWidth, lineColor);
    }

    /**
     * Adds polygon primitive
     *
     * @param positions    polygon's contour
     * @param opacity      opacity level
     * @param lineColor    color of contour
     * @param fillColor color of filling color
     * @return an identifier of shape in mapdata
     */
    @Override
    public long addPolygon(double[] positions, float opacity, int lineColor, int fillColor) {
        return nativeAddPolygon(nativeHandle, positions, opacity, lineColor, fillColor);
    }

    /**
     * Adds circle primitive
     *
     * @param lat          latitude of center
     * @param lon          longitude of center
     * @param radius       radius of circle
     * @param opacity      opacity level
     * @param lineWidth    width of contour
     * @param isFilled     was it filled
     * @param lineColor    color of contour
     * @param fillColor color of filling color
     * @return an identifier of shape in mapdata
     */
    @Override
    public long addCircle(double lat,
                          double lon,
                          double radius,
                          float opacity,
                          float lineWidth,
                          boolean isFilled,
                          int lineColor,
                          int fillColor) {
        return nativeAddCircle(nativeHandle, lat, lon, radius, opacity, lineWidth, isFilled, lineColor, fillColor);
    }

    @Override
    public PointF pixelForLatLng(double lat, double lon) {
        return nativePixelForLatLng(nativeHandle, lat, lon);
    }

    /**
     * Removes a shape from native map
     *
     * @param shapeId an identifier of shape to remove
     */
    @Override
    public void removeShape(long shapeId) {
        nativeRemoveShape(nativeHandle, shapeId);
    }

    /**
     * Removes all shapes those are still present on a map
     */
    @Override
    public void removeAllShapes() {
        nativeRemoveAllShapes(nativeHandle);
    }

    /**
     * Returns marker clusters by a screen point
     *
     * @param x x component of screen point
     * @param y y component of screen point
     * @return a list of marker clusters
     */
    @Override
    public List<MarkerCluster> getMarkerClustersByScreenPoint(double x, double y) {
        // Screen point is converted from pixels, e.g. (200, 400) with pixelRatio 2.0 becomes (100,
        // 200).
        return nativeGetMarkerClustersByScreenPoint(nativeHandle, x / pixelRatio, y / pixelRatio);
    }

    /**
     * Returns markers by a screen point
     *
     * @param x x component of screen point
     * @param y y component of screen point
     * @return a collection of markers
     */
    @Override
    public List<Long> getMarkersByScreenPoint(double x, double y) {
        // Screen point is converted from pixels the same way as in the cluster query.
        return nativeGetMarkersByScreenPoint(nativeHandle, x / pixelRatio, y / pixelRatio);
    }

    /**
     * Adjusts the viewport so that the given markers fit
     *
     * @param markerIds identifiers of markers to zoom to
     */
    @Override
    public void zoomToMarkers(long[] markerIds) {
        nativeZoomToMarkers(nativeHandle, markerIds);
    }

    /**
     * Adds an icon
     *
     * @param name     a name of icon which will be used for applying it to markers, routes and so on.
     * @param width    width of bitmap transferred
     * @param height   height of bitmap transferred
     * @param ratio    scale of the bitmap
     * @param imageARGB bitmap data in ARGB format
     */
    @Override
    public void addIcon(String name, int width, int height, float ratio, byte[] imageARGB) {
        // Unlike the marker methods, ratio is passed as given and is not combined with pixelRatio.
        nativeAddIconToStyle(nativeHandle, name, width, height, ratio, imageARGB);
    }

    /**
     * Set language for name localization
     *
     * @param language which will be used for name localization
     */
    @Override
    public void setLanguage(String language) {
        nativeSetLanguage(nativeHandle, language);
    }

    /**
     * Set geopolitical view for map tile rendering. it will used to show borders, disputed areas and so on.
     *
     * @param geoView which will be used to show borders, disputed areas and so on
     */
    @Override
    public void setGeopoliticalView(String geoView) {
        nativeSetGeopoliticalView(nativeHandle, geoView);
    }

    /**
     * Invalidates the map, forcing re-draw.
     */
    @Override
    public void invalidateMap() {
        nativeInvalidateMap(nativeHandle);
    }

    /**
     * Indicate that gesture is in progress for map
     *
     * @param inProgress determines if pinch or pan gestures are in progress
     */
    @Override
    public void setGestureInProgress(boolean inProgress) {
        nativeSetGestureInProgress(nativeHandle, inProgress);
    }

    /**
     * Add route to the map. Coordinates are encoded as pairs of double-type values, latitude and longitude.
     *
     * @param positions coordinate layout that represents the route on the map, properly encoded
     * @param startMarker  start marker path
     * @param endMarker    end marker path
     * @return id of newly added route
     */
    @Override
    public int addRoute(double[] positions, String startMarker, String endMarker) {
        return nativeAddRoute(nativeHandle, positions, startMarker, endMarker);
    }

    /**
     * Removes a route from the map
     *
     * @param routeId particular route to be removed
     */
    @Override
    public void removeRoute(int routeId) {
        nativeRemoveRoute(nativeHandle, routeId);
    }

    /**
     * Apply style for the route according to route id
     *
     * @param routeId element to apply style to
     * @param style   a style
     */
    @Override
    public void setRouteStyle(int routeId, String style) {
        nativeSetRouteStyle(nativeHandle, routeId, style);
    }

    /**
     * Apply outline color to the route
     *
     * @param routeId given route id
     * @param color   of a line
     */
    @Override
    public void setRouteOutlineColor(int routeId, int color) {
        nativeSetRouteOutlineColor(nativeHandle, routeId, color);
    }

    /**
     * Apply fill color to the route
     *
     * @param routeId given route id
     * @param color   of a line
     */
    @Override
    public void setRouteFillColor(int routeId, int color) {
        nativeSetRouteFillColor(nativeHandle, routeId, color);
    }

    /**
     * Apply width to the route
     *
     * @param routeId given route id
     * @param width   of the route
     */
    @Override
    public void setRouteWidth(int routeId, float width) {
        nativeSetRouteWidth(nativeHandle, routeId, width);
    }

    /**
     * Apply line cap type to the route
     *
     * @param routeId     given route id
     * @param lineCapType of a line
     */
    @Override
    public void setRouteCapType(int routeId, String lineCapType) {
        nativeSetRouteCap(nativeHandle, routeId, lineCapType);
    }

    /**
     * Apply line join type to the route
     *
     * @param routeId      given route id
     * @param lineJoinType of a line
     */
    @Override
    public void setRouteJoinType(int routeId, String lineJoinType) {
        nativeSetRouteJoin(nativeHandle, routeId, lineJoinType);
    }

    /**
     * Apply line dash type to the route
     *
     * @param routeId   given route id
     * @param dashArray an array of values that shows length of dashes
     */
    @Override
    public void setRouteDashArray(int routeId, float[] dashArray) {
        nativeSetRouteDashArray(nativeHandle, routeId, dashArray);
    }

    /**
     * Brings particular route to front
     *
     * @param routeId id of route
     */
    @Override
    public void bringRouteToFront(int routeId) {
        nativeBringRouteToFront(nativeHandle, routeId);
    }

    /**
     * Removes all routes from the map
     */
    @Override
    public void removeAllRoutes() {
        nativeRemoveAllRoutes(nativeHandle);
    }


    /**
     * Adjusts the view to display whole route
     *
     * @param routeId id of route
     */
    @Override
    public void displayRouteOverview(int routeId) {
        nativeDisplayRouteOverview(nativeHandle, routeId);
    }

    /**
     * Adjusts the view to display every route
     */
    @Override
    public void displayAllRoutesOverview() {
        nativeDisplayAllRoutesOverview(nativeHandle);
    }

    /**
     * Sets new route overview padding
     *
     * @param top    top padding
     * @param left   left padding
     * @param bottom bottom padding
     * @param right  right padding
     */
    @Override
    public void setPadding(double top, double left, double bottom, double right) {
        // All four paddings are converted from screen pixels, e.g. top 120 with pixelRatio 2.0 is
        // sent as 60.
        nativeSetPadding(nativeHandle,
                top / pixelRatio,
                left / pixelRatio,
                bottom / pixelRatio,
                right / pixelRatio);
    }

    /**
     * Gets routes by screen point
     *
     * @param px     x coordinate of screen point
     * @param py     y coordinate of screen point
     * @return ids of routes
     */
    @Override
    public List<Long> getRoutesByScreenPoint(double px, double py) {
        // The hit tolerance is converted along with the point, e.g. POLYLINE_CLICK_OFFSET 100.0
        // with pixelRatio 2.5 becomes 40.0.
        return nativeGetRoutesByScreenPoint(nativeHandle, px / pixelRatio, py / pixelRatio, POLYLINE_CLICK_OFFSET / pixelRatio);
    }


    /**
     * Gets circles by screen point
     *
     * @param px     x coordinate of screen point
     * @param py     y coordinate of screen point
     * @return ids of circles
     */
    @Override
    public List<Long> getCirclesByScreenPoint(double px, double py) {
        // Circles are queried with the converted point only, with no tolerance argument.
        return nativeGetCirclesByScreenPoint(nativeHandle, px / pixelRatio, py / pixelRatio);
    }


    /**
     * Gets polylines by screen point
     *
     * @param px     x coordinate of screen point
     * @param py     y coordinate of screen point
     * @return ids of polylines
     */
    @Override
    public List<Long> getPolylinesByScreenPoint(double px, double py) {
        // Uses the same converted tolerance as route picking, 100.0 / pixelRatio.
        return nativeGetPolylinesByScreenPoint(nativeHandle, px / pixelRatio, py / pixelRatio, POLYLINE_CLICK_OFFSET / pixelRatio);
    }

    /**
     * Gets polygons by screen point
     *
     * @param px     x coordinate of screen point
     * @param py     y coordinate of screen point
     * @return ids of polygons
     */
    @Override
    public List<Long> getPolygonsByScreenPoint(double px, double py) {
        // Polygons are queried with the converted point only, with no tolerance argument.
        return nativeGetPolygonsByScreenPoint(nativeHandle, px / pixelRatio, py / pixelRatio);
    }

    /**
     * Returns all the features currently rendered at the specified coordinate, subject to an optional filter
     * predicate/limit.
     *
     * @param x        abscissa of the point to be queried
     * @param y        ordinate of the point to be queried
     * @param distance tolerance that will be used in search
     * @param filters  list of layers for which to find
     * @return {@link FeatureCollection} instance with all found features
     */
    @Override
    public FeatureCollection getRawRenderedFeaturesByScreenPoint(double x, double y, int distance, List<String> filters) {
        RenderedQueryOptions queryOptions = new RenderedQueryOptions();
        queryOptions.layers = filters;
        // x and y are divided by pixelRatio, while distance is passed as given. The filter list is
        // passed through as the options' layers field without copying.
        return nativeGetRawRenderedFeaturesByScreenPoint(nativeHandle, x / pixelRatio, y / pixelRatio, distance, queryOptions);
    }

    /**
     * Returns all the features currently rendered in the specified screen box, subject to an optional filter
     * predicate/limit.
     *
     * @param x      abscissa of the first corner of the box
     * @param y      ordinate of the first corner of the box
     * @param x1     abscissa of the second corner of the box
     * @param y1     ordinate of the second corner of the box
     * @param filter list of layers for which to find
     * @return {@link FeatureCollection} instance with all found features
     */
    @Override
    public FeatureCollection getRawRenderedFeaturesInScreenBox(double x, double y, double x1, double y1, List<String> filter) {
        RenderedQueryOptions queryOptions = new RenderedQueryOptions();
        queryOptions.layers = filter;
        // Both corners are converted from screen pixels, e.g. (0, 0) and (800, 600) with
        // pixelRatio 2.0 become (0, 0) and (400, 300).
        return nativeGetRawRenderedFeaturesInScreenBox(nativeHandle, x / pixelRatio, y / pixelRatio, x1 / pixelRatio, y1 / pixelRatio, queryOptions);
    }

    @Override
    public void loadStyle(String styleURL) {
        nativeLoadStyle(nativeHandle, styleURL);
    }

    @Override
    public void loadStyleJson(String styleJSONString) {
        nativeLoadStyleJSON(nativeHandle, styleJSONString);
    }

    /**
     * Sets on/off marker clustering
     *
     * @param enabled boolean that determines the state
     */
    @Override
    public void setMarkerClustering(boolean enabled) {
        nativeSetMarkerClustering(nativeHandle, enabled);
    }

    /**
     * Sets marker clustering and parameters
     *
     * @param enabled          boolean that determines the state
     * @param radiusPx         clustering radius in pixels
     * @param maxMapZoomLevels max zoom at which the markers are clustered
     */
    @Override
    public void setMarkerClustering(boolean enabled, int radiusPx, int maxMapZoomLevels) {
        // Unlike setMarkerClustering(boolean), this also sends the radius and zoom limit, with
        // radiusPx passed unconverted.
        nativeSetMarkerClusteringParameters(nativeHandle, enabled, radiusPx, maxMapZoomLevels);
    }

    /**
     * Sets new minimum zoom level
     *
     * @param minimumZoom a new minimum zoom
     */
    @Override
    public void setMinZoom(double minimumZoom) {
        nativeSetMinZoom(nativeHandle, minimumZoom);
    }

    /**
     * Sets new maximum zoom level
     *
     * @param maximumZoom a new maximum zoom
     */
    @Override
    public void setMaxZoom(double maximumZoom) {
        nativeSetMaxZoom(nativeHandle, maximumZoom);
    }

    /**
     * Returns current renderer's min zoom level
     *
     * @return current renderer's min zoom level
     */
    @Override
    public double getRendererMinZoom() {
        return nativeGetRendererMinZoom(nativeHandle);
    }

    /**
     * Returns current renderer's max zoom level
     *
     * @return current renderer's max zoom level
     */
    @Override
    public double getRendererMaxZoom() {
        return nativeGetRendererMaxZoom(nativeHandle);
    }

    /**
     * Sets new maximum bounds
     *
     * @param topLeftCoordinates top left coordinates
     * @param bottomRight        bottom right coordinates
     */
    @Override
    public void setMaxBounds(LatLng topLeftCoordinates, LatLng bottomRight) {
        nativeSetMaxBounds(nativeHandle, topLeftCoordinates, bottomRight);
    }


    /**
     * Enables map bearing smoothing
     *
     * @param timeout smoothing factor
     */
    @Override
    public void enableMapBearingSmoothing(long timeout) {
        nativeEnableMapBearingSmoothing(nativeHandle, timeout);
    }

    @Override
    public void disableMapBearingSmoothing() {
        nativeDisableMapBearingSmoothing(nativeHandle);
    }

    /**
     * Starts tracking provided object (marker,route)
     *
     * @param trackableId identifier of marker or route to track
     */
    @Override
    public void startTracking(long trackableId) {
        nativeStartTracking(nativeHandle, trackableId);
    }

    /**
     * Stops tracking provided object (marker, route)
     */
    @Override
    public void stopTracking() {
        nativeStopTracking(nativeHandle);
    }

    /**
     * Check if the keep in sight (tracking) is enabled or not
     *
     * @return boolean
     */
    @Override
    public boolean isTracking() {
        return nativeIsTracking(nativeHandle);
    }

    /**
     * Returns rendered features' presence state
     *
     * @param x abscissa of screen point
     * @param y ordinate of screen point
     * @return {@code true} if there are features in specified point, {@code false} otherwise
     */
    @Override
    public boolean hasRenderedFeatures(double x, double y) {
        // Screen point is converted from pixels before the presence check.
        return nativeHasRenderedFeatures(nativeHandle, x / pixelRatio, y / pixelRatio);
    }

    /**
     * Destroys a native C++ object and releases its memory
     */
    @Override
    public void onDestroy() {
        // nativeHandle keeps its value after this call.
        nativeOnDestroy(nativeHandle);
    }

    public void notifyOnCameraWillChange() {
        // Each notify method forwards one event to every currently registered listener through the
        // container. None of them touch native state, except notifyOnDidFinishInitializingMap,
        // which also sets style.
        mapChangedListener.doOnEachCallback(TomtomMapCallback.OnMapChangedListener::onCameraWillChange);
    }

    public void notifyOnCameraIsChanging() {
        mapChangedListener.doOnEachCallback(TomtomMapCallback.OnMapChangedListener::onCameraIsChanging);
    }

    public void notifyOnCameraDidChange() {
        mapChangedListener.doOnEachCallback(TomtomMapCallback.OnMapChangedListener::onCameraDidChange);
    }

    public void notifyOnWillStartLoadingMap() {
        mapChangedListener.doOnEachCallback(TomtomMapCallback.OnMapChangedListener::onWillStartLoadingMap);
    }

    public void notifyOnDidFinishLoadingMap() {
        mapChangedListener.doOnEachCallback(TomtomMapCallback.OnMapChangedListener::onDidFinishLoadingMap);
    }

    public void notifyOnDidFailLoadingMap() {
        mapChangedListener.doOnEachCallback(TomtomMapCallback.OnMapChangedListener::onDidFailLoadingMap);
    }

    public void notifyOnWillStartRenderingFrame() {
        mapChangedListener.doOnEachCallback(TomtomMapCallback.OnMapChangedListener::onWillStartRenderingFrame);
    }

    public void notifyOnDidFinishRenderingFrame() {
        mapChangedListener.doOnEachCallback(TomtomMapCallback.OnMapChangedListener::onDidFinishRenderingFrame);
    }

    public void notifyOnWillStartRenderingMap() {
        mapChangedListener.doOnEachCallback(TomtomMapCallback.OnMapChangedListener::onWillStartRenderingMap);
    }

    public void notifyOnDidFinishRenderingMap() {
        mapChangedListener.doOnEachCallback(TomtomMapCallback.OnMapChangedListener::onDidFinishRenderingMap);
    }

    public void notifyOnDidFinishLoadingStyle() {
        mapChangedListener.doOnEachCallback(TomtomMapCallback.OnMapChangedListener::onDidFinishLoadingStyle);
    }

    public void notifyOnSourceChanged() {
        mapChangedListener.doOnEachCallback(TomtomMapCallback.OnMapChangedListener::onSourceChanged);
    }

    public void notifyOnDidFinishInitializingMap() {
        // The style is created before listeners run, so getStyle returns it inside
        // onDidFinishInitializingMap. Until this method runs, getStyle returns null.
        style = new NativeStyle(this);
        mapChangedListener.doOnEachCallback(TomtomMapCallback.OnMapChangedListener::onDidFinishInitializingMap);
    }

    //////////////////////////////////////////////////////////////
    // TRAFFIC
    //////////////////////////////////////////////////////////////

    @Override
    public List<TrafficFlow> getTrafficFlow(double px, double py, int distance) {
        // The point is converted from pixels, while the distance radius is passed as given.
        return nativeGetTrafficFlow(nativeHandle, px / pixelRatio, py / pixelRatio, distance);
    }

    @Override
    public List<TrafficIncident> getTrafficIncidents(double px, double py, int distance) {
        // The point is converted from pixels, while the distance radius is passed as given.
        return nativeGetTrafficIncidents(nativeHandle, px / pixelRatio, py / pixelRatio, distance);
    }

    @Override
    public List<TrafficIncident> getTrafficIncidents(long markerId) {
        // Looks up by marker id, so no pixel conversion applies.
        return nativeGetTrafficIncidentsById(nativeHandle, markerId);
    }

    //////////////////////////////////////////////////////////////
    // Outdated methods and callbacks
    //////////////////////////////////////////////////////////////
    // Invoked from native code
    private void onTrafficIncidentsTilesRefreshed() {
    }

    //////////////////////////////////////////////////////////////
    // Map Disposal
    //////////////////////////////////////////////////////////////

    @Override
    public boolean isAutoDisposable() {
        // Always false, so the owner must call dispose or onDestroy to release the native object.
        return false;
    }

    @Override
    public long getNativeHandle() {
        // This is a handle derived by native code from nativeHandle. It is not the stored value;
        // getNativeConfigHandle returns that.
        return nativeGetMapHandle(nativeHandle);
    }

    @Override
    public long getNativeConfigHandle() {
        // Returns the raw stored handle that every native call in this class receives.
        return nativeHandle;
    }

    @Override
    public void setNativeConfigHandle(long handle) {
        // Replaces the handle used by all later native calls and by the next createMap.
        this.nativeHandle = handle;
    }

    @Override
    public Style getStyle() {
        // Null until notifyOnDidFinishInitializingMap has run at least once. Each run of that
        // method replaces the instance.
        return style;
    }

    @Override
    public void dispose() {
        // Same native call as onDestroy. nativeHandle is not reset afterwards, so later calls
        // still pass the old value.
        nativeOnDestroy(nativeHandle);
    }

    ///////////////////////////////////////////////////////////////
    //                         NATIVE METHODS
    ///////////////////////////////////////////////////////////////

    private void tryCreateNativeMap(Surface surface,
                                    AssetManager assetManager,
                                    NativeMapConfig mapConfig) {
        try {
            // The current handle goes in, -1 on a first creation, and the returned handle replaces
            // it. Every later native call in this class uses the returned value.
            nativeHandle = nativeCreateMap(this, nativeHandle, surface, assetManager, mapConfig, pixelRatio);
        } catch (IllegalArgumentException e) {
            // Rethrows a native IllegalArgumentException as MalformedDataException with the same
            // message, so callers of createMap see only that type for rejected input.
            throw new MalformedDataException(e.getMessage());
        }
    }

    public static native void nativeInit();

    public static native void nativeInitializeAnalytics(long handle, String sdkVersion, String applicationClientId, String applicationClientVer);

    public static native void nativeOnResume(long handle);

    public static native void nativeRender(long handle);

    public static native long nativeGetMapHandle(long handle);

    public static native long nativeCreateMap(NativeMapViewImpl mapView,
                                              long handle,
                                              Surface surface,
                                              AssetManager asset,
                                              NativeMapConfig configuration,
                                              float density);


    public static native void nativeUpdateSurface(long handle, Surface surface);

    public static native void nativeDestroySurface(long handle);

    public static native void nativeCancelTransitions(long handle);

    public static native void nativeFlyTo(long handle,
                                          LatLng center,
                                          double zoom,
                                          double angle,
                                          double pitch,
                                          long duration);

    public static native void nativeSetPitch(long handle, double newPitch);

    public static native void nativeSetPitch(long handle, double newPitch, long duration);

    public static native double nativeGetPitch(long handle);

    public static native void nativeSetZoom(long handle, double zoomLevel);

    public static native void nativeSetZoom(long handle, double zoomLevel, double px, double py, long duration);

    public static native double nativeGetZoom(long handle);

    public static native double nativeGetZoomForBounds(long handle, LatLng topLeftCoordinates, LatLng bottomRight);

    public static native LatLng[] nativeGetCurrentBounds(long handle);

    public static native void nativeSetCurrentBounds(long handle, LatLng topLeft, LatLng bottomRight);

    public static native void nativeSetCoordinatesToBounds(long handle, double[] coordinates);

    public static native void nativeZoomOut(long handle);

    public static native void nativeZoomIn(long handle);

    public static native void nativeMoveBy(long handle, double deltaX, double deltaY, long duration);

    public static native void nativeSetBearing(long handle,
                                               double angle,
                                               double px,
                                               double py,
                                               long duration);

    public static native double nativeGetBearing(long handle);

    public static native LatLng nativeGetLatLng(long handle);

    public static native LatLng nativeGetLatLngFromPx(long handle, float x, float y);

    public static native long nativeAddMarker(long handle,
                                              double lat,
                                              double lon,
                                              String iconPath,
                                              int width,
                                              int height,
                                              float bitmapRatio,
                                              byte[] bitmap,
                                              int markerPrefabType,
                                              boolean appliesDecal,
                                              boolean shouldCluster);

    public static native long nativeAddAnimatedMarker(long handle,
                                                      double lat,
                                                      double lon,
                                                      String iconPath,
                                                      float bitmapRatio,
                                                      byte[] bitmap,
                                                      int markerPrefabType,
                                                      boolean appliesDecal,
                                                      boolean shouldCluster);

    public static native void nativeSetMarkerImage(long handle,
                                                   long markerId,
                                                   String iconPath,
                                                   int width,
                                                   int height,
                                                   float bitmapRatio,
                                                   byte[] bitmap,
                                                   int markerPrefabType);

    public static native boolean nativeRemoveMarker(long handle, long markerId);

    public static native void nativeSetAnimatedMarkerImage(long handle,
                                                           long markerId,
                                                           String iconPath,
                                                           float bitmapRatio,
                                                           byte[] bitmap,
                                                           int markerPrefabType);

    public static native long nativeRemoveMarkers(long handle);

    public static native void nativeMoveMarker(long handle, long markerId, double lat, double lon);

    public static native long nativeAddPolyline(long handle,
                                                double[] positions,
                                                float opacity,
                                                float lineWidth,
                                                int lineColor);

    public static native long nativeAddPolygon(long handle,
                                               double[] positions,
                                               float opacity,
                                               int contourColor,
                                               int fillColor);

    public static native long nativeAddCircle(long handle,
                                              double lat,
                                              double lon,
                                              double radius,
                                              float opacity,
                                              float contourWidth,
                                              boolean isFilled,
                                              int contourColor,
                                              int fillColor);

    public static native PointF nativePixelForLatLng(long handle, double lat, double lon);

    public static native void nativeRemoveShape(long handle, long shapeId);

    public static native void nativeRemoveAllShapes(long handle);

    public static native void nativeZoomToMarkers(long handle, long[] markerIds);

    public static native List<MarkerCluster> nativeGetMarkerClustersByScreenPoint(long handle, double x, double y);

    public static native List<Long> nativeGetMarkersByScreenPoint(long handle, double x, double y);

    public static native void nativeSetLanguage(long handle, String language);

    public static native void nativeSetGeopoliticalView(long handle, String view);

    public static native void nativeAddIconToStyle(long handle,
                                                   String name,
                                                   int width,
                                                   int height,
                                                   float ratio,
                                                   byte[] imageARGB);

    public static native void nativeInvalidateMap(long handle);

    public static native void nativeSetGestureInProgress(long handle, boolean inProgress);

    public static native int nativeAddRoute(long handle, double[] coordinates, String startMarker, String endMarker);

    public static native void nativeRemoveRoute(long handle, int id);

    public static native void nativeSetRouteStyle(long handle, int id, String style);

    public static native void nativeSetRouteOutlineColor(long handle, int id, int color);

    public static native void nativeSetRouteFillColor(long handle, int id, int color);

    public static native void nativeSetRouteWidth(long handle, int id, float width);

    public static native void nativeSetRouteCap(long handle, int id, String cap);

    public static native void nativeSetRouteJoin(long handle, int id, String join);

    public static native void nativeSetRouteDashArray(long handle, int id, float[] dashArray);

    public static native void nativeBringRouteToFront(long handle, int id);

    public static native void nativeRemoveAllRoutes(long handle);

    public static native void nativeDisplayRouteOverview(long handle, int id);

    public static native void nativeDisplayAllRoutesOverview(long handle);

    public static native void nativeSetPadding(long handle, double top, double left, double bottom, double right);

    public static native List<Long> nativeGetRoutesByScreenPoint(long handle, double x, double y, double offset);

    public static native List<Long> nativeGetCirclesByScreenPoint(long handle, double x, double y);

    public static native List<Long> nativeGetPolylinesByScreenPoint(long handle, double x, double y, double offset);

    public static native List<Long> nativeGetPolygonsByScreenPoint(long handle, double x, double y);

    public static native FeatureCollection nativeGetRawRenderedFeaturesByScreenPoint(long handle, double x, double y, int radiusPixels, RenderedQueryOptions filter);

    public static native FeatureCollection nativeGetRawRenderedFeaturesInScreenBox(long handle, double x, double y, double x1, double y1, RenderedQueryOptions filter);

    public static native boolean nativeHasRenderedFeatures(long handle, double x, double y);

    public static native void nativeLoadStyle(long handle, String url);

    public static native void nativeLoadStyleJSON(long handle, String jsonData);

    public static native void nativeSetMarkerClustering(long handle, boolean enabled);

    public static native void nativeSetMarkerClusteringParameters(long handle, boolean enabled, int radiusPx, int maxMapZoomLevels);

    public static native void nativeSetMinZoom(long handle, double newMinimumZoom);

    public static native void nativeSetMaxZoom(long handle, double newMaximumZoom);

    public static native double nativeGetRendererMinZoom(long handle);

    public static native double nativeGetRendererMaxZoom(long handle);

    public static native void nativeSetMaxBounds(long handle, LatLng topLeftCoordinates, LatLng bottomRight);

    public static native void nativeEnableMapBearingSmoothing(long handle, long timeout);

    public static native void nativeDisableMapBearingSmoothing(long handle);

    public static native void nativeStartTracking(long handle, long trackableId);

    public static native void nativeStopTracking(long handle);

    public static native boolean nativeIsTracking(long handle);

    public static native void nativeSetVisibilityOfSourceLayers(long handle, String tileType, boolean visibility);

    public static native void nativeSetVisibilityOfSourceLayer(long handle, String sourceLayer, boolean visibility);

    public static native List<String> nativeGetSourceLayers(long handle);

    public static native void nativeOnDestroy(long handle);

    public static native void nativeTurnOnRaster(long handle, String tilesType, boolean isLabels);

    public static native void nativeTurnOffRaster(long handle);

    public static native void nativeTurnOnVector(long handle, String tilesType, boolean isLabels);

    public static native void nativeTurnOffVector(long handle);

    public static native String nativeGetMapTileFamily(long handle);

    public static native String nativeGetMapTileType(long handle);

    public static native void nativeTurnOnTrafficFlowRaster(long handle, String trafficFlowStyle);

    public static native void nativeTurnOnTrafficFlowVector(long handle, String trafficFlowStyle);

    public static native void nativeTurnOffTrafficFlowRaster(long handle);

    public static native void nativeTurnOffTrafficFlowVector(long handle);

    public static native void nativeTurnOffTrafficIncidentsRaster(long handle);

    public static native void nativeTurnOffTrafficIncidentsFlowVector(long handle);

    public static native void nativeTurnOffTrafficIncidentsPoiVector(long handle);

    public static native void nativeTurnOnTrafficIncidentsRaster(long handle);

    public static native void nativeTurnOnTrafficIncidentsFlowVectorDefault(long handle);

    public static native void nativeTurnOnTrafficIncidentsPoiVector(long handle);

    public static native boolean nativeIsTrafficFlowRasterEnabled(long handle);

    public static native boolean nativeIsTrafficFlowVectorEnabled(long handle);

    public static native boolean nativeIsTrafficIncidentsRasterEnabled(long handle);

    public static native boolean nativeIsTrafficIncidentsFlowVectorEnabled(long handle);

    public static native boolean nativeIsTrafficIncidentsPoiVectorEnabled(long handle);

    public static native String nativeGetTrafficRasterFlowStyle(long handle);

    public static native String nativeGetTrafficVectorFlowStyle(long handle);

    public static native List<TrafficFlow> nativeGetTrafficFlow(long handle, double x, double y, int radius);

    public static native List<TrafficIncident> nativeGetTrafficIncidentsById(long handle, long id);

    public static native List<TrafficIncident> nativeGetTrafficIncidents(long handle, double x, double y, int radius);

    /**
     * Hit tolerance in screen pixels for route and polyline picking. It is divided by pixelRatio
     * at each use.
     */
    private static final double POLYLINE_CLICK_OFFSET = 100.0;
}
