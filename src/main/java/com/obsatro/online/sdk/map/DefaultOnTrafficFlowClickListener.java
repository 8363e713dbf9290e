package com.obsatro.online.sdk.map;

import androidx.annotation.NonNull;

import com.obsatro.online.sdk.map.traffic.TrafficFlow;

import java.util.List;

import timber.log.Timber;

/**
 * Class which is responsible for basic handling of click at {@link TrafficSettings} item.
 * Do make sure that Traffic item user clicks will show {@link TrafficFlowMapBalloon} when user clicks on
 * it.
 */
public class DefaultOnTrafficFlowClickListener implements OnTrafficFlowClickListener {

    private final TomtomMap tomtomMap;

    /**
     * Constructor for {@link DefaultOnTrafficFlowClickListener}
     *
     * @param tomtomMap instance of {@link TomtomMap} for which traffic settings
     *                  are handled
     */
    public DefaultOnTrafficFlowClickListener(TomtomMap tomtomMap) {
        this.tomtomMap = tomtomMap;
    }

    @Override
    public boolean onTrafficFlowClick(@NonNull MapPoint mapPoint, @NonNull List<TrafficFlow> trafficFlow) {
        boolean consumed = true;

        // An empty list closes any open balloon and leaves the click unconsumed, so other
        // listeners can still handle it.
        if (trafficFlow.isEmpty()) {
            Timber.d("onTrafficFlowClick empty flow");
            tomtomMap.getTrafficSettings().dismissTrafficBalloon();
            consumed = false;
        } else {
            // Selected markers are cleared first so that their balloons do not compete with the
            // traffic balloon.
            for (Marker marker : tomtomMap.getMarkerSettings().getSelectedMarker()) {
                marker.deselect();
            }
            tomtomMap.getTrafficSettings().showTrafficFlowBalloon(mapPoint, new TrafficFlowMapBalloon(trafficFlow));
        }

        return consumed;
    }
}
