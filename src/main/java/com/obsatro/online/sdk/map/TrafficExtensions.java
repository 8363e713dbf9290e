/*
 * Declares how traffic flow and traffic incidents are switched on as vector or raster tiles,
 * switched off, and queried.
 */
package com.obsatro.online.sdk.map;

/**
 * Switches the traffic layers of the map on and off.
 */
public interface TrafficExtensions {

    /**
     * The flow overload without an argument leaves the style to the implementation; the other
     * overload takes a style of the matching tile kind.
     */
    void turnOnVectorTrafficFlowTiles();

    void turnOnVectorTrafficFlowTiles(TrafficFlowType.VectorTrafficFlowType trafficFlowTilesStyle);

    void turnOnRasterTrafficFlowTiles();

    void turnOnRasterTrafficFlowTiles(TrafficFlowType.RasterTrafficFlowType trafficFlowTilesStyle);

    void turnOffTrafficFlowTiles();

    void turnOnVectorTrafficIncidents();

    void turnOnRasterTrafficIncidents();

    void turnOffTrafficIncidents();

    void turnOffTraffic();

    boolean isTrafficFlowEnabled();

    boolean isTrafficVectorFlowEnabled();

    boolean isTrafficRasterFlowEnabled();

    boolean isTrafficIncidentsEnabled();

    TrafficFlowType.VectorTrafficFlowType getTrafficVectorFlowStyle();

    TrafficFlowType.RasterTrafficFlowType getTrafficRasterFlowStyle();
}
