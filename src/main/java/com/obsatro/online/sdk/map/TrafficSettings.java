/*
 * Public traffic API of the map. Through the interfaces it extends, it takes map taps, persistence
 * and map-change callbacks. It lets callers replace the flow and incident balloon adapters and
 * click listeners, show either balloon for a tap point, or dismiss it.
 */
package com.obsatro.online.sdk.map;

import com.obsatro.core.maps.OnMapTapListener;

public interface TrafficSettings extends
        OnMapTapListener,
        Persistable,
        TomtomMapCallback.OnMapChangedListener,
        TrafficExtensions {

    void setTrafficFlowBalloonViewAdapter(MapBalloonViewAdapter<TrafficFlowMapBalloon> adapter);

    void setTrafficIncidentsBalloonViewAdapter(MapBalloonViewAdapter<TrafficIncidentsMapBalloon> adapter);

    void setOnTrafficFlowClickListener(OnTrafficFlowClickListener listener);

    void setOnTrafficIncidentsClickListener(OnTrafficIncidentsClickListener listener);

    /**
     * Allows setting margin from where map will select data in pixels
     * @param propagation amount of pixels in every direction
     */
    void setMarginAroundTouchedPointPx(int propagation);

    void dismissTrafficBalloon();

    void showTrafficFlowBalloon(MapPoint tapPoint, TrafficFlowMapBalloon flowPopupBallon);

    void showTrafficIncidentBalloon(MapPoint tapPoint, TrafficIncidentsMapBalloon incidentPopupBallon);
}
