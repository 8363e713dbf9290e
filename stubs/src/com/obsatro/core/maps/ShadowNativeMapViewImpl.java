/*
 * Stand-in for the map SDK's native renderer: the JNI library "mapssdk-android" behind
 * NativeMapViewImpl's native methods, which exists for Android devices only. On the JVM
 * (Robolectric) this shadow answers those methods instead: it keeps each map's camera (centre,
 * zoom, bearing, pitch), its markers, shapes, routes, layer and traffic switches, projects between
 * screen points and coordinates (Web Mercator over the display, as the SDK's gesture detector
 * assumes), and calls the SDK back on the main thread as the renderer does: map loaded and
 * initialized after createMap, camera will/is/did change after every camera change, frame
 * rendered on render. It draws nothing; the surface stays a plain placeholder. Register it in
 * robolectric.properties (shadows=...); StaticLibraryLoader loads no library off Android. The
 * library's online copyrights services (map.copyrights: NativeCopyrights*Service and their queries)
 * have no counterpart here: listed in instrumentedPackages, their native methods answer empty, so
 * the SDK keeps its default caption and shows its bundled copyrights, as it does offline.
 */
package com.obsatro.core.maps;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Surface;

import com.google.common.base.Optional;
import com.obsatro.online.sdk.common.geojson.FeatureCollection;
import com.obsatro.online.sdk.common.geojson.GeoJsonObject;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.map.NativeMapConfig;
import com.obsatro.online.sdk.map.traffic.TrafficFlow;
import com.obsatro.online.sdk.map.traffic.TrafficIncident;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

@Implements(value = NativeMapViewImpl.class, isInAndroidSdk = false)
public class ShadowNativeMapViewImpl {

    private static final double TILE_SIZE = 512.0;
    private static final double MAX_LATITUDE = 85.05112878;
    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);
    private static final Map<Long, MapState> MAPS = new ConcurrentHashMap<>();

    /** One native map: what the SDK has set on it. Sizes and points are in dp, as the SDK sends them. */
    static final class MapState {
        NativeMapViewImpl owner;
        final long handle = NEXT_HANDLE.getAndIncrement();
        float density = 1f;
        double viewportWidth;
        double viewportHeight;
        double latitude;
        double longitude;
        double zoom;
        double bearing;
        double pitch;
        double minZoom = 0;
        double maxZoom = 22;
        double paddingTop;
        double paddingLeft;
        double paddingBottom;
        double paddingRight;
        String tileFamily = "vector";
        String tileType = "basic";
        String rasterFlowStyle;
        String vectorFlowStyle;
        boolean incidentsRaster;
        boolean incidentsFlowVector;
        boolean incidentsPoiVector;
        boolean gestureInProgress;
        long trackedId = -1;
        String language;
        String geopoliticalView;
        String styleUrl;
        String styleJson;
        final Map<Long, double[]> markers = new LinkedHashMap<>();
        final Map<Long, double[]> shapes = new LinkedHashMap<>();
        final Map<Integer, double[]> routes = new LinkedHashMap<>();
        final Map<String, byte[]> icons = new LinkedHashMap<>();
        long nextId = 1;
    }

    private static MapState map(final long handle) {
        MapState state = MAPS.get(handle);
        if (state == null) {
            throw new IllegalStateException("No map for handle " + handle);
        }
        return state;
    }

    private static void post(final Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    // ---------------------------------------------------------------- projection

    private static double worldSize(final MapState m, final double zoom) {
        return TILE_SIZE * Math.pow(2, zoom);
    }

    private static double[] project(final MapState m, final double latitude, final double longitude, final double zoom) {
        double lat = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude));
        double size = worldSize(m, zoom);
        double x = (longitude + 180.0) / 360.0 * size;
        double sin = Math.sin(Math.toRadians(lat));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
        return new double[] {x, y};
    }

    private static LatLng unproject(final MapState m, final double x, final double y, final double zoom) {
        double size = worldSize(m, zoom);
        double longitude = x / size * 360.0 - 180.0;
        longitude = ((longitude + 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
        double n = Math.PI - 2 * Math.PI * y / size;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)), longitude);
    }

    /** The centre of the viewport inside the padding, in dp. */
    private static double[] focus(final MapState m) {
        return new double[] {
                m.paddingLeft + (m.viewportWidth - m.paddingLeft - m.paddingRight) / 2,
                m.paddingTop + (m.viewportHeight - m.paddingTop - m.paddingBottom) / 2};
    }

    /** Screen offset from the focus point (dp) to world offset, undoing the bearing. */
    private static double[] screenToWorldOffset(final MapState m, final double dx, final double dy) {
        double r = Math.toRadians(m.bearing);
        return new double[] {dx * Math.cos(r) - dy * Math.sin(r), dx * Math.sin(r) + dy * Math.cos(r)};
    }

    private static LatLng latLngAt(final MapState m, final double x, final double y) {
        double[] center = project(m, m.latitude, m.longitude, m.zoom);
        double[] f = focus(m);
        double[] offset = screenToWorldOffset(m, x - f[0], y - f[1]);
        return unproject(m, center[0] + offset[0], center[1] + offset[1], m.zoom);
    }

    /** Screen point of a coordinate, in dp. */
    private static double[] pointOf(final MapState m, final double latitude, final double longitude) {
        double[] center = project(m, m.latitude, m.longitude, m.zoom);
        double[] p = project(m, latitude, longitude, m.zoom);
        double wx = p[0] - center[0];
        double wy = p[1] - center[1];
        double r = Math.toRadians(-m.bearing);
        double[] f = focus(m);
        return new double[] {f[0] + wx * Math.cos(r) - wy * Math.sin(r), f[1] + wx * Math.sin(r) + wy * Math.cos(r)};
    }

    /** Moves the camera so the coordinate that was under the pivot stays under it. */
    private static void keepUnderPivot(final MapState m, final LatLng anchor, final double px, final double py) {
        LatLng now = latLngAt(m, px, py);
        double[] a = project(m, anchor.getLatitude(), anchor.getLongitude(), m.zoom);
        double[] n = project(m, now.getLatitude(), now.getLongitude(), m.zoom);
        double[] c = project(m, m.latitude, m.longitude, m.zoom);
        setCenter(m, unproject(m, c[0] + a[0] - n[0], c[1] + a[1] - n[1], m.zoom));
    }

    private static void setCenter(final MapState m, final LatLng center) {
        m.latitude = center.getLatitude();
        m.longitude = center.getLongitude();
    }

    private static double clampZoom(final MapState m, final double zoom) {
        return Math.max(m.minZoom, Math.min(m.maxZoom, zoom));
    }

    private static double fitZoom(final MapState m, final LatLng topLeft, final LatLng bottomRight) {
        double[] a = project(m, topLeft.getLatitude(), topLeft.getLongitude(), 0);
        double[] b = project(m, bottomRight.getLatitude(), bottomRight.getLongitude(), 0);
        double width = Math.max(Math.abs(b[0] - a[0]), 1e-9);
        double height = Math.max(Math.abs(b[1] - a[1]), 1e-9);
        double zx = Math.log(Math.max(m.viewportWidth - m.paddingLeft - m.paddingRight, 1) / width) / Math.log(2);
        double zy = Math.log(Math.max(m.viewportHeight - m.paddingTop - m.paddingBottom, 1) / height) / Math.log(2);
        return clampZoom(m, Math.min(zx, zy));
    }

    private static void fitBounds(final MapState m, final LatLng topLeft, final LatLng bottomRight) {
        double[] a = project(m, topLeft.getLatitude(), topLeft.getLongitude(), 0);
        double[] b = project(m, bottomRight.getLatitude(), bottomRight.getLongitude(), 0);
        m.zoom = fitZoom(m, topLeft, bottomRight);
        m.bearing = 0;
        setCenter(m, unproject(m, (a[0] + b[0]) / 2, (a[1] + b[1]) / 2, 0));
    }

    /** The renderer reports each camera change: will change, is changing, did change. */
    private static void cameraChanged(final MapState m) {
        post(() -> {
            m.owner.notifyOnCameraWillChange();
            m.owner.notifyOnCameraIsChanging();
            m.owner.notifyOnCameraDidChange();
        });
    }

    // ---------------------------------------------------------------- life cycle

    @Implementation
    protected static void nativeInit() {
    }

    @Implementation
    protected static void nativeInitializeAnalytics(long handle, String sdkVersion, String applicationClientId,
                                                    String applicationClientVer) {
    }

    @Implementation
    protected static long nativeCreateMap(NativeMapViewImpl mapView, long handle, Surface surface,
                                          AssetManager asset, NativeMapConfig configuration, float density) {
        MapState existing = MAPS.get(handle);
        if (existing != null) {
            existing.owner = mapView;
            post(existing.owner::notifyOnDidFinishInitializingMap);
            return existing.handle;
        }
        MapState m = new MapState();
        m.owner = mapView;
        m.density = density > 0 ? density : 1f;
        // The viewport here is the whole display divided by density, and nativeUpdateSurface
        // ignores its surface. So the viewport never follows the map view's own size, while a
        // renderer drawing on that Surface works in the surface's size.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        m.viewportWidth = metrics.widthPixels / m.density;
        m.viewportHeight = metrics.heightPixels / m.density;
        m.paddingTop = configuration.getPaddingTop();
        m.paddingLeft = configuration.getPaddingLeft();
        m.paddingBottom = configuration.getPaddingBottom();
        m.paddingRight = configuration.getPaddingRight();
        m.styleUrl = configuration.getCustomStyleUri();
        if (configuration.getTopLeftLatLng() != null && configuration.getBottomRightLatLng() != null) {
            fitBounds(m, configuration.getTopLeftLatLng(), configuration.getBottomRightLatLng());
        } else if (configuration.getStartingLatLng() != null) {
            setCenter(m, configuration.getStartingLatLng());
            m.zoom = configuration.getZoom() >= 0 ? clampZoom(m, configuration.getZoom()) : 0;
        }
        m.bearing = configuration.getBearing() >= 0 ? configuration.getBearing() : 0;
        m.pitch = configuration.getPitch() >= 0 ? configuration.getPitch() : 0;
        MAPS.put(m.handle, m);
        post(() -> {
            m.owner.notifyOnWillStartLoadingMap();
            m.owner.notifyOnDidFinishLoadingStyle();
            m.owner.notifyOnDidFinishLoadingMap();
            m.owner.notifyOnDidFinishInitializingMap();
        });
        return m.handle;
    }

    @Implementation
    protected static long nativeGetMapHandle(long handle) {
        return handle;
    }

    @Implementation
    protected static void nativeOnResume(long handle) {
    }

    @Implementation
    protected static void nativeRender(long handle) {
        MapState m = MAPS.get(handle);
        if (m != null) {
            m.owner.notifyOnWillStartRenderingFrame();
            m.owner.notifyOnDidFinishRenderingFrame();
        }
    }

    @Implementation
    protected static void nativeUpdateSurface(long handle, Surface surface) {
    }

    @Implementation
    protected static void nativeDestroySurface(long handle) {
    }

    @Implementation
    protected static void nativeOnDestroy(long handle) {
        MAPS.remove(handle);
    }

    @Implementation
    protected static void nativeInvalidateMap(long handle) {
    }

    @Implementation
    protected static void nativeLoadStyle(long handle, String url) {
        map(handle).styleUrl = url;
        post(map(handle).owner::notifyOnDidFinishLoadingStyle);
    }

    @Implementation
    protected static void nativeLoadStyleJSON(long handle, String jsonData) {
        map(handle).styleJson = jsonData;
        post(map(handle).owner::notifyOnDidFinishLoadingStyle);
    }

    // ---------------------------------------------------------------- camera

    @Implementation
    protected static void nativeCancelTransitions(long handle) {
        // Transitions are applied at once, so there is nothing in flight to cancel.
    }

    @Implementation
    protected static void nativeFlyTo(long handle, LatLng center, double zoom, double angle, double pitch,
                                      long duration) {
        MapState m = map(handle);
        if (center != null) {
            setCenter(m, center);
        }
        if (zoom >= 0) {
            m.zoom = clampZoom(m, zoom);
        }
        if (angle >= 0) {
            m.bearing = angle % 360;
        }
        if (pitch >= 0) {
            m.pitch = pitch;
        }
        cameraChanged(m);
    }

    @Implementation
    protected static void nativeSetPitch(long handle, double newPitch) {
        map(handle).pitch = newPitch;
        cameraChanged(map(handle));
    }

    @Implementation
    protected static void nativeSetPitch(long handle, double newPitch, long duration) {
        nativeSetPitch(handle, newPitch);
    }

    @Implementation
    protected static double nativeGetPitch(long handle) {
        return map(handle).pitch;
    }

    @Implementation
    protected static void nativeSetZoom(long handle, double zoomLevel) {
        MapState m = map(handle);
        m.zoom = clampZoom(m, zoomLevel);
        cameraChanged(m);
    }

    @Implementation
    protected static void nativeSetZoom(long handle, double zoomLevel, double px, double py, long duration) {
        MapState m = map(handle);
        LatLng anchor = latLngAt(m, px, py);
        m.zoom = clampZoom(m, zoomLevel);
        keepUnderPivot(m, anchor, px, py);
        cameraChanged(m);
    }

    @Implementation
    protected static double nativeGetZoom(long handle) {
        return map(handle).zoom;
    }

    @Implementation
    protected static void nativeZoomIn(long handle) {
        nativeSetZoom(handle, map(handle).zoom + 1);
    }

    @Implementation
    protected static void nativeZoomOut(long handle) {
        nativeSetZoom(handle, map(handle).zoom - 1);
    }

    @Implementation
    protected static double nativeGetZoomForBounds(long handle, LatLng topLeft, LatLng bottomRight) {
        return fitZoom(map(handle), topLeft, bottomRight);
    }

    @Implementation
    protected static LatLng[] nativeGetCurrentBounds(long handle) {
        MapState m = map(handle);
        double north = -90;
        double south = 90;
        double west = 180;
        double east = -180;
        for (double[] corner : new double[][] {{0, 0}, {m.viewportWidth, 0}, {0, m.viewportHeight},
                {m.viewportWidth, m.viewportHeight}}) {
            LatLng p = latLngAt(m, corner[0], corner[1]);
            north = Math.max(north, p.getLatitude());
            south = Math.min(south, p.getLatitude());
            west = Math.min(west, p.getLongitude());
            east = Math.max(east, p.getLongitude());
        }
        return new LatLng[] {new LatLng(north, west), new LatLng(south, east)};
    }

    @Implementation
    protected static void nativeSetCurrentBounds(long handle, LatLng topLeft, LatLng bottomRight) {
        fitBounds(map(handle), topLeft, bottomRight);
        cameraChanged(map(handle));
    }

    @Implementation
    protected static void nativeSetCoordinatesToBounds(long handle, double[] coordinates) {
        if (coordinates.length < 2) {
            return;
        }
        double north = -90;
        double south = 90;
        double west = 180;
        double east = -180;
        for (int i = 0; i + 1 < coordinates.length; i += 2) {
            north = Math.max(north, coordinates[i]);
            south = Math.min(south, coordinates[i]);
            west = Math.min(west, coordinates[i + 1]);
            east = Math.max(east, coordinates[i + 1]);
        }
        nativeSetCurrentBounds(handle, new LatLng(north, west), new LatLng(south, east));
    }

    @Implementation
    protected static void nativeMoveBy(long handle, double deltaX, double deltaY, long duration) {
        MapState m = map(handle);
        double[] f = focus(m);
        setCenter(m, latLngAt(m, f[0] - deltaX, f[1] - deltaY));
        cameraChanged(m);
    }

    @Implementation
    protected static void nativeSetBearing(long handle, double angle, double px, double py, long duration) {
        MapState m = map(handle);
        LatLng anchor = latLngAt(m, px, py);
        m.bearing = ((angle % 360) + 360) % 360;
        keepUnderPivot(m, anchor, px, py);
        cameraChanged(m);
    }

    @Implementation
    protected static double nativeGetBearing(long handle) {
        return map(handle).bearing;
    }

    @Implementation
    protected static LatLng nativeGetLatLng(long handle) {
        MapState m = map(handle);
        return new LatLng(m.latitude, m.longitude);
    }

    @Implementation
    protected static LatLng nativeGetLatLngFromPx(long handle, float x, float y) {
        return latLngAt(map(handle), x, y);
    }

    @Implementation
    protected static PointF nativePixelForLatLng(long handle, double lat, double lon) {
        MapState m = map(handle);
        double[] p = pointOf(m, lat, lon);
        return new PointF((float) (p[0] * m.density), (float) (p[1] * m.density));
    }

    @Implementation
    protected static void nativeSetPadding(long handle, double top, double left, double bottom, double right) {
        MapState m = map(handle);
        m.paddingTop = top;
        m.paddingLeft = left;
        m.paddingBottom = bottom;
        m.paddingRight = right;
    }

    @Implementation
    protected static void nativeSetMinZoom(long handle, double newMinimumZoom) {
        map(handle).minZoom = newMinimumZoom;
    }

    @Implementation
    protected static void nativeSetMaxZoom(long handle, double newMaximumZoom) {
        map(handle).maxZoom = newMaximumZoom;
    }

    @Implementation
    protected static double nativeGetRendererMinZoom(long handle) {
        return map(handle).minZoom;
    }

    @Implementation
    protected static double nativeGetRendererMaxZoom(long handle) {
        return map(handle).maxZoom;
    }

    @Implementation
    protected static void nativeSetGestureInProgress(long handle, boolean inProgress) {
        map(handle).gestureInProgress = inProgress;
    }

    @Implementation
    protected static void nativeStartTracking(long handle, long trackableId) {
        map(handle).trackedId = trackableId;
    }

    @Implementation
    protected static void nativeStopTracking(long handle) {
        map(handle).trackedId = -1;
    }

    @Implementation
    protected static boolean nativeIsTracking(long handle) {
        return map(handle).trackedId != -1;
    }

    @Implementation
    protected static void nativeSetLanguage(long handle, String language) {
        map(handle).language = language;
    }

    @Implementation
    protected static void nativeSetGeopoliticalView(long handle, String view) {
        map(handle).geopoliticalView = view;
    }

    // ---------------------------------------------------------------- markers, icons, shapes, routes

    /**
     * Keeps the marker as [latitude, longitude, width, height], its icon size in dp: the bitmap's
     * pixels divided by the ratio the SDK sends (density / icon scale). The icon is anchored at
     * its bottom centre.
     */
    private static long addMarker(final MapState m, final double lat, final double lon, final int width,
                                  final int height, final float ratio) {
        long id = m.nextId++;
        m.markers.put(id, new double[] {lat, lon, width / Math.max(ratio, 1e-3f), height / Math.max(ratio, 1e-3f)});
        return id;
    }

    @Implementation
    protected static long nativeAddMarker(long handle, double lat, double lon, String iconPath, int width,
                                          int height, float bitmapRatio, byte[] bitmap, int markerPrefabType,
                                          boolean appliesDecal, boolean shouldCluster) {
        return addMarker(map(handle), lat, lon, width, height, bitmapRatio);
    }

    @Implementation
    protected static long nativeAddAnimatedMarker(long handle, double lat, double lon, String iconPath,
                                                  float bitmapRatio, byte[] bitmap, int markerPrefabType,
                                                  boolean appliesDecal, boolean shouldCluster) {
        return addMarker(map(handle), lat, lon, 0, 0, bitmapRatio);
    }

    @Implementation
    protected static void nativeSetMarkerImage(long handle, long markerId, String iconPath, int width, int height,
                                               float bitmapRatio, byte[] bitmap, int markerPrefabType) {
        double[] marker = map(handle).markers.get(markerId);
        if (marker != null) {
            marker[2] = width / Math.max(bitmapRatio, 1e-3f);
            marker[3] = height / Math.max(bitmapRatio, 1e-3f);
        }
    }

    @Implementation
    protected static void nativeSetAnimatedMarkerImage(long handle, long markerId, String iconPath,
                                                       float bitmapRatio, byte[] bitmap, int markerPrefabType) {
    }

    @Implementation
    protected static boolean nativeRemoveMarker(long handle, long markerId) {
        return map(handle).markers.remove(markerId) != null;
    }

    @Implementation
    protected static long nativeRemoveMarkers(long handle) {
        MapState m = map(handle);
        long removed = m.markers.size();
        m.markers.clear();
        return removed;
    }

    @Implementation
    protected static void nativeMoveMarker(long handle, long markerId, double lat, double lon) {
        double[] marker = map(handle).markers.get(markerId);
        if (marker != null) {
            marker[0] = lat;
            marker[1] = lon;
        }
    }

    @Implementation
    protected static List<Long> nativeGetMarkersByScreenPoint(long handle, double x, double y) {
        MapState m = map(handle);
        List<Long> hits = new ArrayList<>();
        for (Map.Entry<Long, double[]> entry : m.markers.entrySet()) {
            double[] marker = entry.getValue();
            double[] p = pointOf(m, marker[0], marker[1]);
            double halfWidth = Math.max(marker[2], 1) / 2;
            if (x >= p[0] - halfWidth && x <= p[0] + halfWidth && y >= p[1] - Math.max(marker[3], 1) && y <= p[1]) {
                hits.add(entry.getKey());
            }
        }
        return hits;
    }

    @Implementation
    protected static List<MarkerCluster> nativeGetMarkerClustersByScreenPoint(long handle, double x, double y) {
        // Markers are never drawn clustered here.
        return new ArrayList<>();
    }

    @Implementation
    protected static void nativeZoomToMarkers(long handle, long[] markerIds) {
        MapState m = map(handle);
        List<Double> coordinates = new ArrayList<>();
        for (long id : markerIds) {
            double[] marker = m.markers.get(id);
            if (marker != null) {
                coordinates.add(marker[0]);
                coordinates.add(marker[1]);
            }
        }
        double[] array = new double[coordinates.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = coordinates.get(i);
        }
        nativeSetCoordinatesToBounds(handle, array);
    }

    @Implementation
    protected static void nativeSetMarkerClustering(long handle, boolean enabled) {
    }

    @Implementation
    protected static void nativeSetMarkerClusteringParameters(long handle, boolean enabled, int radiusPx,
                                                              int maxMapZoomLevels) {
    }

    @Implementation
    protected static void nativeAddIconToStyle(long handle, String name, int width, int height, float ratio,
                                               byte[] imageARGB) {
        map(handle).icons.put(name, imageARGB);
    }

    private static long addShape(final MapState m, final double[] data) {
        long id = m.nextId++;
        m.shapes.put(id, data);
        return id;
    }

    @Implementation
    protected static long nativeAddPolyline(long handle, double[] positions, float opacity, float lineWidth,
                                            int lineColor) {
        return addShape(map(handle), positions);
    }

    @Implementation
    protected static long nativeAddPolygon(long handle, double[] positions, float opacity, int contourColor,
                                           int fillColor) {
        return addShape(map(handle), positions);
    }

    @Implementation
    protected static long nativeAddCircle(long handle, double lat, double lon, double radius, float opacity,
                                          float contourWidth, boolean isFilled, int contourColor, int fillColor) {
        return addShape(map(handle), new double[] {lat, lon, radius});
    }

    @Implementation
    protected static void nativeRemoveShape(long handle, long shapeId) {
        map(handle).shapes.remove(shapeId);
    }

    @Implementation
    protected static void nativeRemoveAllShapes(long handle) {
        map(handle).shapes.clear();
    }

    /**
     * Circles, polylines and polygons are stored but never hit-tested in this stub. These queries
     * answer empty even over a shape, where a renderer reports the shapes under the point.
     */
    @Implementation
    protected static List<Long> nativeGetCirclesByScreenPoint(long handle, double x, double y) {
        return new ArrayList<>();
    }

    @Implementation
    protected static List<Long> nativeGetPolylinesByScreenPoint(long handle, double x, double y, double offset) {
        return new ArrayList<>();
    }

    @Implementation
    protected static List<Long> nativeGetPolygonsByScreenPoint(long handle, double x, double y) {
        return new ArrayList<>();
    }

    @Implementation
    protected static int nativeAddRoute(long handle, double[] coordinates, String startMarker, String endMarker) {
        MapState m = map(handle);
        int id = (int) m.nextId++;
        m.routes.put(id, coordinates);
        return id;
    }

    @Implementation
    protected static void nativeRemoveRoute(long handle, int id) {
        map(handle).routes.remove(id);
    }

    @Implementation
    protected static void nativeRemoveAllRoutes(long handle) {
        map(handle).routes.clear();
    }

    @Implementation
    protected static void nativeDisplayRouteOverview(long handle, int id) {
        double[] route = map(handle).routes.get(id);
        if (route != null) {
            nativeSetCoordinatesToBounds(handle, route);
        }
    }

    @Implementation
    protected static void nativeDisplayAllRoutesOverview(long handle) {
        List<Double> all = new ArrayList<>();
        for (double[] route : map(handle).routes.values()) {
            for (double value : route) {
                all.add(value);
            }
        }
        double[] array = new double[all.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = all.get(i);
        }
        nativeSetCoordinatesToBounds(handle, array);
    }

    /**
     * Routes are kept only for the overview methods. No route is ever reported under a point here.
     */
    @Implementation
    protected static List<Long> nativeGetRoutesByScreenPoint(long handle, double x, double y, double offset) {
        return new ArrayList<>();
    }

    @Implementation
    protected static boolean nativeHasRenderedFeatures(long handle, double x, double y) {
        return !nativeGetMarkersByScreenPoint(handle, x, y).isEmpty();
    }

    @Implementation
    protected static FeatureCollection nativeGetRawRenderedFeaturesByScreenPoint(long handle, double x, double y,
                                                                                 int radiusPixels,
                                                                                 RenderedQueryOptions filter) {
        return new FeatureCollection(new ArrayList<GeoJsonObject>(), Optional.absent());
    }

    @Implementation
    protected static FeatureCollection nativeGetRawRenderedFeaturesInScreenBox(long handle, double x, double y,
                                                                               double x1, double y1,
                                                                               RenderedQueryOptions filter) {
        return new FeatureCollection(new ArrayList<GeoJsonObject>(), Optional.absent());
    }

    // ---------------------------------------------------------------- tiles and traffic

    @Implementation
    protected static void nativeTurnOnRaster(long handle, String tilesType, boolean isLabels) {
        map(handle).tileFamily = "raster";
        map(handle).tileType = tilesType;
    }

    @Implementation
    protected static void nativeTurnOffRaster(long handle) {
        if ("raster".equals(map(handle).tileFamily)) {
            map(handle).tileFamily = "none";
        }
    }

    @Implementation
    protected static void nativeTurnOnVector(long handle, String tilesType, boolean isLabels) {
        map(handle).tileFamily = "vector";
        map(handle).tileType = tilesType;
    }

    @Implementation
    protected static void nativeTurnOffVector(long handle) {
        if ("vector".equals(map(handle).tileFamily)) {
            map(handle).tileFamily = "none";
        }
    }

    @Implementation
    protected static String nativeGetMapTileFamily(long handle) {
        return map(handle).tileFamily;
    }

    @Implementation
    protected static String nativeGetMapTileType(long handle) {
        return map(handle).tileType;
    }

    @Implementation
    protected static void nativeTurnOnTrafficFlowRaster(long handle, String trafficFlowStyle) {
        map(handle).rasterFlowStyle = trafficFlowStyle;
    }

    @Implementation
    protected static void nativeTurnOnTrafficFlowVector(long handle, String trafficFlowStyle) {
        map(handle).vectorFlowStyle = trafficFlowStyle;
    }

    @Implementation
    protected static void nativeTurnOffTrafficFlowRaster(long handle) {
        map(handle).rasterFlowStyle = null;
    }

    @Implementation
    protected static void nativeTurnOffTrafficFlowVector(long handle) {
        map(handle).vectorFlowStyle = null;
    }

    @Implementation
    protected static void nativeTurnOnTrafficIncidentsRaster(long handle) {
        map(handle).incidentsRaster = true;
    }

    @Implementation
    protected static void nativeTurnOffTrafficIncidentsRaster(long handle) {
        map(handle).incidentsRaster = false;
    }

    @Implementation
    protected static void nativeTurnOnTrafficIncidentsFlowVectorDefault(long handle) {
        map(handle).incidentsFlowVector = true;
    }

    @Implementation
    protected static void nativeTurnOffTrafficIncidentsFlowVector(long handle) {
        map(handle).incidentsFlowVector = false;
    }

    @Implementation
    protected static void nativeTurnOnTrafficIncidentsPoiVector(long handle) {
        map(handle).incidentsPoiVector = true;
    }

    @Implementation
    protected static void nativeTurnOffTrafficIncidentsPoiVector(long handle) {
        map(handle).incidentsPoiVector = false;
    }

    @Implementation
    protected static boolean nativeIsTrafficFlowRasterEnabled(long handle) {
        return map(handle).rasterFlowStyle != null;
    }

    @Implementation
    protected static boolean nativeIsTrafficFlowVectorEnabled(long handle) {
        return map(handle).vectorFlowStyle != null;
    }

    @Implementation
    protected static boolean nativeIsTrafficIncidentsRasterEnabled(long handle) {
        return map(handle).incidentsRaster;
    }

    @Implementation
    protected static boolean nativeIsTrafficIncidentsFlowVectorEnabled(long handle) {
        return map(handle).incidentsFlowVector;
    }

    @Implementation
    protected static boolean nativeIsTrafficIncidentsPoiVectorEnabled(long handle) {
        return map(handle).incidentsPoiVector;
    }

    @Implementation
    protected static String nativeGetTrafficRasterFlowStyle(long handle) {
        return map(handle).rasterFlowStyle;
    }

    @Implementation
    protected static String nativeGetTrafficVectorFlowStyle(long handle) {
        return map(handle).vectorFlowStyle;
    }

    @Implementation
    protected static List<TrafficFlow> nativeGetTrafficFlow(long handle, double x, double y, int radius) {
        // No traffic data is loaded here, so there is none under any point.
        return new ArrayList<>();
    }

    @Implementation
    protected static List<TrafficIncident> nativeGetTrafficIncidents(long handle, double x, double y, int radius) {
        return new ArrayList<>();
    }

    @Implementation
    protected static List<TrafficIncident> nativeGetTrafficIncidentsById(long handle, long id) {
        return new ArrayList<>();
    }
}
