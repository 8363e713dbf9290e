/*
 * Declares the route operations of a map; as a map tap listener and a Persistable, an
 * implementation also receives taps and restored state.
 */
package com.obsatro.online.sdk.map;

import com.google.common.base.Optional;
import com.obsatro.core.maps.OnMapTapListener;

import java.util.List;

/**
 * The routes of a map, their style and click listeners.
 */
public interface RouteSettings extends OnMapTapListener, Persistable {

    Route addRoute(RouteBuilder routeBuilder);

    List<Route> getRoutes();

    void clearRoute();

    void displayRoutesOverview();

    /**
     * The long route ids taken here and below are the values that Route.getId returns.
     */
    void displayRouteOverview(long routeId);

    void updateRouteStyle(long routeId, RouteStyle routeStyle);

    void bringRouteToFront(long routeId);

    Optional<Route> findRouteByID(long id);

    void addOnRouteClickListener(TomtomMapCallback.OnRouteClickListener listener);

    void removeOnRouteClickListener(TomtomMapCallback.OnRouteClickListener listener);

    void removeOnRouteClickListeners();
}
