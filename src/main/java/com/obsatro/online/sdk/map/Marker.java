package com.obsatro.online.sdk.map;

import com.google.common.base.Optional;
import com.obsatro.online.sdk.common.location.LatLng;

import java.io.Serializable;

/**
 * A marker on the map.
 */
public interface Marker {

    long getId();

    LatLng getPosition();

    Serializable getTag();

    MarkerAnchor getAnchor();

    int getIconWidth();

    int getIconHeight();

    boolean isDecal();

    boolean isDraggable();

    /**
     * Absent when the marker has no balloon content; canShowBalloon then returns false.
     */
    Optional<MarkerBalloon> getMarkerBalloon();

    /**
     * Whether a balloon can be shown for the marker, i.e. it has balloon content.
     */
    boolean canShowBalloon();

    boolean isSelected();

    /**
     * In MarkerImpl this notifies the listener given to setSelectedListener.
     */
    void select();

    void deselect();

    void setSelectedListener(OnMarkerSelectedListener listener);
}
