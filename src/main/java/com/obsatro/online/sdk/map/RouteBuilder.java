package com.obsatro.online.sdk.map;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.map.model.LineCapType;
import com.obsatro.online.sdk.map.model.LineJoinType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of builder pattern for {@link RouteImpl} class. Construction of new instances
 * of this class is better than creating it directly.
 */
public class RouteBuilder {

    /**
     * Defaults used when the style gives a null cap type, join type or dash list.
     */
    private static final LineCapType defaultLineCapType = LineCapType.ROUND;
    private static final LineJoinType defaultLineJoinType = LineJoinType.ROUND;
    private static final List<DashDescriptor> defaultDashList = new ArrayList<>();

    public Long getId() {
        return id;
    }

    public Serializable getTag() {
        return tag;
    }

    public Icon getEndIcon() {
        return endIcon;
    }

    public Icon getStartIcon() {
        return startIcon;
    }

    public List<LatLng> getCoordinates() {
        return coordinates;
    }

    /**
     * Package-private and never set by this builder, so build uses 0 unless other package code
     * assigns it.
     */
    Long id;
    private Serializable tag;
    private RouteStyle routeStyle = RouteStyle.DEFAULT_ROUTE_STYLE;
    private Icon endIcon;
    private Icon startIcon;
    private List<LatLng> coordinates;

    /**
     * Constructor with required parameters.
     *
     * @param coordinates Route coordinates on the map.
     */
    public RouteBuilder(List<LatLng> coordinates) {
        // Only a null list is rejected; an empty list passes.
        Preconditions.checkNotNull(coordinates, "Route coordinates on the map has to be specified.");
        // Keeps the caller's list without copying it.
        this.coordinates = coordinates;
    }

    /**
     * Gets route visual style
     *
     * @return Route visual style.
     */
    public RouteStyle getRouteStyle() {
        return routeStyle;
    }

    /**
     * Set icon of route end. With this parameter you can customize destination route marker on the map
     *
     * @param endIcon the icon of route end
     * @return RouteBuilder
     */
    public RouteBuilder endIcon(Icon endIcon) {
        this.endIcon = endIcon;
        return this;
    }

    /**
     * Set icon of route start. With this parameter you can customize start route marker on the map
     *
     * @param startIcon the icon of route start
     * @return RouteBuilder
     */
    public RouteBuilder startIcon(Icon startIcon) {
        this.startIcon = startIcon;
        return this;
    }

    /**
     * Sets the visual style of the route.
     *
     * @param routeStyle the style of the route
     * @return RouteBuilder
     */
    public RouteBuilder style(RouteStyle routeStyle) {
        // A null style makes build throw a NullPointerException when it reads the style's getters.
        this.routeStyle = routeStyle;
        return this;
    }

    /**
     * Sets tag for this {@link RouteImpl}.
     *
     * @param tag any object that extends {@code Serializable} interface
     * @return RouteBuilder
     */
    public RouteBuilder tag(Serializable tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Creates {@link RouteImpl} with given settings. {@link RouteImpl} is ready to add to
     * {@link TomtomMap} instance.
     *
     * @return RouteImpl instance of built route
     */
    public RouteImpl build() {
        // Each null style field falls back to a default: width -1.0, fill and outline colour -1,
        // an empty dash list, and round caps and joins.
        return new RouteImpl(
                MoreObjects.firstNonNull(id, 0L).longValue(),
                tag,
                coordinates,
                MoreObjects.firstNonNull(routeStyle.getWidth(), -1.0).doubleValue(),
                MoreObjects.firstNonNull(routeStyle.getFillColor(), -1),
                MoreObjects.firstNonNull(routeStyle.getOutlineColor(), -1).intValue(),
                MoreObjects.firstNonNull(routeStyle.getDashList(), defaultDashList),
                MoreObjects.firstNonNull(routeStyle.getLineCapType(), defaultLineCapType),
                MoreObjects.firstNonNull(routeStyle.getLineJoinType(), defaultLineJoinType));
    }
}
