/*
 * Turns pinch gestures into map zoom steps around the point where the pinch began. onScaleBegin
 * resets the running product of scale factors and stores the focal point. onScale multiplies each
 * step into that product and zooms only after the product leaves a dead zone around 1. The getters
 * and setters give other code access to that same per-gesture state.
 */
package com.obsatro.core.maps.gestures;

import android.graphics.PointF;

import com.google.common.collect.Range;
import com.mapbox.android.gestures.StandardScaleGestureDetector;
import com.obsatro.core.maps.MapGestureDetector;
import com.obsatro.core.maps.MapGesturesAdapter;

import timber.log.Timber;

class ZoomGestureListener implements StandardScaleGestureDetector.StandardOnScaleGestureListener {
    /**
     * Dead zone for the running product, so small finger jitter near the start of a pinch does not
     * zoom.
     */
    private final Range<Float> SCALE_IGNORE_RANGE = Range.closed(0.95F, 1.05F);
    private final float SCALE_VELOCITY_MULTIPLIER = 2f;
    private MapGesturesAdapter mapGesturesAdapter;
    private MapGestureDetector mapGestureDetector;
    private float screenDensity;
    private PointF scalePoint;
    private float scaleFactor;

    ZoomGestureListener(MapGestureDetector mapGestureDetector, MapGesturesAdapter mapGesturesAdapter, float screenDensity) {
        this.mapGesturesAdapter = mapGesturesAdapter;
        this.screenDensity = screenDensity;
        this.mapGestureDetector = mapGestureDetector;
    }

    float getScaleFactor() {
        return scaleFactor;
    }

    void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }
    
    PointF getScalePoint() {
        return scalePoint;
    }

    void setScalePoint(PointF scalePoint) {
        this.scalePoint = scalePoint;
    }

    @Override
    public boolean onScaleBegin(StandardScaleGestureDetector detector) {
        Timber.v("onScaleBegin()");
        // Resetting to 1 makes the running product start fresh for each pinch.
        scaleFactor = 1;
        scalePoint = detector.getFocalPoint();
        return true;
    }

    @Override
    public boolean onScale(StandardScaleGestureDetector detector) {
        Timber.v("onScale(): detectorScale %f", detector.getScaleFactor());
        // Running product across the whole pinch, so steps of 1.03 and then 1.03 give 1.0609,
        // which is outside the range.
        scaleFactor *= detector.getScaleFactor();
        Timber.v("onScale(): scaleFactor %f", scaleFactor);

        if (!SCALE_IGNORE_RANGE.contains(scaleFactor)) {
            // Uses only this step's factor, not the running product. With a step of 1.1 and
            // density 2, the delta is log10(1.1)·2·2 ≈ 0.166, and a factor below 1 gives a
            // negative delta, which zooms out.
            double delta = Math.log10(detector.getScaleFactor()) * SCALE_VELOCITY_MULTIPLIER * screenDensity;

            mapGesturesAdapter.cancelTransitions();
            // Zooms around the focal point stored at onScaleBegin, with zero duration, so the zoom
            // stays fixed to where the pinch started.
            mapGesturesAdapter.zoomBy(delta, scalePoint.x, scalePoint.y, 0);
        } else {
            Timber.v("onScale(): not in scale range");
            return false;
        }

        return true;
    }

    @Override
    public void onScaleEnd(StandardScaleGestureDetector detector, float velocityX, float velocityY) {
        Timber.v("onScaleEnd()");
    }
}
