package com.obsatro.online.sdk.map.traffic;

/**
 * Handles each kind of traffic incident.
 */
public interface TrafficIncidentVisitor {

    /**
     * A new kind of incident needs an overload here and in every visitor.
     */
    void visit(TrafficIncidentCluster cluster);

    void visit(TrafficIncidentFlow incident);

    void visit(TrafficIncidentPoi incident);
}
