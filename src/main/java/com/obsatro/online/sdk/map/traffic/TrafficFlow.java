/*
 * Carries the traffic details of one road segment as optional values, readable through getters
 * only.
 */
package com.obsatro.online.sdk.map.traffic;

import com.google.common.base.Optional;

import java.io.Serializable;

/**
 * Traffic flow on a road segment, as the native map reports it for a tapped point.
 */
public class TrafficFlow implements Serializable {

    /**
     * Fixes the serialization id instead of leaving it to be computed from the class.
     */
    private static final long serialVersionUID = 7613521404312567785L;

    /**
     * Every field starts absent rather than null, and Guava's Optional is itself Serializable, so
     * the object serializes even with fields left unset.
     */
    private Optional<String> roadType = Optional.absent();
    private Optional<Double> trafficLevel = Optional.absent();
    private Optional<String> trafficRoadCoverage = Optional.absent();
    private Optional<String> travelMode = Optional.absent();
    private Optional<Boolean> isTollRoad = Optional.absent();

    public Optional<String> getRoadType() {
        return roadType;
    }

    public Optional<Double> getTrafficLevel() {
        return trafficLevel;
    }

    public Optional<String> getTrafficRoadCoverage() {
        return trafficRoadCoverage;
    }

    public Optional<String> getTravelMode() {
        return travelMode;
    }

    public Optional<Boolean> getIsTollRoad() {
        return isTollRoad;
    }
}
