/*
 * Tracks the routes drawn on the map and forwards route operations to the MapViewController.
 * Adding a route creates the native route from the builder's coordinates and icon names, writes
 * the returned id back into the builder, applies the styling it set, then builds a RouteImpl and
 * keeps it. Style updates, overviews, bring-to-front and tap handling all address routes by that
 * native id, and a tap reports at most one route to the click listeners.
 */
package com.obsatro.online.sdk.map;

import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.obsatro.online.sdk.common.callbacks.CallbackContainer;
import com.obsatro.online.sdk.common.callbacks.ListCallbackContainer;
import com.obsatro.online.sdk.common.location.LatLng;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

class RouteManager implements RouteSettings {

    private MapViewController mapViewController;
    /**
     * Routes in the order added; handed out as is by getRoutes and replaced by
     * onViewStateRestored.
     */
    private ArrayList<Route> routes = new ArrayList<>();

    /**
     * Container for {@link TomtomMapCallback.OnRouteClickListener} callbacks.
     */
    CallbackContainer<TomtomMapCallback.OnRouteClickListener> routeClickCallbacks = new ListCallbackContainer<>();

    public RouteManager(MapViewController mapViewController) {
        this.mapViewController = mapViewController;
    }

    @Override
    public Route addRoute(RouteBuilder routeBuilder) {
        Timber.v("addRoute(routeBuilder = " + routeBuilder + ")");
        // applyRouteStyle addresses the route by the builder's id, so the native route must be
        // created and its id stored before styling.
        routeBuilder.id = createNativeRoute(routeBuilder);
        applyRouteStyle(routeBuilder);
        RouteImpl route = routeBuilder.build();
        routes.add(route);
        return route;
    }

    private long createNativeRoute(RouteBuilder routeBuilder) {
        Timber.v("createNativeRoute(routeBuilder = " + routeBuilder + ")");
        return mapViewController.addRoute(LatLng.toArray(routeBuilder.getCoordinates()),
                iconToName(routeBuilder.getStartIcon()),
                iconToName(routeBuilder.getEndIcon()));
    }

    /**
     * Only style values the builder set are sent, so a null leaves the native default; start and
     * end icons are registered with their scale narrowed to float.
     */
    private void applyRouteStyle(RouteBuilder routeBuilder) {
        if (routeBuilder.getRouteStyle().getWidth() != null) {
            mapViewController.setRouteWidth(routeBuilder.getId(), routeBuilder.getRouteStyle().getWidth());
        }
        if (routeBuilder.getRouteStyle().getFillColor() != null) {
            mapViewController.setRouteFillColor(routeBuilder.getId(), routeBuilder.getRouteStyle().getFillColor());
        }
        if (routeBuilder.getRouteStyle().getOutlineColor() != null) {
            mapViewController.setRouteOutlineColor(routeBuilder.getId(), routeBuilder.getRouteStyle().getOutlineColor());
        }
        if (routeBuilder.getRouteStyle().getDashList() != null) {
            mapViewController.setRouteDashArray(routeBuilder.getId(), routeBuilder.getRouteStyle().getDashList());
        }
        if (routeBuilder.getRouteStyle().getLineCapType() != null) {
            mapViewController.setRouteCapType(routeBuilder.getId(), routeBuilder.getRouteStyle().getLineCapType());
        }
        if (routeBuilder.getRouteStyle().getLineJoinType() != null) {
            mapViewController.setRouteJoinType(routeBuilder.getId(), routeBuilder.getRouteStyle().getLineJoinType());
        }
        if (routeBuilder.getStartIcon() != null) {
            mapViewController.addIcon(routeBuilder.getStartIcon(), (float) routeBuilder.getStartIcon().getScale());
        }
        if (routeBuilder.getEndIcon() != null) {
            mapViewController.addIcon(routeBuilder.getEndIcon(), (float) routeBuilder.getEndIcon().getScale());
        }
    }

    @Override
    public List<Route> getRoutes() {
        // The internal list itself, not a copy, so changes made through it alter the managed
        // routes.
        return routes;
    }

    private String iconToName(Icon icon) {
        if (icon == null) {
            // A missing icon becomes an empty name rather than null for the native call.
            return "";
        }
        return icon.getName();
    }

    @Override
    public void clearRoute() {
        Timber.v("clearRoute()");
        // The local list is emptied before the native routes, both in full.
        routes.clear();
        mapViewController.clearRoute();
    }

    @Override
    public void displayRoutesOverview() {
        Timber.v("displayRoutesOverview()");
        mapViewController.displayRoutesOverview();

    }

    @Override
    public void displayRouteOverview(long routeId) {
        Timber.v("displayRouteOverview(routeId = " + routeId + ")");
        mapViewController.displayRouteOverview(routeId);
    }

    @Override
    public void updateRouteStyle(long routeId, RouteStyle routeStyle) {
        Timber.v("updateRouteStyle(routeId = " + routeId + ", routeStyle = " + routeStyle + ")");
        // Each value comes from the update when non-null, else from the RouteImpl as built;
        // Guava's firstNonNull throws NullPointerException when both are null, e.g. no dash list
        // in either. The stored route is not changed, so later updates fall back to build-time
        // values.
        for (Route route : routes) {
            if (route.getId() == routeId) {
                mapViewController.setRouteFillColor(routeId, MoreObjects.firstNonNull(routeStyle.getFillColor(), ((RouteImpl) route).getFillColor()));
                mapViewController.setRouteOutlineColor(routeId, MoreObjects.firstNonNull(routeStyle.getOutlineColor(), ((RouteImpl) route).getOutlineColor()));
                mapViewController.setRouteWidth(routeId, MoreObjects.firstNonNull(routeStyle.getWidth(), ((RouteImpl) route).getWidth()));
                mapViewController.setRouteDashArray(routeId, MoreObjects.firstNonNull(routeStyle.getDashList(), ((RouteImpl) route).getDashList()));
                mapViewController.setRouteJoinType(routeId, MoreObjects.firstNonNull(routeStyle.getLineJoinType(), ((RouteImpl) route).getLineJoinType()));
                mapViewController.setRouteCapType(routeId, MoreObjects.firstNonNull(routeStyle.getLineCapType(), ((RouteImpl) route).getLineCapType()));
            }
        }
    }

    @Override
    public void bringRouteToFront(long routeId) {
        Timber.v("bringRouteToFront(routeId = " + routeId + ")");
        mapViewController.bringRouteToFront(routeId);
    }

    @Override
    public Optional<Route> findRouteByID(long id) {
        Timber.v("findRouteByID(id = " + id + ")");
        // Linear scan returning the first route with that id.
        for (Route route : getRoutes()) {
            if (route.getId() == id) {
                return Optional.of(route);
            }
        }

        return Optional.absent();
    }

    @Override
    public void onViewStateRestored(MapState savedState) {
        // Adopts the saved list object; routes are not redrawn here.
        routes = savedState.routes;
    }

    @Override
    public void onMapTap(final Float x, final Float y) {
        Timber.v("onMapTap(x = " + x + ", y = " + y + ")");
        // A null or empty hit list ends the tap here.
        List<Long> routeIdPoints = mapViewController.getRoutesByScreenPoint(x, y);
        if (routeIdPoints == null || routeIdPoints.isEmpty())
            return;
        // Ids are tried in the controller's order and the loop stops at the first stored match, so
        // only one route is reported; e.g. hits [7, 3] with only 3 stored notify each listener of
        // route 3.
        for (long routeId : routeIdPoints) {
            Optional<Route> clickedRoute = findRouteByID(routeId);
            if (clickedRoute.isPresent()) {
                routeClickCallbacks.doOnEachCallback((listener) -> {
                    fireRouteClick(clickedRoute, listener);
                });
                break;
            }
        }
    }

    @Override
    public void onMapLongTap(final Float x, final Float y) {
        // nothing for now
    }

    private static void fireRouteClick(final Optional<Route> route,
                                       TomtomMapCallback.OnRouteClickListener listener) {
        // Called only with a present Optional from onMapTap, so get() finds a value.
        listener.onRouteClick(route.get());
    }

    /**
     * Listener management only logs and delegates to routeClickCallbacks.
     */
    @Override
    public void addOnRouteClickListener(TomtomMapCallback.OnRouteClickListener listener) {
        Timber.v("addOnRouteClickListener(listener = " + listener + ")");
        routeClickCallbacks.addCallback(listener);
    }

    @Override
    public void removeOnRouteClickListener(TomtomMapCallback.OnRouteClickListener listener) {
        Timber.v("removeOnRouteClickListener(listener = " + listener + ")");
        routeClickCallbacks.removeCallback(listener);
    }

    @Override
    public void removeOnRouteClickListeners() {
        Timber.v("removeOnRouteClickListeners()");
        routeClickCallbacks.removeAllCallbacks();
    }
}
