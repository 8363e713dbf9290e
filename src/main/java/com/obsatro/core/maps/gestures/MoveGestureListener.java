/*
 * Turns move gestures from the gestures library into drag and panning notifications on a
 * MultitouchMapGestureDetector. A move begin reports drag start and panning start. Each move
 * reports the negated offset and ongoing panning. A move end reports drag end and ongoing panning,
 * then posts the panning end 200 ms later. The stored status becomes ENDING only after a move end
 * and returns to NONE when the delayed report runs, so viewport changes in that window restart the
 * wait.
 */
package com.obsatro.core.maps.gestures;

import android.graphics.PointF;
import android.os.Handler;

import com.mapbox.android.gestures.MoveGestureDetector;

import timber.log.Timber;

class MoveGestureListener implements MoveGestureDetector.OnMoveGestureListener {

    private static final int MAP_PANNING_DELAY = 200;
    private final MultitouchMapGestureDetector mapGesturesDetector;
    /**
     * Created without a looper argument, so it posts to the looper of the thread that builds the
     * listener.
     */
    private Handler handler = new Handler();

    private MapPanningStatus mapPanningStatus = MapPanningStatus.NONE;

    MoveGestureListener(MultitouchMapGestureDetector mapGesturesDetector) {
        this.mapGesturesDetector = mapGesturesDetector;
    }

    @Override
    public boolean onMoveBegin(MoveGestureDetector detector) {
        // Drops any pending end report from the previous gesture so that it cannot fire during
        // this one.
        handler.removeCallbacksAndMessages(null);
        mapPanningStatus = MapPanningStatus.NONE;
        mapGesturesDetector.notifyMapDragStarted();
        onMapPanning(MapPanningStatus.STARTED);
        return true;
    }

    @Override
    public boolean onMove(MoveGestureDetector detector, float dx, float dy) {
        Timber.d("onMove() " + dx + " " + dy);
        // Example: dx 10 and dy -4 become an offset of -10, 4.
        PointF panningOffset = new PointF(-dx, -dy);
        mapGesturesDetector.notifyMapDragging(panningOffset);
        onMapPanning(MapPanningStatus.ONGOING);
        return true;
    }

    @Override
    public void onMoveEnd(MoveGestureDetector detector, float velocityX, float velocityY) {
        mapGesturesDetector.notifyMapDragEnded();
        mapPanningStatus = MapPanningStatus.ENDING;
        onMapPanning(MapPanningStatus.ENDING);
    }

    void onMapViewPortChanged() {
        onMapPanning(mapPanningStatus);
    }

    private void onMapPanning(MapPanningStatus mapPanningStatus) {
        switch (mapPanningStatus) {
            case STARTED:
                mapGesturesDetector.notifyMapPanningStarted();
                break;
            case ONGOING:
                mapGesturesDetector.notifyMapPanningOngoing();
                break;
            case ENDING:
                // Still reports panning as ongoing, then reports its end after a delay
                mapGesturesDetector.notifyMapPanningOngoing();
                postNotifyMapPanningEnded();
                break;
            default:
                break;
        }
    }

    private void postNotifyMapPanningEnded() {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> {
            mapGesturesDetector.notifyMapPanningEnded();
            mapPanningStatus = MapPanningStatus.NONE;
        }, MAP_PANNING_DELAY);
    }
}
