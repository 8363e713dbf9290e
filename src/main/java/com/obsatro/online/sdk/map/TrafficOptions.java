package com.obsatro.online.sdk.map;

/**
 * Immutable pair of flags choosing whether traffic flow and traffic incidents are shown.
 */
class TrafficOptions {
    private final boolean flowEnabled;
    private final boolean incidentsEnabled;

    TrafficOptions(boolean flowEnabled, boolean incidentsEnabled) {
        this.flowEnabled = flowEnabled;
        this.incidentsEnabled = incidentsEnabled;
    }

    /**
     * @return true if traffic flow should be visible
     */
    public boolean isFlowEnabled() {
        return flowEnabled;
    }

    /**
     * @return true if traffic incidents should be visible
     */
    public boolean isIncidentsEnabled() {
        return incidentsEnabled;
    }

}
