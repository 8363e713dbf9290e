package com.obsatro.online.sdk.map;

/**
 * Interface for overlays like {@link Polyline}, {@link Circle}, {@link Polygon} callbacks.
 */
interface OverlaysCallbackExtension {

    /**
     * Add custom listener to each {@link Circle} on map.
     *
     * @param callback object which handles circle click.
     */
    void addOnCircleClickListener(TomtomMapCallback.OnCircleClickListener callback);

    /**
     * Remove custom listener to each {@link Circle} on map.
     *
     * @param callback object which handles circle click.
     */
    void removeOnCircleClickListener(TomtomMapCallback.OnCircleClickListener callback);

    /**
     * Remove all listeners from {@link Circle}s on the map.
     */
    void removeOnCircleClickListeners();

    /**
     * Add custom listener to each {@link Polygon} on map.
     *
     * @param callback object which handles polygon click.
     */
    void addOnPolygonClickListener(TomtomMapCallback.OnPolygonClickListener callback);

    /**
     * Remove custom listener to each {@link Polygon} on map.
     *
     * @param callback object which handles polygon click.
     */
    void removeOnPolygonClickListener(TomtomMapCallback.OnPolygonClickListener callback);

    /**
     * Remove all listeners from {@link Polygon}s on the map.
     */
    void removeOnPolygonClickListeners();

    /**
     * Add custom listener to each {@link Polyline} on the map.
     *
     * @param callback object which handles polyline click.
     */
    void addOnPolylineClickListener(TomtomMapCallback.OnPolylineClickListener callback);

    /**
     * Remove custom listener from each {@link Polyline} on the map.
     *
     * @param callback object which handles polyline click.
     */
    void removeOnPolylineClickListener(TomtomMapCallback.OnPolylineClickListener callback);

    /**
     * Remove all listeners from {@link Polyline}s on the map.
     */
    void removeOnPolylineClickListeners();
}
