package com.obsatro.online.sdk.map;

import androidx.annotation.NonNull;

import com.obsatro.online.sdk.map.traffic.TrafficIncidentCluster;
import com.obsatro.online.sdk.map.traffic.TrafficIncidentFlow;
import com.obsatro.online.sdk.map.traffic.TrafficIncidentPoi;

import java.util.List;

/**
 * Told when the user taps traffic incidents on the map; each method returns whether the tap was
 * consumed.
 */
public interface OnTrafficIncidentsClickListener {

    /**
     * Flow and point taps may report several items at once; a cluster tap reports one cluster.
     */
    boolean onTrafficIncidentsFlowClick(@NonNull MapPoint mapPoint,
                                        @NonNull List<TrafficIncidentFlow> trafficIncidentFlow);

    boolean onTrafficIncidentsPoiClick(@NonNull MapPoint mapPoint,
                                       @NonNull List<TrafficIncidentPoi> trafficIncidentPoi);

    boolean onTrafficIncidentsClusterClick(@NonNull MapPoint mapPoint, @NonNull TrafficIncidentCluster cluster);
}
