/*
 * Turns raw touch events into map gestures and passes the results out to listener lists. The
 * constructor builds one listener per gesture kind and wires them into a GesturesManager with
 * thresholds and exclusivity rules. onTouchEvent hands every MotionEvent to that manager, and the
 * listeners call back the notify and package-private methods here, each of which runs every
 * registered callback. Camera callbacks from the map are ignored until initialization finishes;
 * after that they go through a throttle that reports the viewport at screen centre and then tells
 * the move listener. Public click listeners receive LatLng values, while the private tap and drag
 * listeners receive screen coordinates or deltas.
 */
package com.obsatro.core.maps.gestures;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.android.email.Throttle;
import com.google.common.collect.ImmutableSet;
import com.obsatro.core.maps.MapBlockableGestureAdapter;
import com.obsatro.core.maps.MapChangedListenerAdapter;
import com.obsatro.core.maps.MapGestureDetector;
import com.obsatro.core.maps.MapGesturesAdapter;
import com.obsatro.core.maps.NativeMapView;
import com.obsatro.core.maps.OnMapDragListener;
import com.obsatro.core.maps.OnMapTapListener;
import com.obsatro.online.sdk.common.callbacks.CallbackContainer;
import com.obsatro.online.sdk.common.callbacks.ListCallbackContainer;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.map.TomtomMapCallback;

import java.util.Set;

import lombok.Builder;

/**
 * Extends MapChangedListenerAdapter so the map's camera and initialization callbacks arrive
 * through the overridden on methods further down.
 */
public class MultitouchMapGestureDetector extends MapChangedListenerAdapter implements MapGestureDetector {

    /**
     * Limits handed to the mapbox shove detector in the constructor.
     */
    private static final float SHOVE_PIXEL_THRESHOLD = 30f;
    private static final float SHOVE_MAX_ANGLE = 180f;
    /**
     * Angle at which the rotate detector starts reporting. RotateGestureListener then waits for 30
     * accumulated degrees before it turns the map, so the map turns only once both limits are
     * passed.
     */
    private static final float ROTATE_ANGLE_THRESHOLD = 5f;
    /**
     * Timeout bounds for mapEventsThrottle, which delays viewport notifications after camera
     * changes.
     */
    private static final int MIN_EVENT_TIMEOUT = 25;
    private static final int MAX_EVENT_TIMEOUT = 35;
    private static final String THROTTLE_EVENTS_NAME = "mapEventsThrottle";


    // Gesture type ids: 3 = shove, 2 = rotate, 1 = scale
    private final Set<Integer> shoveRotateExclusive = ImmutableSet.of(3, 2);
    /**
     * Both sets go to setMutuallyExclusiveGestures. Shove cannot run alongside scale or alongside
     * rotate, but scale and rotate are never listed together, so they may combine.
     */
    private final Set<Integer> shoveScaleExclusive = ImmutableSet.of(3, 1);


    ShoveGestureListener shoveGestureListener;
    RotateGestureListener rotateGestureListener;
    TouchGestureListener touchGestureListener;
    ZoomGestureListener zoomGestureListener;
    MoveGestureListener moveGestureListener;

    /**
     * Package-private because ShoveGestureListener switches this manager's standard detector off
     * and on through this field.
     */
    GesturesManager gesturesManager;

    /**
     * The private tap and drag containers receive screen coordinates or deltas, while the public
     * containers below receive LatLng values or viewport state.
     */
    CallbackContainer<OnMapTapListener> onPrivateMapClickListener = new ListCallbackContainer<>();
    CallbackContainer<OnMapDragListener> onPrivateMapDragListeners = new ListCallbackContainer<>();

    private final CallbackContainer<TomtomMapCallback.OnMapClickListener> onMapClickListener = new ListCallbackContainer<>();
    private final CallbackContainer<TomtomMapCallback.OnMapLongClickListener> onMapLongClickListener = new ListCallbackContainer<>();
    private final CallbackContainer<TomtomMapCallback.OnMapViewPortChanged> onMapViewPortChangedListeners = new ListCallbackContainer<>();
    private final CallbackContainer<TomtomMapCallback.OnMapPanningListener> onMapPanningCallbackListeners = new ListCallbackContainer<>();

    private DisplayMetrics displayMetrics;

    private Throttle mapEventsThrottle;
    private MapGesturesAdapter mapGesturesAdapter;
    /**
     * Set once in onDidFinishInitializingMap and never cleared here, so camera callbacks that
     * arrive earlier produce no notifications.
     */
    private boolean mapLoaded = false;

    /**
     * Carries ready-made listeners and a manager into the package-private constructor so each can
     * be replaced by a test double. Lombok generates the builder from the annotated constructor.
     */
    static class ForTestCreator {

        private RotateGestureListener rotateGestureListener;
        private ShoveGestureListener shoveGestureListener;
        private ZoomGestureListener zoomGestureListener;
        private TouchGestureListener gestureListener;
        private MoveGestureListener moveGestureListener;
        private GesturesManager gesturesManager;

        @Builder
        ForTestCreator(final RotateGestureListener rotateGestureListener,
                       final ShoveGestureListener shoveGestureListener,
                       final ZoomGestureListener zoomGestureListener,
                       final TouchGestureListener gestureListener,
                       final MoveGestureListener moveGestureListener,
                       final GesturesManager gesturesManager) {
            this.rotateGestureListener = rotateGestureListener;
            this.shoveGestureListener = shoveGestureListener;
            this.zoomGestureListener = zoomGestureListener;
            this.gestureListener = gestureListener;
            this.moveGestureListener = moveGestureListener;
            this.gesturesManager = gesturesManager;
        }

        public RotateGestureListener getRotateGestureListener() {
            return rotateGestureListener;
        }

        public ShoveGestureListener getShoveGestureListener() {
            return shoveGestureListener;
        }

        public ZoomGestureListener getZoomGestureListener() {
            return zoomGestureListener;
        }

        public TouchGestureListener getGestureListener() {
            return gestureListener;
        }

        public MoveGestureListener getMoveGestureListener() {
            return moveGestureListener;
        }

        public GesturesManager getGesturesManager() {
            return gesturesManager;
        }
    }


    public MultitouchMapGestureDetector(Context context, MapGesturesAdapter mapGesturesAdapter) {
        this.mapGesturesAdapter = mapGesturesAdapter;

        // A no-argument Handler binds to the calling thread's Looper, so the constructor must run
        // on a thread that has one, and throttled callbacks run on that thread.
        Handler handler = new Handler();
        mapEventsThrottle = new Throttle(THROTTLE_EVENTS_NAME, handler, MIN_EVENT_TIMEOUT, MAX_EVENT_TIMEOUT);
        // Kept for the touch listener, for the zoom listener's density, and for the screen-centre
        // lookup in notifyMapViewPortChanged.
        displayMetrics = context.getResources().getDisplayMetrics();

        shoveGestureListener = new ShoveGestureListener(this, this.mapGesturesAdapter);
        rotateGestureListener = new RotateGestureListener(this, this.mapGesturesAdapter);
        touchGestureListener = new TouchGestureListener(this, this.mapGesturesAdapter, displayMetrics);
        moveGestureListener = new MoveGestureListener(this);
        zoomGestureListener = new ZoomGestureListener(this, this.mapGesturesAdapter, displayMetrics.density);

        // The manager owns the detectors. onTouchEvent forwards every event to it, and it
        // dispatches to the five listeners registered next.
        gesturesManager = new GesturesManager(context);
        gesturesManager.setMoveGestureListener(moveGestureListener);
        gesturesManager.setRotateGestureListener(rotateGestureListener);
        gesturesManager.setShoveGestureListener(shoveGestureListener);
        gesturesManager.setStandardScaleGestureListener(zoomGestureListener);
        gesturesManager.setStandardGestureListener(touchGestureListener);

        // Thresholds are set on the detectors the manager created, once the listeners are
        // attached, so they apply from the first touch event.
        gesturesManager.getRotateGestureDetector().setAngleThreshold(ROTATE_ANGLE_THRESHOLD);
        gesturesManager.getShoveGestureDetector().setPixelDeltaThreshold(SHOVE_PIXEL_THRESHOLD);
        gesturesManager.getShoveGestureDetector().setMaxShoveAngle(SHOVE_MAX_ANGLE);

        gesturesManager.setMutuallyExclusiveGestures(shoveScaleExclusive, shoveRotateExclusive);
    }

    public MultitouchMapGestureDetector(Context context, NativeMapView mapView) {
        // Wraps the view in MapBlockableGestureAdapter so all listeners share that one adapter
        // instance.
        this(context, new MapBlockableGestureAdapter(mapView));
    }


    /**
     * Leaves mapGesturesAdapter, displayMetrics and mapEventsThrottle null. On objects built this
     * way, only members that avoid those fields work, such as onTouchEvent and the listener
     * containers.
     */
    MultitouchMapGestureDetector(ForTestCreator creator) {
        shoveGestureListener = creator.getShoveGestureListener();
        rotateGestureListener = creator.getRotateGestureListener();
        touchGestureListener = creator.getGestureListener();
        zoomGestureListener = creator.getZoomGestureListener();
        moveGestureListener = creator.getMoveGestureListener();
        gesturesManager = creator.getGesturesManager();
    }

    @Override
    public void addOnMapTapListener(OnMapTapListener clickListener) {
        // Removing first keeps a listener from being stored twice when it is added again. The
        // public add methods below add without this step.
        onPrivateMapClickListener.removeCallback(clickListener);
        onPrivateMapClickListener.addCallback(clickListener);
    }


    @Override
    public void removeOnMapTapListener(OnMapTapListener clickListener) {
        onPrivateMapClickListener.removeCallback(clickListener);
    }


    @Override
    public void addOnMapDragListener(OnMapDragListener dragListener) {
        // Same remove-then-add step as for tap listeners, so registering the same listener again
        // leaves one entry.
        onPrivateMapDragListeners.removeCallback(dragListener);
        onPrivateMapDragListeners.addCallback(dragListener);
    }


    @Override
    public void removeOnMapDragListener(OnMapDragListener dragListener) {
        onPrivateMapDragListeners.removeCallback(dragListener);
    }


    @Override
    public void addOnMapViewPortChangedListener(TomtomMapCallback.OnMapViewPortChanged listener) {
        onMapViewPortChangedListeners.addCallback(listener);
    }

    @Override
    public void removeOnMapClickListener(TomtomMapCallback.OnMapClickListener listener) {
        onMapClickListener.removeCallback(listener);
    }

    @Override
    public void removeOnMapLongClickListener(TomtomMapCallback.OnMapLongClickListener listener) {
        onMapLongClickListener.removeCallback(listener);
    }

    @Override
    public void removeOnMapViewPortChangedListener(TomtomMapCallback.OnMapViewPortChanged listener) {
        onMapViewPortChangedListeners.removeCallback(listener);
    }

    @Override
    public void removeOnMapPanningListener(TomtomMapCallback.OnMapPanningListener listener) {
        onMapPanningCallbackListeners.removeCallback(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The manager's result for the event is returned unchanged to the caller's touch handling.
        return gesturesManager.onTouchEvent(event);
    }

    @Override
    public void addOnMapClickListener(TomtomMapCallback.OnMapClickListener listener) {
        onMapClickListener.addCallback(listener);
    }

    @Override
    public void addOnMapLongClickListener(TomtomMapCallback.OnMapLongClickListener listener) {
        onMapLongClickListener.addCallback(listener);
    }

    @Override
    public void addOnMapPanningListener(TomtomMapCallback.OnMapPanningListener listener) {
        onMapPanningCallbackListeners.addCallback(listener);
    }


    /**
     * Package-private hooks for the gesture listeners in this package; each one runs the matching
     * panning method on every registered panning listener.
     */
    void notifyMapPanningStarted() {
        onMapPanningCallbackListeners.doOnEachCallback(TomtomMapCallback.OnMapPanningListener::onMapPanningStarted);
    }

    void notifyMapPanningOngoing() {
        onMapPanningCallbackListeners.doOnEachCallback(TomtomMapCallback.OnMapPanningListener::onMapPanningOngoing);
    }

    void notifyMapPanningEnded() {
        onMapPanningCallbackListeners.doOnEachCallback(TomtomMapCallback.OnMapPanningListener::onMapPanningEnded);
    }

    @Override
    public void notifyMapClicked(double latitude, double longitude, Float x, Float y) {
        // Screen x and y are ignored here, so public click listeners get only the geographic
        // point.
        onMapClickListener.doOnEachCallback(
            listener -> listener.onMapClick(new LatLng(latitude, longitude))
        );
    }

    @Override
    public void notifyMapTapped(double latitude, double longitude, Float x, Float y) {
        // The private tap path gets only screen coordinates, and latitude and longitude go unused.
        onPrivateMapClickListener.doOnEachCallback(listener -> listener.onMapTap(x, y));
    }

    @Override
    public void notifyMapLongClicked(double latitude, double longitude, Float x, Float y) {
        onMapLongClickListener.doOnEachCallback(
            listener -> listener.onMapLongClick(new LatLng(latitude, longitude))
        );
    }

    @Override
    public void notifyMapLongTapped(double latitude, double longitude, Float x, Float y) {
        // Long taps share the tap listener container and call its onMapLongTap method.
        onPrivateMapClickListener.doOnEachCallback(listener -> listener.onMapLongTap(x, y));
    }

    @Override
    public void notifyMapDragging(PointF focusDelta) {
        onPrivateMapDragListeners.doOnEachCallback(listener -> listener.onMapDragging(focusDelta));
    }

    @Override
    public void notifyMapDragEnded() {
        onPrivateMapDragListeners.doOnEachCallback(listener -> listener.onMapDragEnded());
    }

    @Override
    public CallbackContainer<TomtomMapCallback.OnMapLongClickListener> getOnMapLongClickListeners() {
        return onMapLongClickListener;
    }

    @Override
    public CallbackContainer<TomtomMapCallback.OnMapClickListener> getOnMapClickListeners() {
        return onMapClickListener;
    }

    @Override
    public void notifyMapDragStarted() {
        onPrivateMapDragListeners.doOnEachCallback(listener -> listener.onMapDragStarted());
    }

    @Override
    public CallbackContainer<TomtomMapCallback.OnMapViewPortChanged> getOnMapViewPortChangedListeners() {
        return onMapViewPortChangedListeners;
    }

    @Override
    public GesturesDetectionSettings getGesturesDetectionSettings() {
        // Settings live on the adapter, so both this getter and the updater below delegate to it.
        return mapGesturesAdapter.getGesturesDetectionSettings();
    }

    @Override
    public CallbackContainer<TomtomMapCallback.OnMapPanningListener> getOnMapPanningListeners() {
        return onMapPanningCallbackListeners;
    }

    @Override
    public void updateGesturesDetectionSettings(GesturesDetectionSettings gesturesDetectionSettings) {
        mapGesturesAdapter.updateGesturesDetectionSettings(gesturesDetectionSettings);
    }

    @Override
    public void onCameraIsChanging() {
        // Both camera callbacks lead into the same throttled notification, and only once the map
        // has loaded.
        if (mapLoaded) {
            notifyCameraChanged();
        }
    }

    @Override
    public void onCameraDidChange() {
        if (mapLoaded) {
            notifyCameraChanged();
        }
    }

    @Override
    public void onDidFinishInitializingMap() {
        super.onDidFinishInitializingMap();
        // From here on, camera callbacks start producing viewport notifications.
        mapLoaded = true;
    }

    @Override
    public void notifyMapViewPortChanged() {
        // The centre comes from the whole display, not from the view: on a 1080 by 1920 screen the
        // lookup is at pixel (540, 960).
        LatLng latLng = mapGesturesAdapter.getLatLngFromPx(
                displayMetrics.widthPixels / 2f,
                displayMetrics.heightPixels / 2f
        );

        // Zoom arrives as an int, while tilt, bearing and the coordinates are narrowed from double
        // to float to fit the listener signature.
        int zoom = mapGesturesAdapter.getZoom();
        float tilt = (float) mapGesturesAdapter.getTilt();
        float latitude = (float) latLng.getLatitude();
        float longitude = (float) latLng.getLongitude();
        float rotation = (float) mapGesturesAdapter.getRawBearing();

        onMapViewPortChangedListeners.doOnEachCallback(listener ->
                listener.onMapViewPortChanged(latitude, longitude, zoom, tilt, rotation)
        );
    }


    private void notifyCameraChanged() {
        // The work goes to the throttle instead of running at once, so a burst of camera changes
        // yields throttled viewport reports. Viewport listeners are told before the move listener.
        mapEventsThrottle.onEvent(() -> {
            notifyMapViewPortChanged();
            moveGestureListener.onMapViewPortChanged();
        });
    }


    @Override
    public void cancelScheduledEvents() {
        // Drops any throttled viewport notification that is still waiting to run.
        mapEventsThrottle.cancelScheduledCallback();
    }
}
