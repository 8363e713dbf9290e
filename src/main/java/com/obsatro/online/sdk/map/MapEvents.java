/*
 * Adds and removes MapEventListener instances for map events.
 */
package com.obsatro.online.sdk.map;

interface MapEvents {

    void registerListener(MapEventListener mapEventListener);

    void unregisterListener(MapEventListener mapEventListener);
}
