/*
 * Declares the overlay operations of a map; as a map tap listener and a Persistable, an
 * implementation also receives taps and restored state. Circles, polygons and polylines each have
 * their own add, remove-one and remove-all click listener methods.
 */
package com.obsatro.online.sdk.map;

import com.google.common.base.Optional;
import com.obsatro.core.maps.OnMapTapListener;

import java.io.Serializable;
import java.util.List;

/**
 * The overlays of a map: circles, polygons and polylines, and their click listeners.
 */
public interface OverlaySettings extends OnMapTapListener, Persistable {

    Overlay addOverlay(Overlay overlay);

    void removeOverlays();

    void removeOverlay(Overlay overlay);

    /**
     * Removal by tag takes a String, while findOverlayByTag takes any Serializable.
     */
    void removeOverlayByTag(String tag);

    Optional<Overlay> findOverlayByTag(Serializable tag);

    List<Overlay> getOverlays();

    boolean areOverlaysActive();

    void addOnCircleClickListener(TomtomMapCallback.OnCircleClickListener listener);

    void removeOnCircleClickListener(TomtomMapCallback.OnCircleClickListener listener);

    void removeOnCircleClickListeners();

    void addOnPolygonClickListener(TomtomMapCallback.OnPolygonClickListener listener);

    void removeOnPolygonClickListener(TomtomMapCallback.OnPolygonClickListener listener);

    void removeOnPolygonClickListeners();

    void addOnPolylineClickListener(TomtomMapCallback.OnPolylineClickListener listener);

    void removeOnPolylineClickListener(TomtomMapCallback.OnPolylineClickListener listener);

    void removeOnPolylineClickListeners();
}
