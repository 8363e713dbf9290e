package com.obsatro.core.maps.gestures;

import android.graphics.PointF;

import com.mapbox.android.gestures.RotateGestureDetector;
import com.obsatro.core.maps.MapGestureDetector;
import com.obsatro.core.maps.MapGesturesAdapter;

import timber.log.Timber;

/**
 * Turns a two-finger rotation into a bearing change only after the gesture has turned far enough,
 * so small twists during pinch or pan do not rotate the map.
 */
class RotateGestureListener extends RotateGestureDetector.SimpleOnRotateGestureListener {
    private MapGesturesAdapter mapGesturesAdapter;
    // we want to avoid small rotations, so this value protects us against it.
    private final float MIN_DEGREES_TO_START = 30;
    // accumulated rotation of the current gesture, used to decide when rotating starts.
    private double rotationDeltaSum;
    private boolean inProgress;

    public RotateGestureListener(MapGestureDetector mapGestureDetector, MapGesturesAdapter mapGesturesAdapter) {
        this.mapGesturesAdapter = mapGesturesAdapter;
    }

    @Override
    public boolean onRotateBegin(RotateGestureDetector detector) {
        Timber.d("onRotateBegin()");
        rotationDeltaSum = 0;
        inProgress = false;
        return super.onRotateBegin(detector);
    }

    @Override
    public boolean onRotate(RotateGestureDetector detector, float deltaSinceLast, float deltaSinceStart) {
        Timber.v("onRotate(): %f", deltaSinceStart);
        // deltaSinceLast is the change since the previous event, so adding it each event keeps the
        // sum equal to the real angle; the 30-degree start threshold therefore triggers at 30
        // degrees of actual rotation.
        rotationDeltaSum += deltaSinceLast;
        if (isRotateInProgress()) {
            inProgress = true;
        }
        // Once started, rotation keeps applying until the gesture ends, even if the sum later
        // falls back below the threshold.
        if (!inProgress) { // check we want to start already.
            return false;
        }

        double bearing = mapGesturesAdapter.getRawBearing();
        double newBearing = bearing + deltaSinceLast;
        PointF focalPoint = detector.getFocalPoint();
        // Running camera animations are cancelled first so they do not overwrite the bearing set
        // by the finger.
        mapGesturesAdapter.cancelTransitions();
        mapGesturesAdapter.setBearing(newBearing, focalPoint.x, focalPoint.y);
        return true;
    }

    @Override
    public void onRotateEnd(RotateGestureDetector detector, float velocityX, float velocityY, float velocityRadian) {
        Timber.d("onRotateEnd()");
        inProgress = false;
        rotationDeltaSum = 0;
        super.onRotateEnd(detector, velocityX, velocityY, velocityRadian);

    }

    private boolean isRotateInProgress() {
        return Math.abs(rotationDeltaSum) >= MIN_DEGREES_TO_START;
    }
    public boolean isInProgress() {
        return inProgress;
    }

    double getRotationDeltaSum() {
        return rotationDeltaSum;
    }

    void setRotationDeltaSum(double rotationDeltaSum) {
        this.rotationDeltaSum = rotationDeltaSum;
    }

    void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
    }
}
