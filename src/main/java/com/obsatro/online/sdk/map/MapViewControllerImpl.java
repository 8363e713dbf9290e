/*
 * Adapts map controller calls to a native map view and a map layers service. Reads and writes of
 * the map layers type and map tiles type go to the layers service, and every other call goes to
 * the native view, many with a verbose Timber log line. Some calls reshape their arguments on the
 * way. Icons are split into name, size and raw data, and camera positions are unpacked into one
 * flyTo call. Most route calls narrow the long route id to int, and dash descriptors are flattened
 * into a float array. Lifecycle and surface calls go straight through with no state kept here, so
 * the caller owns their order.
 */
package com.obsatro.online.sdk.map;

import android.content.res.AssetManager;
import android.graphics.PointF;
import android.view.Surface;

import com.google.common.base.Preconditions;
import com.obsatro.core.maps.MarkerCluster;
import com.obsatro.core.maps.NativeMapView;
import com.obsatro.online.sdk.common.callbacks.CallbackContainer;
import com.obsatro.online.sdk.common.geojson.FeatureCollection;
import com.obsatro.online.sdk.common.jni.NativeObject;
import com.obsatro.online.sdk.common.location.BoundingBox;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.map.model.LineCapType;
import com.obsatro.online.sdk.map.model.LineJoinType;
import com.obsatro.online.sdk.map.model.MapLayersType;
import com.obsatro.online.sdk.map.model.MapTilesType;
import com.obsatro.online.sdk.map.style.Style;
import com.obsatro.online.sdk.map.traffic.TrafficFlow;
import com.obsatro.online.sdk.map.traffic.TrafficIncident;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Passes map view calls on to the native map view and map layer settings on to the layers service.
 */
class MapViewControllerImpl implements MapViewController {

    /**
     * Receives every call except the layer and tile type ones; getNativeObject hands out this same
     * instance.
     */
    private final NativeMapView mapView;
    /**
     * Holds the map layers type and map tiles type; this class only forwards reads and writes to
     * it and keeps no copy of either value.
     */
    private final MapLayersService layersService;

    /**
     * Constructor of mapViewController.
     *
     * @param nativeMapView native map view that receives the calls.
     * @param mapLayersService service that handles the map layers and tiles type.
     */
    public MapViewControllerImpl(final NativeMapView nativeMapView, final MapLayersService mapLayersService) {
        this.mapView = nativeMapView;
        this.layersService = mapLayersService;
    }

    @Override
    public void onResume() {
        // Forwarded with no check and no state kept in this class, so ordering against createMap,
        // destroySurface and onDestroy is left to the caller.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
    }

    @Override
    public void render() {
        mapView.render();
    }

    @Override
    public void destroySurface() {
        timber.log.Timber.v("destroySurface()");
        mapView.destroySurface();
    }

    @Override
    public void createMap(final Surface surface, final AssetManager assetManager, final MapConfiguration mapConfig) {
        timber.log.Timber.v("createMap(surface = " + surface + ", assetManager = " + assetManager + ", mapConfig = " + mapConfig + ")");

        // A new MapConfigMapper is built on each call to turn the SDK MapConfiguration into the
        // form the native createMap takes; the mapper is not kept.
        final MapConfigMapper mapConfigMapper = new MapConfigMapper();
        mapView.createMap(surface, assetManager, mapConfigMapper.convert(mapConfig));
    }

    @Override
    public void updateSurface(final Surface surface) {
        timber.log.Timber.v("updateSurface(surface = " + surface + ")");
        mapView.updateSurface(surface);
    }

    @Override
    public void addMapChangedListener(final TomtomMapCallback.OnMapChangedListener listener) {
        timber.log.Timber.v("addMapChangedListener(listener = " + listener + ")");
        // Listeners are held by the native view rather than by this class; getMapChangedListener
        // below returns the native view's own container.
        mapView.addMapChangedListener(listener);
    }

    @Override
    public void removeMapChangedListener(final TomtomMapCallback.OnMapChangedListener listener) {
        timber.log.Timber.v("removeMapChangedListener(listener = " + listener + ")");
        mapView.removeMapChangedListener(listener);
    }

    @Override
    public CallbackContainer<TomtomMapCallback.OnMapChangedListener> getMapChangedListener() {
        timber.log.Timber.v("getMapChangedListener()");
        return mapView.getMapChangedListener();
    }

    @Override
    public long addMarker(final double latitude, final double longitude, final Icon icon, final float iconScale,
                          final int markerPrefabAnchor, final boolean isDecal,final boolean shouldCluster) {

        // Animated icons go through a separate native call that takes no width or height, only
        // name, scale and raw data. Static icons also pass the icon's pixel width and height. Both
        // branches return the native marker id.
        if (icon.isAnimated()) {
            timber.log.Timber.v("Adding animated marker");
            return mapView.addAnimatedMarker(latitude, longitude, icon.getName(), iconScale, icon.getData(),
                                             markerPrefabAnchor, isDecal, shouldCluster);
        } else {
            timber.log.Timber.v("Adding marker");
            return mapView.addMarker(latitude, longitude, icon.getName(), icon.getWidth(), icon.getHeight(), iconScale,
                                     icon.getData(), markerPrefabAnchor, isDecal, shouldCluster);
        }
    }

    @Override
    public void setMarkerImage(long id, String iconName, int iconWidth, int iconHeight, float scale, byte[] iconData, int markerPrefabAnchor) {
        // Unlike addMarker, the caller passes the icon fields already split out, and no animated
        // check is made here.
        mapView.setMarkerImage(id, iconName, iconWidth, iconHeight, scale, iconData, markerPrefabAnchor);
    }

    @Override
    public void setAnimatedMarkerImage(long id, String iconName, float scale,
            byte[] iconData, int markerPrefabAnchor) {
        mapView.setAnimatedMarkerImage(id, iconName, scale, iconData, markerPrefabAnchor);
    }


    @Override
    public void moveMarker(final long id, final double latitude, final double longitude) {
        timber.log.Timber.v("moveMarker(id = " + id + ", latitude = " + latitude + ", longitude = " + longitude + ")");
        mapView.moveMarker(id, latitude, longitude);
    }

    @Override
    public void removeMarkers(final Collection<Marker> markers) {
        timber.log.Timber.v("removeMarkers(toRemove = " + markers + ")");
        // Each marker is removed by its id with one native call apiece, so an empty collection
        // makes no native call at all.
        for (Marker marker: markers) {
            mapView.removeMarker(marker.getId());
        }
    }

    @Override
    public void removeMarkers() {
        timber.log.Timber.v("removeMarkers()");
        // Removes every marker in one native call, with no ids needed.
        mapView.removeMarkers();
    }

    @Override
    public List<Long> getMarkersByScreenPoint(final double x, final double y) {
        final List<Long> markersByScreenPoint = mapView.getMarkersByScreenPoint(x, y);
        // A null list from the native view becomes a new empty list, so callers can test isEmpty
        // without a null check. The log line below runs only for a non-null result.
        if (markersByScreenPoint == null) {
            return new ArrayList<Long>();
        }
        timber.log.Timber.v("getMarkersByScreenPoint(x = " + x + ", y = " + y + ") : " + markersByScreenPoint);
        return markersByScreenPoint;
    }

    @Override
    public void removeOverlays() {
        timber.log.Timber.v("removeOverlays()");
        mapView.removeAllShapes();
    }

    @Override
    public void removeOverlay(long overlayId) {
        timber.log.Timber.v("removeOverlay(id = " + overlayId + ")");
        mapView.removeShape(overlayId);
    }

    @Override
    public long addPolyline(final double[] relativePoints, final float strokeOpacity,
                            final float width, final int strokeColor) {
        timber.log.Timber.v("addPolyline(points = " + java.util.Arrays.toString(relativePoints) + ", opacity = " + strokeOpacity + ", width = " + width + ", color = " + strokeColor + ")");

        // Returns the native id of the new polyline; the points array and style values are passed
        // unchanged.
        return mapView.addPolyline(relativePoints, strokeOpacity, width, strokeColor);
    }

    @Override
    public long addPolygon(final double[] relativePoints, final float strokeOpacity,
                           final int fillColor, final int strokeColor) {
        timber.log.Timber.v("addPolygon(points = " + java.util.Arrays.toString(relativePoints) + ", opacity = " + strokeOpacity + ", color = " + fillColor + ", outlineColor = " + strokeColor + ")");

        return mapView.addPolygon(relativePoints, strokeOpacity, fillColor, strokeColor);
    }

    @Override
    public long addCircle(final double latitude, final double longitude, final double radius,
                          final float strokeOpacity, final float strokeWidth, final boolean clipMapWorldIn,
                          final int fillColor, final int strokeColor) {
        timber.log.Timber.v("addCircle(latitude = " + latitude + ", longitude = " + longitude + ", radius = " + radius + ", opacity = " + strokeOpacity + ", width = " + strokeWidth + ", fill = " + clipMapWorldIn + ", color = " + fillColor + ", outlineColor = " + strokeColor + ")");
        // Coordinates, radius, opacity, width, the clipMapWorldIn flag and both colours go through
        // unchanged, and the returned long is the native id of the new circle.
        return mapView.addCircle(latitude, longitude, radius, strokeOpacity, strokeWidth, clipMapWorldIn, fillColor, strokeColor);
    }

    @Override
    public void addIcon(final Icon icon, final float scale) {
        timber.log.Timber.v("addIcon(icon , iconScale = " + scale + ")");

        // Checked after the log line but before any field of icon is read, so a null icon fails
        // here with a NullPointerException instead of inside the native call.
        Preconditions.checkNotNull(icon);

        // Registers the icon by name with its size and raw data; unlike addMarker, an animated
        // icon gets no separate path here.
        mapView.addIcon(icon.getName(), icon.getWidth(), icon.getHeight(), scale, icon.getData());
    }

    @Override
    public void zoomOut() {
        timber.log.Timber.v("zoomOut()");
        mapView.zoomOut();
    }

    @Override
    public void zoomIn() {
        timber.log.Timber.v("zoomIn()");
        mapView.zoomIn();
    }

    @Override
    public double getZoomLevel() {
        final double zoom = mapView.getZoom();
        timber.log.Timber.v("getZoomLevel() : " + zoom);
        return zoom;
    }

    @Override
    public double getBearing() {
        return mapView.getBearing();
    }

    @Override
    public double getPitch() {
        return mapView.getPitch();
    }

    @Override
    public void setCameraPosition(final CameraPosition cameraposition) {
        timber.log.Timber.v("setCameraPosition(cameraPosition = " + cameraposition + ")");
        // The camera position is unpacked into one flyTo call with focus position, zoom, bearing,
        // pitch and animation duration, in that order.
        mapView.flyTo(cameraposition.getFocusPosition(), cameraposition.getZoom(),
                cameraposition.getBearing(), cameraposition.getPitch(),
                cameraposition.getAnimationDuration());
    }

    @Override
    public void setMapLayersType(final MapLayersType mapType) {
        timber.log.Timber.v("setMapLayersType(mapLayersType = " + mapType + ")");
        // The native view is not called for layer or tile types; the matching getters read back
        // whatever the layers service holds.
        layersService.setMapLayersType(mapType);
    }

    @Override
    public MapLayersType getMapLayersType() {
        return layersService.getMapLayersType();
    }

    @Override
    public void setMapTilesType(final MapTilesType mapTilesType) {
        timber.log.Timber.v("setMapTilesType(mapTilesType = " + mapTilesType + ")");
        layersService.setMapTilesType(mapTilesType);
    }

    @Override
    public MapTilesType getMapTilesType() {
        return layersService.getMapTilesType();
    }

    @Override
    public void setPerspectiveRatio(final float ratio) {
        timber.log.Timber.v("setPerspectiveRatio(v = " + ratio + ")");

        // Only a ratio of exactly 1 tilts the map; any other value gives a flat map.
        final double pitch = ratio==1.0 ? 60.0 : 0.0;
        // Example: a ratio of 1.0 sets a pitch of 60.0, while 0.5 or 2.0 both set a pitch of 0.0.
        mapView.setPitch(pitch);
    }

    @Override
    public double getPerspectiveRatio() {
        // Reverses the mapping by exact comparison. A pitch of 60.0 reads as 1.0, and any other
        // pitch reads as 0.0, including one such as 45.0 set through setCameraPosition.
        final double ratio = mapView.getPitch()==60.0 ? 1.0 : 0.0;
        timber.log.Timber.v("getPerspectiveRatio() : %s", ratio);
        return ratio;
    }

    @Override
    public float[] getMapFocalPoint() {
        final LatLng latLng = mapView.getLatLng();
        // Latitude and longitude are narrowed from double to float, which keeps about seven
        // significant digits. Index 0 holds latitude and index 1 holds longitude.
        final float[] latLngFloat = { (float) latLng.getLatitude(), (float) latLng.getLongitude() };
        timber.log.Timber.v("getMapFocalPoint() : " + Arrays.toString(latLngFloat));
        return latLngFloat;
    }

    @Override
    public PointF pixelForLatLng(final LatLng location) {
        // A null location fails here with a NullPointerException before the native call.
        // latLngForPixel below maps in the other direction, from a pixel back to a position.
        Preconditions.checkNotNull(location);
        return mapView.pixelForLatLng(location.getLatitude(), location.getLongitude());
    }

    @Override
    public LatLng latLngForPixel(final PointF point) {
        Preconditions.checkNotNull(point);
        return mapView.getLatLngFromPx(point.x, point.y);
    }

    @Override
    public void displayRouteOverview(long routeId) {
        timber.log.Timber.v("displayRouteOverview(id = " + routeId + ")");
        // The long id is narrowed to int by a plain cast, which keeps only its low 32 bits.
        // addRoute hands out int ids, so an id it returned passes through unchanged.
        mapView.displayRouteOverview((int) routeId);
    }

    @Override
    public void displayRoutesOverview() {
        timber.log.Timber.v("displayRoutesOverview()");
        mapView.displayAllRoutesOverview();
    }

    @Override
    public void setPadding(final double top, final double left, final double bottom, final double right) {
        mapView.setPadding(top, left, bottom, right);
    }

    @Override
    public List<Long> getRoutesByScreenPoint(final double x, final double y) {
        // Unlike the marker query, the native result is returned as it is, with no replacement of
        // a null list. The circle, polyline and polygon queries below behave the same way.
        final List<Long> routesByScreenPoint = mapView.getRoutesByScreenPoint(x, y);
        timber.log.Timber.v("getRoutesByScreenPoint(x = " + x + ", y = " + y + ") : " + routesByScreenPoint);
        return routesByScreenPoint;
    }

    @Override
    public List<Long> getCirclesByScreenPoint(final double x, final double y) {
        final List<Long> circlesByScreenPoint = mapView.getCirclesByScreenPoint(x, y);
        timber.log.Timber.v("getCirclesByScreenPoint(x = " + x + ", y = " + y + ") : " + circlesByScreenPoint);
        return circlesByScreenPoint;
    }

    @Override
    public List<Long> getPolylinesByScreenPoint(final double x, final double y) {
        final List<Long> polylinesByScreenPoint = mapView.getPolylinesByScreenPoint(x, y);
        timber.log.Timber.v("getPolylinesByScreenPoint(x = " + x + ", y = " + y + ") : " + polylinesByScreenPoint);
        return polylinesByScreenPoint;
    }

    @Override
    public List<Long> getPolygonsByScreenPoint(final double x, final double y) {
        final List<Long> polygonsByScreenPoint = mapView.getPolygonsByScreenPoint(x, y);
        timber.log.Timber.v("getPolygonsByScreenPoint(x = " + x + ", y = " + y + ") : " + polygonsByScreenPoint);
        return polygonsByScreenPoint;
    }

    @Override
    public Style getStyle() {
        return mapView.getStyle();
    }


    @Override
    public FeatureCollection getRawRenderedFeaturesByScreenPoint(double x, double y, int radius, List<String> layerIds) {
        // Point, radius and layer ids are passed through unchanged, and the FeatureCollection is
        // the one the native view builds.
        return mapView.getRawRenderedFeaturesByScreenPoint(x, y, radius, layerIds);
    }

    @Override
    public FeatureCollection getRawRenderedFeaturesInScreenBox(final double pointAX, final double pointAY, final double pointBX, final double pointBY, final List<String> filter) {
        // Points A and B span the screen box; the filter list is forwarded with no check.
        return mapView.getRawRenderedFeaturesInScreenBox(pointAX, pointAY, pointBX, pointBY, filter);
    }

    @Override
    public void setMarkerClustering(boolean enable) {
        // Passes only the on or off flag, with no marker radius or cluster minimum, unlike the
        // overload below.
        mapView.setMarkerClustering(enable);
    }

    @Override
    public void setMarkerClustering(boolean enable, int markerRadius, int clusterMinimum) {
        mapView.setMarkerClustering(enable, markerRadius, clusterMinimum);
    }

    @Override
    public void zoomToMarkers(List<Long> ids) {
        timber.log.Timber.v("zoomToMarkers(markerIds = " + ids + ")");

        // Guava's Longs.toArray copies the boxed ids into a long array; a null element in the list
        // throws a NullPointerException before the native call.
        mapView.zoomToMarkers(com.google.common.primitives.Longs.toArray(ids));
    }

    @Override
    public void clearRoute() {
        timber.log.Timber.v("clearRoute()");
        mapView.removeAllRoutes();
    }

    @Override
    public void setLanguage(final String language) {
        timber.log.Timber.v("setLanguage(language = " + language + ")");

        mapView.setLanguage(language);
        // invalidateMap runs right after the setting changes so the map is redrawn with the new
        // value; setGeopoliticalView below does the same.
        mapView.invalidateMap();
    }

    @Override
    public void setGeopoliticalView(final String geopoliticalView) {
        timber.log.Timber.v("setGeopoliticalView(geoView = " + geopoliticalView + ")");

        mapView.setGeopoliticalView(geopoliticalView);
        mapView.invalidateMap();
    }

    @Override
    public double getZoomLevelForBounds(final LatLng topLeftLatLng, final LatLng bottomRightLatLng) {
        return mapView.getZoomLevelForBounds(topLeftLatLng, bottomRightLatLng);
    }

    @Override
    public BoundingBox getCurrentBounds() {
        LatLng[] latLngs = mapView.getCurrentBounds();

        // Only the first two entries of the native array are used, as the two corners of the box.
        // Fewer than two entries throws ArrayIndexOutOfBoundsException.
        return new BoundingBox(latLngs[0], latLngs[1]);
    }

    @Override
    public void setCurrentBounds(final LatLng topLeftLatLng, final LatLng bottomRightLatLng) {
        mapView.setCurrentBounds(topLeftLatLng, bottomRightLatLng);
    }

    @Override
    public void setCurrentBounds(List<LatLng> latLngs) {
        mapView.setCurrentBounds(latLngs);
    }

    @Override
    public int addRoute(double[] geometry, String vertex, String endVertex) {
        // Returns the native int route id. The route methods below take a long and cast it back to
        // int.
        int routeId = mapView.addRoute(geometry, vertex, endVertex);
        timber.log.Timber.v("addRoute(coordinates = " + Arrays.toString(geometry) + ", startIcon = " + vertex + ", endIcon = " + endVertex + ") : " + routeId);

        return routeId;
    }

    @Override
    public void setRouteStyle(long routeId, String style) {
        timber.log.Timber.v("setRouteStyle(id = " + routeId + ", style = " + style + ")");

        mapView.setRouteStyle((int) routeId, style);
    }

    @Override
    public void setRouteOutlineColor(long routeId, int color) {
        timber.log.Timber.v("setRouteOutlineColor(id = " + routeId + ", color = " + color + ")");

        mapView.setRouteOutlineColor((int) routeId, color);
    }

    @Override
    public void setRouteFillColor(long routeId, int color) {
        timber.log.Timber.v("setRouteFillColor(id = " + routeId + ", color = " + color + ")");

        mapView.setRouteFillColor((int) routeId, color);
    }

    @Override
    public void setRouteWidth(long routeId, double width) {
        timber.log.Timber.v("setRouteWidth(id = " + routeId + ", width = " + width + ")");

        // Width is narrowed from double to float for the native call.
        mapView.setRouteWidth((int) routeId, (float) width);
    }

    @Override
    public void setRouteCapType(long id, LineCapType cap) {
        // Cap and join types are sent as their getValue codes, not as enum objects.
        mapView.setRouteCapType((int) id, cap.getValue());
    }

    @Override
    public void setRouteJoinType(long id, LineJoinType join) {
        mapView.setRouteJoinType((int) id, join.getValue());
    }

    @Override
    public void setRouteDashArray(long id, List<DashDescriptor> dashes) {
        // Each descriptor expands to two floats through toDashSource. Every inner source emits
        // synchronously, so flatMap keeps descriptor order, and blockingGet waits for the finished
        // list. Example: descriptors (4, 2) and (1, 3) give [4, 2, 1, 3]. An empty list gives an
        // empty array.
        final List<Float> dashesValues = Observable.fromIterable(dashes).flatMap(dash -> MapViewControllerImpl.this.toDashSource(dash)).toList().blockingGet();
        mapView.setRouteDashArray((int) id, com.google.common.primitives.Floats.toArray(dashesValues));
    }

    // Each dash descriptor becomes a dash length followed by a gap length.
    private static ObservableSource<Float> toDashSource(final DashDescriptor dash) throws Exception {
        // Both values are cast to float, so any precision beyond float is lost before the native
        // call.
        return Observable.just(Float.valueOf((float) dash.getDashLength()), Float.valueOf((float) dash.getDashGap()));
    }

    @Override
    public void bringRouteToFront(long routeId) {
        timber.log.Timber.v("bringRouteToFront(id = " + routeId + ")");

        mapView.bringRouteToFront((int) routeId);
    }

    @Override
    public List<MarkerCluster> getMarkerClustersByScreenPoint(double screenX, double screenY) {
        final List<MarkerCluster> markerClustersByScreenPoint = mapView.getMarkerClustersByScreenPoint(screenX, screenY);

        // As with marker ids, a null native list becomes a new empty list, and only a non-null
        // result is logged.
        if (markerClustersByScreenPoint == null) {
            return new ArrayList<MarkerCluster>();
        }

        timber.log.Timber.v("getMarkerClustersByScreenPoint(x = " + screenX + ", y = " + screenY + "): " + markerClustersByScreenPoint);

        return markerClustersByScreenPoint;
    }

    @Override
    public void moveMapBy(double offsetX, double offsetY, long durationInMilis) {
        timber.log.Timber.v("moveMapBy(offsetX = " + offsetX + ", offsetY = " + offsetY + ", duration = " + durationInMilis + ")");
        mapView.moveBy(offsetX, offsetY, durationInMilis);
    }

    @Override
    public void enableMapBearingSmoothing(final long smoothFactor) {
        timber.log.Timber.v("enableMapBearingSmoothing(smoothFactor = " + smoothFactor + ")");
        mapView.enableMapBearingSmoothing(smoothFactor);
    }

    @Override
    public void disableMapBearingSmoothing() {
        timber.log.Timber.v("disableMapBearingSmoothing()");
        mapView.disableMapBearingSmoothing();
    }

    @Override
    public void startTracking(long routeId) {
        timber.log.Timber.v("startTracking(trackableId = " + routeId + ")");
        // Unlike the other route calls, the long id is passed to the native view without
        // narrowing.
        mapView.startTracking(routeId);
    }

    @Override
    public void stopTracking() {
        timber.log.Timber.v("stopTracking()");
        mapView.stopTracking();
    }

    @Override
    public boolean isTracking() {
        return mapView.isTracking();
    }

    @Override
    public void onDestroy() {
        // Only the native view is told; the layers service gets no call here.
        mapView.onDestroy();
    }

    @Override
    public NativeObject getNativeObject() {
        // Returns the native map view itself as the NativeObject, so callers reach the same
        // instance this class drives.
        return mapView;
    }

    @Override
    public List<TrafficFlow> getTrafficFlow(final double x, final double y, final int pixelRadius) {
        // The screen point and pixel radius are passed unchanged, and the native list is returned
        // with no null handling.
        return mapView.getTrafficFlow(x, y, pixelRadius);
    }

    @Override
    public List<TrafficIncident> getTrafficIncidents(final double x, final double y, final int pixelRadius) {
        return mapView.getTrafficIncidents(x, y, pixelRadius);
    }

    @Override
    public List<TrafficIncident> getTrafficIncidents(final long id) {
        // This overload looks incidents up by id rather than by a screen point.
        return mapView.getTrafficIncidents(id);
    }

    @Override
    public void setGestureInProgress(boolean gestureInProgress) {
        // Only forwards the flag; this class keeps no gesture state of its own.
        mapView.setGestureInProgress(gestureInProgress);
    }

    @Override
    public long getNativeConfigHandle() {
        // The native config handle is read and written straight on the native view, and this class
        // keeps no copy.
        return mapView.getNativeConfigHandle();
    }

    @Override
    public void setNativeConfigHandle(long nativeMapConfigHandle) {
        mapView.setNativeConfigHandle(nativeMapConfigHandle);
    }

}
