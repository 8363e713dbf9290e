/*
 * Declares the package-private contract between the map view and the controller that renders it.
 * It covers setting up and tearing down the drawing surface, the camera and visible bounds,
 * conversion between screen pixels and coordinates, and adding, styling, querying and removing
 * markers, shapes, routes and traffic data. It extends MapViewLayersController, so every
 * implementation must also handle the layers and tiles type settings. Objects added through the
 * add methods are identified by numeric ids, which the per-object setters, removal methods and
 * screen-point queries take or return.
 */
package com.obsatro.online.sdk.map;

import android.content.res.AssetManager;
import android.graphics.PointF;
import android.view.Surface;

import com.obsatro.core.maps.MarkerCluster;
import com.obsatro.online.sdk.common.callbacks.CallbackContainer;
import com.obsatro.online.sdk.common.geojson.FeatureCollection;
import com.obsatro.online.sdk.common.jni.NativeObject;
import com.obsatro.online.sdk.common.location.BoundingBox;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.map.model.LineCapType;
import com.obsatro.online.sdk.map.model.LineJoinType;
import com.obsatro.online.sdk.map.style.Style;
import com.obsatro.online.sdk.map.traffic.TrafficFlow;
import com.obsatro.online.sdk.map.traffic.TrafficIncident;

import java.util.Collection;
import java.util.List;

interface MapViewController extends MapViewLayersController {
    /**
     * Receives the Android Surface that drawing targets, an AssetManager for reading packaged
     * assets, and the MapConfiguration.
     */
    void createMap(Surface surface, AssetManager assetManager, MapConfiguration configuration);

    void onResume();

    void onPause();

    void onDestroy();

    void updateSurface(Surface surface);

    NativeObject getNativeObject();

    /**
     * The configuration handle is passed around as a raw long, unlike the NativeObject wrapper
     * that getNativeObject returns.
     */
    long getNativeConfigHandle();

    void setNativeConfigHandle(long nativeHandle);

    void destroySurface();

    void setCameraPosition(CameraPosition cameraPosition);

    void moveMapBy(double xOffset, double yOffset, long durationMillis);

    void setGestureInProgress(boolean inProgress);

    void setPerspectiveRatio(float perspectiveRatio);

    Style getStyle();

    /**
     * Two overloads set the bounds: this one from a list of points, the other from south-west and
     * north-east corners.
     */
    void setCurrentBounds(List<LatLng> latLng);

    BoundingBox getCurrentBounds();

    void setCurrentBounds(LatLng southWest, LatLng northEast);

    double getZoomLevelForBounds(LatLng southWest, LatLng northEast);

    /**
     * The parameter order is top, left, bottom, right, the same order
     * getRawRenderedFeaturesInScreenBox uses for its box.
     */
    void setPadding(double top, double left, double bottom, double right);

    /**
     * latLngForPixel and pixelForLatLng convert in opposite directions between screen points and
     * coordinates.
     */
    LatLng latLngForPixel(PointF point);

    PointF pixelForLatLng(LatLng position);

    void setLanguage(String language);

    void setGeopoliticalView(String geopoliticalView);

    void setMarkerClustering(boolean clustering);

    /**
     * This overload adds zoom and radius values to the plain on or off switch above.
     */
    void setMarkerClustering(boolean clustering, int zoom, int radius);

    /**
     * Each screen-point query takes x and y as doubles and returns a list of ids, so one point can
     * match several objects.
     */
    List<Long> getMarkersByScreenPoint(double x, double y);

    List<Long> getPolygonsByScreenPoint(double x, double y);

    List<Long> getPolylinesByScreenPoint(double x, double y);

    List<Long> getRoutesByScreenPoint(double x, double y);

    List<Long> getCirclesByScreenPoint(double x, double y);

    /**
     * Unlike the id queries, the raw queries return a GeoJSON FeatureCollection and take a radius
     * or box plus a list of layer names.
     */
    FeatureCollection getRawRenderedFeaturesByScreenPoint(double x, double y, int radius, List<String> layers);

    FeatureCollection getRawRenderedFeaturesInScreenBox(double top, double left, double bottom, double right, List<String> layers);

    double getZoomLevel();

    double getPerspectiveRatio();

    double getBearing();

    double getPitch();

    float[] getMapFocalPoint();

    void setAnimatedMarkerImage(long id, String imageId, float scale, byte[] mixRgb, int repeat);

    /**
     * The returned id is the markerId that moveMarker, setMarkerImage, startTracking and
     * enableMapBearingSmoothing take.
     */
    long addMarker(double lat, double lng, Icon icon, float anchorU, int anchorV, boolean decal, boolean pixelScale);

    void moveMarker(long markerId, double lat, double lng);

    void removeMarkers();

    /**
     * Image data arrives as raw RGBA bytes with an explicit width and height.
     */
    void setMarkerImage(long markerId, String imageId, int width, int height, float scale, byte[] rgba, int sharedContentId);

    void zoomToMarkers(List<Long> positions);

    List<MarkerCluster> getMarkerClustersByScreenPoint(double x, double y);

    void startTracking(long markerId);

    void stopTracking();

    boolean isTracking();

    void removeOverlay(long id);

    void removeOverlays();

    /**
     * Circles take a center and radius, while polygons and polylines take their vertices as a
     * double array.
     */
    long addCircle(double lat, double lng, double radius, float width, float color, boolean pixelScale, int lineColor, int fillColor);

    long addPolygon(double[] vertices, float alpha, int visibility, int dash);

    long addPolyline(double[] vertices, float width, float alpha, int dash);

    /**
     * Waypoints come as doubles, while the route points come as a String.
     */
    int addRoute(double[] waypoints, String points, String extra);

    void setRouteFillColor(long routeId, int color);

    void setRouteOutlineColor(long routeId, int color);

    void setRouteCapType(long routeId, LineCapType capType);

    void setRouteJoinType(long routeId, LineJoinType joinType);

    void setRouteWidth(long routeId, double delta);

    void setRouteDashArray(long routeId, List<DashDescriptor> descriptors);

    /**
     * This overload removes only the given Marker objects; the no-argument removeMarkers takes no
     * selection.
     */
    void removeMarkers(Collection<Marker> markers);

    void addIcon(Icon icon, float scale);

    void enableMapBearingSmoothing(long markerId);

    void disableMapBearingSmoothing();

    void zoomIn();

    void zoomOut();

    /**
     * Listeners are added and removed one at a time and are held in the CallbackContainer that
     * getMapChangedListener returns.
     */
    void addMapChangedListener(TomtomMapCallback.OnMapChangedListener mapChangedListener);

    void removeMapChangedListener(TomtomMapCallback.OnMapChangedListener mapChangedListener);

    CallbackContainer<TomtomMapCallback.OnMapChangedListener> getMapChangedListener();

    void render();

    void setRouteStyle(long routeId, String hexColor);

    void displayRoutesOverview();

    void displayRouteOverview(long routeId);

    void bringRouteToFront(long routeId);

    void clearRoute();

    /**
     * Traffic data can be queried at a screen point for a given level, or along a route by its id.
     */
    List<TrafficFlow> getTrafficFlow(double x, double y, int level);

    List<TrafficIncident> getTrafficIncidents(double x, double y, int level);

    List<TrafficIncident> getTrafficIncidents(long routeId);
}
