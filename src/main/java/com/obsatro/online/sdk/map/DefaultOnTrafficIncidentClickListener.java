package com.obsatro.online.sdk.map;

import androidx.annotation.NonNull;

import com.obsatro.online.sdk.map.traffic.TrafficIncidentCluster;
import com.obsatro.online.sdk.map.traffic.TrafficIncidentFlow;
import com.obsatro.online.sdk.map.traffic.TrafficIncidentPoi;

import java.util.List;

import timber.log.Timber;

/**
 * Class which is responsible for basic handling of click at {@link TrafficSettings} item.
 * Basically the listener should do two things:
 * 1. Disable all currently active markers.
 * 2. Show {@link TrafficIncidentsMapBalloon} which user clicks on.
 * Zoom to cluster is also supported.
 * Note that extended classes can provide different behaviour based on clicks due to overrideen methods.
 */
public class DefaultOnTrafficIncidentClickListener implements OnTrafficIncidentsClickListener {

    private final TomtomMap tomtomMap;

    /**
     * Constructor for {@link DefaultOnTrafficIncidentClickListener}
     *
     * @param tomtomMap instance of {@link TomtomMap} for which traffic settings
     *                  are handled
     */
    public DefaultOnTrafficIncidentClickListener(TomtomMap tomtomMap) {
        this.tomtomMap = tomtomMap;
    }

    @Override
    public boolean onTrafficIncidentsFlowClick(@NonNull MapPoint mapPoint, @NonNull List<TrafficIncidentFlow> trafficIncidentFlow) {
        Timber.d("incidents flow " + trafficIncidentFlow.size());
        // Markers are deselected for every flow click, even when the list is empty.
        disableAllMarkers();
        // An empty list closes the balloon but still returns true.
        if (trafficIncidentFlow.isEmpty()) {
            tomtomMap.getTrafficSettings().dismissTrafficBalloon();
        } else {
            tomtomMap.getTrafficSettings().showTrafficIncidentBalloon(mapPoint, TrafficIncidentsMapBalloon.ofFlows(trafficIncidentFlow));
        }
        return true;
    }

    @Override
    public boolean onTrafficIncidentsPoiClick(@NonNull MapPoint mapPoint, @NonNull List<TrafficIncidentPoi> trafficIncidentPoi) {
        Timber.d("incidents poi " + trafficIncidentPoi.size());
        disableAllMarkers();
        // Unlike the flow case, an empty list is not checked here; a balloon is shown with
        // whatever list is given.
        tomtomMap.getTrafficSettings().showTrafficIncidentBalloon(mapPoint, TrafficIncidentsMapBalloon.ofPois(trafficIncidentPoi));
        return true;
    }

    @Override
    public boolean onTrafficIncidentsClusterClick(@NonNull MapPoint mapPoint, @NonNull TrafficIncidentCluster cluster) {
        disableAllMarkers();
        // Moves the camera to the clicked point one zoom level closer. Pitch, bearing and duration
        // stay at -1, the "not set" marker.
        tomtomMap.getUiSettings().setCameraPosition(CameraPosition.builder(mapPoint.getPosition()).zoom(countNewZoom(cluster)).build());
        tomtomMap.getTrafficSettings().dismissTrafficBalloon();
        return true;
    }

    /**
     * Adds 1 to the current zoom. Subclasses may override this, for example to use the size of the
     * cluster.
     */
    protected double countNewZoom(@NonNull TrafficIncidentCluster cluster) {
        return tomtomMap.getZoomLevel() + 1d;
    }

    protected void disableAllMarkers() {
        for (Marker marker : tomtomMap.getMarkerSettings().getSelectedMarker()) {
            marker.deselect();
        }
    }
}
