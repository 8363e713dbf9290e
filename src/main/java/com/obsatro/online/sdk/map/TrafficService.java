package com.obsatro.online.sdk.map;

import com.obsatro.online.sdk.map.model.TrafficFlowTilesType;
import com.obsatro.online.sdk.map.model.TrafficIncidentsTilesType;

/**
 * Is responsible for adding/removing traffic-layer/traffic-flow layer.
 * It is also responsible for changing style traffic-layer.
 */
/* package */ interface TrafficService {

    void setTrafficIncidentsEnabled(TrafficIncidentsTilesType tilesType);

    /**
     * The style is a name such as one accepted by the TrafficFlowType factories.
     */
    void setTrafficFlowEnabled(TrafficFlowTilesType tilesType, String trafficFlowStyle);

    void setTrafficFlowDisabled();

    void setTrafficIncidentsDisabled();

    String getTrafficRasterFlowStyle();

    String getTrafficVectorFlowStyle();

    boolean isTrafficFlowEnabled(TrafficFlowTilesType tilesType);

    /**
     * Takes a flow tile type even though it reports incidents state.
     */
    boolean isTrafficIncidentsEnabled(TrafficFlowTilesType tilesType);

    /**
     * Returns the current traffic info.
     */
    TrafficOptions getTrafficInfo();
}
