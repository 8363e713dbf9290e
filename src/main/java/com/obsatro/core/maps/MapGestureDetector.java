/*
 * Defines the gesture layer between raw touch input and map listeners. onTouchEvent takes each
 * MotionEvent, and the notify methods fan a recognized gesture out to the registered listeners.
 * Click, long-click, viewport and panning listeners sit in callback containers, while tap and drag
 * listeners are only added and removed. Because it is also a map-changed listener, it can follow
 * the map's camera changes to report viewport changes. Its gesture settings are read and replaced
 * as a whole object.
 */
package com.obsatro.core.maps;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.obsatro.core.maps.gestures.GesturesDetectionSettings;
import com.obsatro.online.sdk.common.callbacks.CallbackContainer;
import com.obsatro.online.sdk.map.TomtomMapCallback;

/**
 * Turns touch events on the map into map gestures and tells the registered listeners about
 * clicks, taps, drags, panning and viewport changes. It follows the map's changes to report the
 * viewport.
 */
public interface MapGestureDetector extends TomtomMapCallback.OnMapChangedListener {

    boolean onTouchEvent(MotionEvent event);

    void addOnMapTapListener(OnMapTapListener clickListener);

    void removeOnMapTapListener(OnMapTapListener clickListener);

    void addOnMapDragListener(OnMapDragListener dragListener);

    void removeOnMapDragListener(OnMapDragListener dragListener);

    void addOnMapClickListener(TomtomMapCallback.OnMapClickListener listener);

    void removeOnMapClickListener(TomtomMapCallback.OnMapClickListener listener);

    /**
     * The getters return CallbackContainers, which run a block on each listener through
     * doOnEachCallback; tap and drag listeners have no such getter.
     */
    CallbackContainer<TomtomMapCallback.OnMapClickListener> getOnMapClickListeners();

    void addOnMapLongClickListener(TomtomMapCallback.OnMapLongClickListener listener);

    void removeOnMapLongClickListener(TomtomMapCallback.OnMapLongClickListener listener);

    CallbackContainer<TomtomMapCallback.OnMapLongClickListener> getOnMapLongClickListeners();

    void addOnMapViewPortChangedListener(TomtomMapCallback.OnMapViewPortChanged listener);

    void removeOnMapViewPortChangedListener(TomtomMapCallback.OnMapViewPortChanged listener);

    CallbackContainer<TomtomMapCallback.OnMapViewPortChanged> getOnMapViewPortChangedListeners();

    void addOnMapPanningListener(TomtomMapCallback.OnMapPanningListener listener);

    void removeOnMapPanningListener(TomtomMapCallback.OnMapPanningListener listener);

    CallbackContainer<TomtomMapCallback.OnMapPanningListener> getOnMapPanningListeners();

    /**
     * Click and long-click notifications pair the geographic point with the screen point, and tap
     * notifications take the same values, although OnMapTapListener itself receives only x and y.
     */
    void notifyMapClicked(double latitude, double longitude, Float x, Float y);

    void notifyMapTapped(double latitude, double longitude, Float x, Float y);

    void notifyMapLongClicked(double latitude, double longitude, Float x, Float y);

    void notifyMapLongTapped(double latitude, double longitude, Float x, Float y);

    void notifyMapDragStarted();

    /**
     * focusDelta is the movement since the previous dragging call, not since the drag started.
     */
    void notifyMapDragging(PointF focusDelta);

    void notifyMapDragEnded();

    void notifyMapViewPortChanged();

    GesturesDetectionSettings getGesturesDetectionSettings();

    void updateGesturesDetectionSettings(GesturesDetectionSettings gesturesDetectionSettings);

    /**
     * Drops notifications that are waiting to be sent.
     */
    void cancelScheduledEvents();
}
