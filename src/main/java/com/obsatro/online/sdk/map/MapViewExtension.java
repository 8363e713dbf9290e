/*
 * Declares accessors for the map's layer, tile and traffic settings, and switches between 2D, 2.5D
 * and 3D modes.
 */
package com.obsatro.online.sdk.map;

interface MapViewExtension {
    MapLayers layers();

    MapTiles tiles();

    TrafficSettingsHolder trafficFlowAndIncidents();

    TrafficFlowSettingsHolder trafficFlow();

    TrafficIncidentsSettingsHolder trafficIncidents();

    boolean is2D();

    void set2DMode();

    void set3DMode();

    void set25DMode();

    void trafficOff();
}
