/*
 * Declares add and remove registration for five kinds of map listener from TomtomMapCallback: long
 * click, click, panning, map changed and viewport changed. Only the click and long-click getters
 * sit next to their add and remove methods.
 */
package com.obsatro.online.sdk.map;

import com.obsatro.online.sdk.common.callbacks.CallbackContainer;

interface MapCallbacksExtension {

    void addOnMapLongClickListener(TomtomMapCallback.OnMapLongClickListener listener);

    void removeOnMapLongClickListener(TomtomMapCallback.OnMapLongClickListener listener);

    /**
     * Each getter exposes the CallbackContainer holding that kind of listener, which gives access
     * to every registered instance.
     */
    CallbackContainer<TomtomMapCallback.OnMapLongClickListener> getOnMapLongClickListener();

    void addOnMapClickListener(TomtomMapCallback.OnMapClickListener listener);

    void removeOnMapClickListener(TomtomMapCallback.OnMapClickListener listener);

    CallbackContainer<TomtomMapCallback.OnMapClickListener> getOnMapClickListener();

    void addOnMapPanningListener(TomtomMapCallback.OnMapPanningListener listener);

    void removeOnMapPanningListener(TomtomMapCallback.OnMapPanningListener listener);

    void addOnMapChangedListener(TomtomMapCallback.OnMapChangedListener listener);

    void removeOnMapChangedListener(TomtomMapCallback.OnMapChangedListener listener);

    void addOnMapViewPortChangedListener(TomtomMapCallback.OnMapViewPortChanged listener);

    void removeOnMapViewPortChangedListener(TomtomMapCallback.OnMapViewPortChanged listener);

    CallbackContainer<TomtomMapCallback.OnMapPanningListener> getOnMapPanningListener();

    CallbackContainer<TomtomMapCallback.OnMapChangedListener> getOnMapChangedListener();

    CallbackContainer<TomtomMapCallback.OnMapViewPortChanged> getOnMapViewPortChangedListener();
}
