/*
 * Turns single-finger touch gestures into map camera moves and map event callbacks. A double tap
 * zooms in around the tap point, a drag pans the map, and a fast enough fling pans it with a
 * longer animation. Single taps and long presses are converted from screen pixels to a LatLng and
 * reported to the MapGestureDetector. Every gesture that moves the camera cancels the adapter's
 * running transitions first, so the new move starts from the current position.
 */
package com.obsatro.core.maps.gestures;

import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.mapbox.android.gestures.StandardGestureDetector;
import com.obsatro.core.maps.MapGestureDetector;
import com.obsatro.core.maps.MapGesturesAdapter;
import com.obsatro.online.sdk.common.location.LatLng;

import timber.log.Timber;

class TouchGestureListener implements StandardGestureDetector.StandardOnGestureListener {

    /**
     * Zoom delta passed to zoomBy on a double tap; the duration constants below are passed to
     * zoomBy and moveBy as their last argument.
     */
    static final long DOUBLE_TAP_ZOOM_PROGRESS = 1L;
    static final long PAN_ANIMATION_DURATION_TIME = 1000L;
    static final long DOUBLE_TAP_ANIMATION_DURATION_TIME = 800L;
    /**
     * Far shorter than the pan duration, so each scroll step is applied almost at once while the
     * finger moves.
     */
    static final long SCROLL_FLOW_DURATION_TIME = 1L;

    private MapGesturesAdapter mapGesturesAdapter;
    private MapGestureDetector mapGestureDetector;
    /**
     * Compared with the fling speed after it is divided by screen density, so the same finger
     * speed counts the same on any screen.
     */
    private final float FLING_VELOCITY_THRESH = 1000;
    private DisplayMetrics displayMetrics;

    public TouchGestureListener(MapGestureDetector mapGestureDetector, MapGesturesAdapter mapGesturesAdapter, DisplayMetrics displayMetrics) {
        this.mapGesturesAdapter = mapGesturesAdapter;
        this.displayMetrics = displayMetrics;
        this.mapGestureDetector = mapGestureDetector;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        Timber.d("onDoubleTap()");
        mapGesturesAdapter.zoomBy(DOUBLE_TAP_ZOOM_PROGRESS, e.getX(), e.getY(), DOUBLE_TAP_ANIMATION_DURATION_TIME);
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    /**
     * A tap is always reported as "tapped", but as "clicked" only when shouldNotifyMapEvent allows
     * it.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        Timber.d("onSingleTapUp on point x=" + event.getX() + " y=" + event.getY());

        mapGesturesAdapter.cancelTransitions();

        LatLng pointLatLng = mapGesturesAdapter.getLatLngFromPx(event.getX(), event.getY());

        if (shouldNotifyMapEvent(event)) {
            mapGestureDetector.notifyMapClicked(pointLatLng.getLatitude(), pointLatLng.getLongitude(), event.getX(), event.getY());
        }

        mapGestureDetector.notifyMapTapped(pointLatLng.getLatitude(), pointLatLng.getLongitude(), event.getX(), event.getY());

        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Returns false because taps are already handled in onSingleTapUp.
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Timber.v("onScroll()");

        mapGesturesAdapter.cancelTransitions();
        // Android reports scroll distance as previous position minus current, so negating it moves
        // the map the same way as the finger.
        mapGesturesAdapter.moveBy(distanceX * -1, distanceY * -1, SCROLL_FLOW_DURATION_TIME);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        Timber.d("onLongPress");
        mapGesturesAdapter.cancelTransitions();
        LatLng pointLatLng = mapGesturesAdapter.getLatLngFromPx(e.getX(), e.getY());

        if (shouldNotifyMapEvent(e)) {
            mapGestureDetector.notifyMapLongClicked(pointLatLng.getLatitude(), pointLatLng.getLongitude(), e.getX(), e.getY());
        }

        mapGestureDetector.notifyMapLongTapped(pointLatLng.getLatitude(), pointLatLng.getLongitude(), e.getX(), e.getY());
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Timber.v("onFling()");
        // With density 2 and velocities 1600 and 1200 px/s, this is hypot(800, 600) = 1000, which
        // is not below the threshold, so moveBy(800, 600, 1000) follows.
        double velocityPixels = Math.hypot(velocityX / displayMetrics.density, velocityY / displayMetrics.density);

        if (velocityPixels < FLING_VELOCITY_THRESH) {
            Timber.d("onFling(): ignore gesture, lower than thresh");
            return false;
        }

        velocityX /= displayMetrics.density;
        velocityY /= displayMetrics.density;

        mapGesturesAdapter.cancelTransitions();
        mapGesturesAdapter.moveBy(velocityX, velocityY, PAN_ANIMATION_DURATION_TIME);

        return true;
    }

    /**
     * True when event interception is enabled in the gesture settings, or when no rendered feature
     * lies under the touch point. Both lookups always run.
     */
    private boolean shouldNotifyMapEvent(MotionEvent e) {
        boolean chooseEvents = mapGesturesAdapter.getGesturesDetectionSettings().isEventsInterceptingEnabled();
        boolean noFeaturesHit = !mapGesturesAdapter.hasRenderedFeatures(e.getX(), e.getY());

        return chooseEvents || noFeaturesHit;
    }
}
