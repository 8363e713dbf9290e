/*
 * A single save-state callback, registered through MapEvents.
 */
package com.obsatro.online.sdk.map;

interface MapEventListener {

    void onSaveState();
}
