package com.obsatro.core.maps;

import android.graphics.PointF;

/**
 * Internal listener for dragging on the map.
 */
public interface OnMapDragListener {

    /**
     * Opens a drag; the onMapDragging calls that follow belong to it until onMapDragEnded.
     */
    void onMapDragStarted();

    /**
     * @param focusDelta how far the drag moved since the last call, in pixels
     */
    void onMapDragging(PointF focusDelta);

    void onMapDragEnded();
}
