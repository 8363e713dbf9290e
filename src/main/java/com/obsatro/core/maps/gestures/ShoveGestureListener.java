/*
 * Turns a two-finger shove into map tilt. Each shove event moves the tilt by a tenth of the pixel
 * delta since the last event, clamped between MIN_TILT and MAX_TILT. The owning detector's
 * standard gesture detector stays switched off until the shove ends.
 */
package com.obsatro.core.maps.gestures;

import com.mapbox.android.gestures.ShoveGestureDetector;
import com.obsatro.core.maps.MapGestureDetector;
import com.obsatro.core.maps.MapGesturesAdapter;

import timber.log.Timber;

class ShoveGestureListener extends ShoveGestureDetector.SimpleOnShoveGestureListener {

    public static final double MIN_TILT = 0.0;
    public static final double MAX_TILT = 60.0;
    private MultitouchMapGestureDetector mapGestureDetector;
    private MapGesturesAdapter mapGesturesAdapter;

    public ShoveGestureListener(MapGestureDetector mapGestureDetector, MapGesturesAdapter mapGesturesAdapter) {
        // The cast requires a MultitouchMapGestureDetector; any other MapGestureDetector fails
        // with ClassCastException.
        this.mapGestureDetector = (MultitouchMapGestureDetector) mapGestureDetector;
        this.mapGesturesAdapter = mapGesturesAdapter;
    }

    @Override
    public boolean onShoveBegin(ShoveGestureDetector detector) {
        return super.onShoveBegin(detector);
    }

    @Override
    public boolean onShove(ShoveGestureDetector detector, float deltaPixelsSinceLast, float deltaPixelsSinceStart) {
        Timber.d("onShove()");
        // Standard gesture detection is disabled while shoving and re-enabled in onShoveEnd
        mapGestureDetector.gesturesManager.getStandardGestureDetector().setEnabled(false);
        double tilt = mapGesturesAdapter.getTilt();
        double scaleSpeed = 0.1;
        // For example, tilt 20 with a 50-pixel delta gives 20 minus 5, which is 15. Tilt 2 with a
        // 40-pixel delta gives minus 2, which is clamped to 0.
        double newTilt = Math.max(MIN_TILT, Math.min(MAX_TILT, tilt - scaleSpeed * deltaPixelsSinceLast));

        mapGesturesAdapter.cancelTransitions();
        mapGesturesAdapter.setTilt(newTilt);
        return true;
    }

    @Override
    public void onShoveEnd(ShoveGestureDetector detector, float velocityX, float velocityY) {
        mapGestureDetector.gesturesManager.getStandardGestureDetector().setEnabled(true);
        super.onShoveEnd(detector, velocityX, velocityY);
    }
}
