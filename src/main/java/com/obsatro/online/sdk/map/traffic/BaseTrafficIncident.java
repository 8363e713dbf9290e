/*
 * Base for traffic incidents that carry optional id, road type, left-hand-traffic flag, magnitude
 * and road-coverage fields. Each field starts absent, and subclasses fill them through the
 * protected setters, while callers read them through Optional getters.
 */
package com.obsatro.online.sdk.map.traffic;

import com.google.common.base.Optional;

public abstract class BaseTrafficIncident extends TrafficIncident {

    private Optional<Long> id = Optional.absent();
    private Optional<String> roadType = Optional.absent();
    private Optional<Boolean> isLeftHandTraffic = Optional.absent();
    private Optional<Integer> magnitude = Optional.absent();
    private Optional<String> trafficRoadCoverage = Optional.absent();

    public Optional<Long> getId() {
        return id;
    }

    public Optional<String> getRoadType() {
        return roadType;
    }

    public Optional<Boolean> getIsLeftHandTraffic() {
        return isLeftHandTraffic;
    }

    public Optional<Integer> getMagnitude() {
        return magnitude;
    }

    public Optional<String> getTrafficRoadCoverage(){
       return trafficRoadCoverage;
    }

    /**
     * The long is boxed before fromNullable sees it, so the id is present after this call. The
     * boolean and int setters below behave the same way.
     */
    protected void setId(final long id) {
        this.id = Optional.fromNullable(id);
    }

    /**
     * A null road type gives Optional.absent() rather than a present value, and
     * setTrafficRoadCoverage handles null the same way.
     */
    protected void setRoadType(final String roadType) {
        this.roadType = Optional.fromNullable(roadType);
    }

    protected void setIsLeftHandTraffic(final boolean isLeftHandTraffic) {
        this.isLeftHandTraffic = Optional.fromNullable(isLeftHandTraffic);
    }

    protected void setMagnitude(final int magnitude) {
        this.magnitude = Optional.fromNullable(magnitude);
    }

    protected void setTrafficRoadCoverage(final String trafficRoadCoverage) {
        this.trafficRoadCoverage = Optional.fromNullable(trafficRoadCoverage);
    }
}
