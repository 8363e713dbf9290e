package com.obsatro.online.sdk.map;

/**
 * Interface for routes callbacks.
 *
 */
interface RouteCallbackExtension {

    /**
     * Add custom listener to each {@link Route} on map.
     *
     * @param callback object which handles route click.
     */
    void addOnRouteClickListener(TomtomMapCallback.OnRouteClickListener callback);

    /**
     * Remove custom listener to each {@link Route} on map.
     *
     * @param callback object which handles route click.
     */
    void removeOnRouteClickListener(TomtomMapCallback.OnRouteClickListener callback);

    /**
     * Remove all listeners from routes on the map.
     */
    void removeOnRouteClickListeners();
}
