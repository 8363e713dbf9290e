/*
 * Moves a marker across the map as map drag events arrive. A drag begins only through startDragAt,
 * which takes the first marker id at the screen point and looks it up in the marker settings;
 * onMapDragStarted does nothing. Each onMapDragging call notifies listeners and shifts the marker
 * by the pixel delta, and onMapDragEnded notifies listeners and clears the shared dragInProgress
 * and draggedMarker state.
 */
package com.obsatro.online.sdk.map;

import android.graphics.PointF;

import com.google.common.base.Optional;
import com.obsatro.core.maps.OnMapDragListener;
import com.obsatro.online.sdk.common.callbacks.CallbackContainer;
import com.obsatro.online.sdk.common.callbacks.ListCallbackContainer;
import com.obsatro.online.sdk.common.func.FuncUtils;
import com.obsatro.online.sdk.common.location.LatLng;

import java.util.List;

class MarkerDragHandler implements OnMapDragListener {

    private final MapViewController mapViewController;
    /**
     * Set together with draggedMarker by markDragStarted and cleared together by clearDrag.
     * isDragInProgress reads draggedMarker whenever this flag is true, so it must never be true
     * while that field is null.
     */
    private boolean dragInProgress;
    private Marker draggedMarker;
    private CallbackContainer<TomtomMapCallback.OnMarkerDragListener> dragListeners;
    private final MarkerSettings markerSettings;

    MarkerDragHandler(MapViewController mapViewController, MarkerSettings markerSettings) {
        this.mapViewController = mapViewController;
        this.dragListeners = new ListCallbackContainer<>();
        this.markerSettings = markerSettings;
    }

    @Override
    public void onMapDragStarted() {
    }

    void startDragAt(Float x, Float y) {
        timber.log.Timber.v("perform(x = " + x + ", y = " + y + ")");

        FuncUtils.apply(findMarkerAt(x, y), marker -> beginDrag(marker));
    }

    @Override
    public void onMapDragging(PointF focusDelta) {
        timber.log.Timber.v("onMapDragging(focusDelta = " + focusDelta + ")");

        if (isDragInProgress()) {
            timber.log.Timber.d("onMapDragging");
            // Listeners are told before the move, so during onDragging they see the marker at its
            // previous position.
            getDragListeners().doOnEachCallback(listener -> notifyDragging(listener));
            dragMarkerBy(focusDelta);
        }
    }

    @Override
    public void onMapDragEnded() {
        timber.log.Timber.v("onMapDragEnded()");

        if (isDragInProgress()) {
            timber.log.Timber.d("onMapDragEnded");
            getDragListeners().doOnEachCallback(listener -> notifyStopDragging(listener));
            clearDrag();
        }
    }

    private void beginDrag(final Marker marker) {
        timber.log.Timber.d("onMapDragStarted");
        markDragStarted(marker);

        // A marker that is not draggable is still recorded, but isDragInProgress is false for it,
        // so no listener hears of it and later drag events skip it.
        if (isDragInProgress()) {
            getDragListeners().doOnEachCallback(listener -> notifyStartDragging(marker, listener));
        }
    }

    private static void notifyStartDragging(final Marker marker, final TomtomMapCallback.OnMarkerDragListener listener) {
        listener.onStartDragging(marker);
    }

    public CallbackContainer<TomtomMapCallback.OnMarkerDragListener> getDragListeners() {
        return dragListeners;
    }

    private void notifyDragging(final TomtomMapCallback.OnMarkerDragListener listener) {
        listener.onDragging(draggedMarker);
    }

    private void notifyStopDragging(final TomtomMapCallback.OnMarkerDragListener listener) {
        listener.onStopDragging(draggedMarker);
    }

    private void markDragStarted(Marker marker) {
        draggedMarker = marker;
        dragInProgress = true;
    }

    private void clearDrag() {
        draggedMarker = null;
        dragInProgress = false;
    }

    private void dragMarkerBy(PointF focusDelta) {
        timber.log.Timber.v("dragTo(focusDelta = " + focusDelta + ")");

        if (!dragInProgress) {
            timber.log.Timber.d("There is no dragging in progress");
            return;
        }

        PointF focusPoint = mapViewController.pixelForLatLng(draggedMarker.getPosition());
        // Example: a marker drawn at pixel (100, 200) with a delta of (5, -10) lands at pixel
        // (105, 190), which is then turned back into a position.
        PointF draggedPoint = new PointF(focusPoint.x + focusDelta.x, focusPoint.y + focusDelta.y);
        LatLng newPosition = mapViewController.latLngForPixel(draggedPoint);

        // The native marker moves first, then the Java marker is updated; the cast needs every
        // marker found in the settings to be a MarkerImpl.
        mapViewController.moveMarker(draggedMarker.getId(), newPosition.getLatitude(), newPosition.getLongitude());
        ((MarkerImpl) draggedMarker).updatePosition(newPosition);
    }

    boolean isDragInProgress() {
        return dragInProgress && draggedMarker.isDraggable();
    }

    private Optional<Marker> findMarkerAt(Float x, Float y) {
        List<Long> markersByScreenPoint = mapViewController.getMarkersByScreenPoint(x, y);

        if (!markersByScreenPoint.isEmpty()) {
            // When several markers lie under the point, only the first id is used; an empty list
            // gives an absent result and no drag starts.
            return markerSettings.findMarkerByID(markersByScreenPoint.get(0));
        }

        return Optional.absent();
    }
}
