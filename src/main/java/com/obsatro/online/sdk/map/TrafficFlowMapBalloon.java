/*
 * Balloon model holding the TrafficFlow items found at a tapped point. The caller's list is
 * copied, so later changes to that list do not reach the balloon.
 */
package com.obsatro.online.sdk.map;

import com.obsatro.online.sdk.map.traffic.TrafficFlow;

import java.util.ArrayList;
import java.util.List;

public class TrafficFlowMapBalloon extends BaseMarkerBalloon {

    private static final long serialVersionUID = -5708486972297272042L;
    private final List<TrafficFlow> list;

    public TrafficFlowMapBalloon(List<TrafficFlow> objList) {
        list = new ArrayList<>(objList);
    }

    public List<TrafficFlow> getList() {
        // Returns the internal copy itself, so edits made through it do change the balloon.
        return list;
    }
}
