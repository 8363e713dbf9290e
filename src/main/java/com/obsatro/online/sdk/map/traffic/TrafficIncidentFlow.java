package com.obsatro.online.sdk.map.traffic;

/**
 * A stretch of road affected by a traffic incident.
 */
public class TrafficIncidentFlow extends BaseTrafficIncident {

    private static final long serialVersionUID = 2049126546409839315L;

    @Override
    public void accept(final TrafficIncidentVisitor visitor) {
        // Here this is a TrafficIncidentFlow, so visit(TrafficIncidentFlow) is chosen.
        visitor.visit(this);
    }
}
