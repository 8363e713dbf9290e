package com.obsatro.online.sdk.map;

import androidx.annotation.NonNull;

import com.obsatro.online.sdk.map.traffic.TrafficFlow;

import java.util.List;

/**
 * Told when the user taps traffic flow on the map.
 */
public interface OnTrafficFlowClickListener {

    /**
     * @return whether the tap was consumed
     */
    boolean onTrafficFlowClick(@NonNull MapPoint mapPoint, @NonNull List<TrafficFlow> trafficFlow);
}
