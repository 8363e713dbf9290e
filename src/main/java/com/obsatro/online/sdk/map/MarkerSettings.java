/*
 * Declares the marker operations of a map. Through its super-interfaces an implementation is also
 * a map tap listener, a map change listener and a Persistable, so it receives taps, map changes
 * and restored state as well as the calls below.
 */
package com.obsatro.online.sdk.map;

import com.google.common.base.Optional;
import com.obsatro.core.maps.OnMapDragListener;
import com.obsatro.core.maps.OnMapTapListener;
import com.obsatro.online.sdk.common.location.LatLng;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

/**
 * The markers of a map: adding, finding and removing them, their selection, balloons, dragging
 * and clustering.
 */
public interface MarkerSettings extends OnMapTapListener, TomtomMapCallback.OnMapChangedListener, Persistable {

    Marker addMarker(MarkerBuilder markerBuilder);

    void moveMarker(Marker marker, LatLng newPosition);

    void updateMarkerIcon(Marker marker, Icon icon);

    /**
     * The icon given to markers added without one.
     */
    void setDefaultIconWhenNotDefinedByUser(Icon defaultIcon);

    List<Marker> getMarkers();

    Collection<Marker> getSelectedMarker();

    /**
     * The three lookups return an Optional rather than null, so callers check isPresent before
     * using the marker.
     */
    Optional<Marker> findMarkerByID(long id);

    Optional<Marker> findMarkerByPosition(LatLng location);

    Optional<Marker> findMarkerByTag(Serializable tag);

    void removeMarkers();

    void removeMarker(Marker marker);

    void removeMarkerByID(long id);

    void removeMarkerByTag(Serializable tag);

    boolean areMarkersActive();

    void zoomToMarkers(List<Marker> markers);

    void zoomToAllMarkers();

    void setMarkersClustering(boolean enabled);

    /**
     * The one-argument overload takes only the switch; this one also takes a radius and a maximum
     * zoom, and the signature doesn't fix their units.
     */
    void setMarkersClustering(boolean enabled, int radius, int maxZoom);

    void setDefaultBehaviorWhenSelected(OnMarkerSelectedListener defaultBehaviorWhenSelected);

    void setMarkerBalloonViewAdapter(BalloonViewAdapter<? extends MarkerBalloon, Marker> adapter);

    BalloonViewAdapter getMarkerBalloonViewAdapter();

    /**
     * The listener that drags draggable markers along with the user's finger.
     */
    OnMapDragListener getDefaultOnMapDragListener();

    /**
     * Click listeners and drag listeners each have an add method, a remove-one method and a
     * remove-all method.
     */
    void addOnMarkerClickListener(TomtomMapCallback.OnMarkerClickListener listener);

    void removeOnMarkerClickListener(TomtomMapCallback.OnMarkerClickListener listener);

    void removeOnMarkerClickListeners();

    void addOnMarkerDragListener(TomtomMapCallback.OnMarkerDragListener listener);

    void removeOnMarkerDragListener(TomtomMapCallback.OnMarkerDragListener listener);

    void removeOnMarkerDragListeners();
}
