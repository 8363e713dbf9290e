package com.obsatro.online.sdk.map.traffic;

import com.google.common.base.Optional;

/**
 * The point of a traffic incident, with its description and delay.
 */
public class TrafficIncidentPoi extends BaseTrafficIncident {

    private static final long serialVersionUID = -8178395227066212474L;

    private Optional<String> description = Optional.absent();
    /**
     * Absent until set. When present it counts seconds, so 90 means a delay of one and a half
     * minutes.
     */
    private Optional<Integer> delay = Optional.absent();

    public Optional<String> getDescription() {
        return description;
    }

    /**
     * The delay in seconds.
     */
    public Optional<Integer> getDelay() {
        return delay;
    }

    @Override
    public void accept(final TrafficIncidentVisitor visitor) {
        visitor.visit(this);
    }
}
