package com.obsatro.online.sdk.map.traffic;

import com.google.common.base.Optional;

/**
 * Several traffic incidents drawn as one at the current zoom level.
 */
public class TrafficIncidentCluster extends BaseTrafficIncident {

    private static final long serialVersionUID = -6062364766473536733L;

    /**
     * Starts absent, not null, so callers test isPresent().
     */
    private Optional<String> description = Optional.absent();

    public Optional<String> getDescription() {
        return description;
    }

    @Override
    public void accept(final TrafficIncidentVisitor visitor) {
        // Here this is a TrafficIncidentCluster, so that overload is chosen.
        visitor.visit(this);
    }
}
