/*
 * Declares the Java side of one native map. It covers lifecycle and surface calls, tile and
 * traffic layer switches, camera control, and the creation, hit-testing and removal of markers,
 * shapes and routes, each addressed by the id returned when it was added. Listeners registered
 * here hear about rendering, style loading and camera changes. As a NativeObject, it exposes a
 * native handle next to a separate config handle.
 */
package com.obsatro.core.maps;

import android.content.res.AssetManager;
import android.graphics.PointF;
import android.view.Surface;

import com.obsatro.online.sdk.common.callbacks.CallbackContainer;
import com.obsatro.online.sdk.common.geojson.FeatureCollection;
import com.obsatro.online.sdk.common.jni.NativeObject;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.map.NativeMapConfig;
import com.obsatro.online.sdk.map.TomtomMapCallback;
import com.obsatro.online.sdk.map.style.Style;
import com.obsatro.online.sdk.map.traffic.TrafficFlow;
import com.obsatro.online.sdk.map.traffic.TrafficIncident;

import java.util.List;

/**
 * The native map: camera, markers, shapes, routes, layers and traffic of one map surface.
 * Screen coordinates are in pixels; implementations convert them for the renderer.
 */
public interface NativeMapView extends NativeObject {

    /**
     * MapChangedListenerAdapter can be passed here when only a few events matter, and
     * MapGestureDetector is itself such a listener.
     */
    void addMapChangedListener(TomtomMapCallback.OnMapChangedListener callback);

    void removeMapChangedListener(TomtomMapCallback.OnMapChangedListener callback);

    CallbackContainer<TomtomMapCallback.OnMapChangedListener> getMapChangedListener();

    void onPause();

    void onResume();

    void render();

    void createMap(Surface surface, AssetManager assetManager, NativeMapConfig mapConfig);

    void updateSurface(Surface surface);

    void destroySurface();

    String getMapTilesType();

    String getMapLayersType();

    /**
     * Raster and vector tiles have separate on and off switches, and getMapTilesType and
     * getMapLayersType report the current choice as strings.
     */
    void turnOnRaster();

    void turnOffRaster();

    void turnOnRasterNone();

    void turnOnRasterHybrid();

    void turnOnRasterLabels();

    void turnOnVector();

    void turnOnVectorHybrid();

    void turnOnVectorLabels();

    void turnOnVectorNone();

    void turnOffVector();

    /**
     * Flow layers take a style string, read back with getTrafficRasterFlowStyle or
     * getTrafficVectorFlowStyle, while incident layers take none.
     */
    void turnOnTrafficFlowRaster(String style);

    void turnOffTrafficFlowRaster();

    void turnOnTrafficFlowVector(String style);

    void turnOffTrafficFlowVector();

    void turnOnTrafficIncidentsRaster();

    void turnOnTrafficIncidentsVector();

    void turnOffTrafficIncidentsVector();

    void turnOffTrafficIncidentsRaster();

    boolean isTrafficFlowRasterEnabled();

    boolean isTrafficFlowVectorEnabled();

    boolean isTrafficIncidentsRasterEnabled();

    boolean isTrafficIncidentsVectorEnabled();

    String getTrafficRasterFlowStyle();

    String getTrafficVectorFlowStyle();

    void cancelTransitions();

    /**
     * The gesture layer's tilt is this pitch: MapGesturesAdapter.setTilt and getTilt map to
     * setPitch and getPitch, using the overload without a duration.
     */
    void setPitch(double pitch);

    void setPitch(double pitch, long duration);

    double getPitch();

    void flyTo(LatLng newCenter, double newZoom, double newBearing, double newPitch, long newDuration);

    void setZoom(double newZoomLevel);

    /**
     * MapGesturesAdapter zooms relative to the current level through this overload: at zoom 12.4,
     * a delta of 1 becomes setZoom(13.4, pivotX, pivotY, duration). Its own getZoom truncates, so
     * 12.9 reads as 12.
     */
    void setZoom(double zoom, double pivotX, double pivotY, long duration);

    double getZoom();

    double getZoomLevelForBounds(LatLng topLeft, LatLng bottomRight);

    LatLng[] getCurrentBounds();

    void setCurrentBounds(LatLng topLeft, LatLng bottomRight);

    void setCurrentBounds(List<LatLng> latlngs);

    void zoomOut();

    void zoomIn();

    /**
     * Gesture panning arrives from MapGesturesAdapter.moveBy, with float pixel deltas widened to
     * double.
     */
    void moveBy(double deltaX, double deltaY, long duration);

    /**
     * MapGesturesAdapter.setBearing calls this with a duration of 0.
     */
    void setBearing(double degrees, double pivotX, double pivotY, long duration);

    double getBearing();

    LatLng getLatLngFromPx(float x, float y);

    LatLng getLatLng();

    /**
     * Markers are identified by the long id that addMarker or addAnimatedMarker returns;
     * setMarkerImage, moveMarker and removeMarker take that same id.
     */
    boolean removeMarker(long markerId);

    long removeMarkers();

    long addMarker(double lat, double lon, String iconPath, int width, int height, float bitmapRatio, byte[] bitmap, int markerPrefabType, boolean appliesDecal, boolean shouldCluster);

    long addAnimatedMarker(double lat, double lon, String iconPath, float bitmapRatio, byte[] bitmap, int markerPrefabType, boolean appliesDecal, boolean shouldCluster);

    void setMarkerImage(long markerId, String iconPath, int width, int height, float bitmapRatio, byte[] bitmap, int markerPrefabType);

    void setAnimatedMarkerImage(long markerId, String iconPath, float bitmapRatio, byte[] bitmap, int markerPrefabType);

    void moveMarker(long markerId, double lat, double lon);

    /**
     * Polylines, polygons and circles each return a long shape id for removeShape, and the
     * per-kind screen-point queries also return long ids.
     */
    long addPolyline(double[] positions, float opacity, float lineWidth, int lineColor);

    long addPolygon(double[] positions, float opacity, int lineColor, int fillColor);

    long addCircle(double lat, double lon, double radius, float opacity, float lineWidth, boolean isFilled, int lineColor, int fillColor);

    PointF pixelForLatLng(double lat, double lon);

    void removeShape(long shapeId);

    void removeAllShapes();

    /**
     * A cluster's unclusterZoomDelta is relative to the current zoom: at zoom 10, a delta of 2.5
     * means it splits at 12.5.
     */
    List<MarkerCluster> getMarkerClustersByScreenPoint(double x, double y);

    List<Long> getMarkersByScreenPoint(double x, double y);

    void zoomToMarkers(long[] markerIds);

    void addIcon(String name, int width, int height, float ratio, byte[] imageARGB);

    void setLanguage(String language);

    void setGeopoliticalView(String geoView);

    void invalidateMap();

    void setGestureInProgress(boolean inProgress);

    /**
     * Routes use int ids, unlike markers and shapes, and every route styling call takes that id.
     */
    int addRoute(double[] positions, String startMarker, String endMarker);

    void removeRoute(int routeId);

    void setRouteStyle(int routeId, String style);

    void setRouteOutlineColor(int routeId, int color);

    void setRouteFillColor(int routeId, int color);

    void setRouteWidth(int routeId, float width);

    void setRouteCapType(int routeId, String lineCapType);

    void setRouteJoinType(int routeId, String lineJoinType);

    void setRouteDashArray(int routeId, float[] dashArray);

    void bringRouteToFront(int routeId);

    void removeAllRoutes();

    void displayRouteOverview(int routeId);

    void displayAllRoutesOverview();

    /**
     * The order is top, left, bottom, right, not the clockwise top, right, bottom, left.
     */
    void setPadding(double top, double left, double bottom, double right);

    List<Long> getRoutesByScreenPoint(double px, double py);

    List<Long> getCirclesByScreenPoint(double px, double py);

    List<Long> getPolylinesByScreenPoint(double px, double py);

    List<Long> getPolygonsByScreenPoint(double px, double py);

    /**
     * The first query searches within distance of one point; the second searches the box from (x,
     * y) to (x1, y1).
     */
    FeatureCollection getRawRenderedFeaturesByScreenPoint(double x, double y, int distance, List<String> filters);

    FeatureCollection getRawRenderedFeaturesInScreenBox(double x, double y, double x1, double y1, List<String> filter);

    void loadStyle(String styleURL);

    void loadStyleJson(String styleJSONString);

    void setMarkerClustering(boolean enabled);

    void setMarkerClustering(boolean enabled, int radiusPx, int maxMapZoomLevels);

    /**
     * MapGesturesAdapter.updateGesturesDetectionSettings calls setMinZoom, setMaxZoom and
     * setMaxBounds only for values its settings specify, so unspecified ones leave the current
     * limits in place.
     */
    void setMinZoom(double minimumZoom);

    void setMaxZoom(double maximumZoom);

    double getRendererMinZoom();

    double getRendererMaxZoom();

    void setMaxBounds(LatLng topLeftCoordinates, LatLng bottomRight);

    void enableMapBearingSmoothing(long timeout);

    void disableMapBearingSmoothing();

    void startTracking(long trackableId);

    void stopTracking();

    boolean isTracking();

    boolean hasRenderedFeatures(double x, double y);

    void onDestroy();

    List<TrafficFlow> getTrafficFlow(double px, double py, int distance);

    List<TrafficIncident> getTrafficIncidents(double px, double py, int distance);

    /**
     * Incidents can be looked up near a screen point or by the long id of a marker.
     */
    List<TrafficIncident> getTrafficIncidents(long markerId);

    long getNativeConfigHandle();

    void setNativeConfigHandle(long handle);

    Style getStyle();
}
