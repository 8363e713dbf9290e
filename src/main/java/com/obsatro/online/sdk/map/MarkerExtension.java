/*
 * Declares marker management: adding a marker built by a MarkerBuilder, removing by id, tag or
 * instance, looking up by id, position or tag, and listing.
 */
package com.obsatro.online.sdk.map;

import com.google.common.base.Optional;
import com.obsatro.online.sdk.common.location.LatLng;

import java.io.Serializable;
import java.util.List;

interface MarkerExtension {
    Marker addMarker(MarkerBuilder markerBuilder);

    void removeMarkerByID(long id);

    void removeMarkerByTag(Serializable tag);

    void removeMarker(Marker marker);

    void removeMarkers();

    /**
     * Lookups return Guava Optional, so callers must handle the case where no marker is found.
     */
    Optional<Marker> findMarkerByID(long id);

    Optional<Marker> findMarkerByPosition(LatLng position);

    Optional<Marker> findMarkerByTag(Serializable tag);

    List<Marker> getMarkers();

    void zoomToAllMarkers();
}
