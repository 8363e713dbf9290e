/*
 * Keeps the map event listeners that callers register and unregister, and passes the save-state
 * event on to the listeners it holds; clearListeners drops them all at once.
 */
package com.obsatro.online.sdk.map;

import com.obsatro.online.sdk.common.callbacks.CallbackContainer;
import com.obsatro.online.sdk.common.callbacks.ListCallbackContainer;

class MapEventsDispatcher implements MapEvents {

    private CallbackContainer<MapEventListener> listeners = new ListCallbackContainer<>();

    @Override
    public void registerListener(MapEventListener lifecycleListener) {
        listeners.addCallback(lifecycleListener);
    }

    @Override
    public void unregisterListener(MapEventListener lifecycleListener) {
        listeners.removeCallback(lifecycleListener);
    }

    void clearListeners() {
        listeners.removeAllCallbacks();
    }

    void notifySaveState() {
        listeners.doOnEachCallback(MapEventListener::onSaveState);
    }

}
