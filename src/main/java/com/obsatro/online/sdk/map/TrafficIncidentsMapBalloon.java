/*
 * Balloon model for traffic incidents. Built through ofFlows or ofPois, exactly one of its two
 * lists is set: the given list is copied and the other stays null. This is why onBindView checks
 * hasPois before choosing which list to read.
 */
package com.obsatro.online.sdk.map;

import com.obsatro.online.sdk.map.traffic.TrafficIncidentFlow;
import com.obsatro.online.sdk.map.traffic.TrafficIncidentPoi;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Contains information for traffic incidents.
 * Should be passed to {@link TrafficSettings#showTrafficIncidentBalloon}
 * Contains traffic incident data from the location where tap occurs.
 * </p>
 */
public class TrafficIncidentsMapBalloon extends BaseMarkerBalloon {

    private static final long serialVersionUID = 5345690093636216031L;

    private List<TrafficIncidentPoi> pois;
    private List<TrafficIncidentFlow> flows;

    public static TrafficIncidentsMapBalloon ofFlows(List<TrafficIncidentFlow> flows) {
        TrafficIncidentsMapBalloon result = new TrafficIncidentsMapBalloon();
        // The copy keeps later changes to the caller's list out of the balloon. A null argument
        // makes the ArrayList constructor throw NullPointerException.
        result.flows = new ArrayList<>(flows);
        return result;
    }

    public static TrafficIncidentsMapBalloon ofPois(List<TrafficIncidentPoi> pois) {
        TrafficIncidentsMapBalloon result = new TrafficIncidentsMapBalloon();
        result.pois = new ArrayList<>(pois);
        return result;
    }

    /* package */ boolean hasPois() {
        // Checks for null first, because a balloon made by ofFlows has a null pois list and
        // returns false here.
        return null != pois && ! pois.isEmpty();
    }

    public List<TrafficIncidentFlow> getFlows() {
        // Returns the internal list, and null for a balloon made by ofPois.
        return flows;
    }

    public List<TrafficIncidentPoi> getPois() {
        return pois;
    }
}
