package com.obsatro.online.sdk.map;

import com.google.common.base.Optional;

import java.util.List;

/**
 * Interface for supporting routes.
 */
interface RouteExtension {

    /**
     * Adds route with given parameters to the map. To modify its attributes, afterwards, see {@link Route}.
     *
     * @param options given parameters.
     * @return route added to the map, handle to precisely manipulating with it.
     */
    Route addRoute(RouteBuilder options);

    /**
     * Moves route by {@code id} to the top layer of the map.
     *
     * @param id of route to be moved.
     */
    void bringRouteToFront(long id);

    /**
     * Removes all routes from the map.
     */
    void clearRoute();

    /**
     * Moves the map's camera to see the route with this {@code id}.
     *
     * @param id the preferred route identifier.
     */
    void displayRouteOverview(long id);

    /**
     * Displays routes overview for all present routes on map, displays on zoom level which encloses all routes.
     */
    void displayRoutesOverview();

    /**
     * Returns all routes displayed on the map.
     * *NOTE: do not change anything retrieved with this method. Use interface of {@link Route} instead.
     *
     * @return all routes on the map
     */
    List<Route> getRoutes();

    /**
     * Update the style of the route with the certain id.
     *
     * @param id    of the route to be updated
     * @param style of route to be updated
     *
     */
    void updateRouteStyle(long id, RouteStyle style);

    /**
     * Find the route by id.
     * *NOTE: do not change anything retrieved with this method. Use interface of {@link Route} instead.
     *
     * @param routeId route identifier
     * @return Optional of the found route
     */
    Optional<Route> findRouteByID(long routeId);
}
