/*
 * Serializable record of a traffic selection: the tapped position, the balloon shown there and the
 * name of that balloon's class. Each tap constructor fills the position and exactly one of the two
 * balloon fields, leaving the other null. The fields are package-private, so code in this package
 * can read modelClassName, which has no accessor.
 */
package com.obsatro.online.sdk.map;

import com.obsatro.online.sdk.common.location.LatLng;

import java.io.Serializable;

public class TrafficSelectedState implements Serializable {

    private static final long serialVersionUID = -8900499307473761355L;

    LatLng selectedTrafficPoint;
    TrafficFlowMapBalloon flowMapBalloon;
    TrafficIncidentsMapBalloon incidentsMapBalloon;
    String modelClassName;

    public TrafficFlowMapBalloon getFlowMapBalloon() {
        return flowMapBalloon;
    }

    public void setFlowMapBalloon(final TrafficFlowMapBalloon flowMapBalloon) {
        this.flowMapBalloon = flowMapBalloon;
    }

    public TrafficIncidentsMapBalloon getIncidentsMapBalloon() {
        return incidentsMapBalloon;
    }

    public void setIncidentsMapBalloon(final TrafficIncidentsMapBalloon incidentsMapBalloon) {
        this.incidentsMapBalloon = incidentsMapBalloon;
    }

    public LatLng getSelectedTrafficPoint() {
        return selectedTrafficPoint;
    }

    public void setSelectedTrafficPoint(final LatLng selectedTrafficPoint) {
        this.selectedTrafficPoint = selectedTrafficPoint;
    }

    /**
     * Leaves every field null until it is set.
     */
    public TrafficSelectedState() {
    }

    public TrafficSelectedState(MapPoint tapPoint, TrafficFlowMapBalloon selectedTrafficModel) {
        // tapPoint must be non-null, and only its position is kept, not the MapPoint itself.
        this.selectedTrafficPoint = tapPoint.getPosition();
        this.flowMapBalloon = selectedTrafficModel;
        // Taken from the runtime class, so a balloon subclass records its own name. The setters do
        // not update this field.
        this.modelClassName = selectedTrafficModel.getClass().getName();
    }

    public TrafficSelectedState(MapPoint tapPoint, TrafficIncidentsMapBalloon selectedTrafficModel) {
        this.selectedTrafficPoint = tapPoint.getPosition();
        this.incidentsMapBalloon = selectedTrafficModel;
        this.modelClassName = selectedTrafficModel.getClass().getName();
    }

}
