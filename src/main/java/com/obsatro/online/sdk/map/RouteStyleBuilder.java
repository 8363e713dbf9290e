package com.obsatro.online.sdk.map;

import com.obsatro.online.sdk.map.model.LineCapType;
import com.obsatro.online.sdk.map.model.LineJoinType;

import java.util.List;

/**
 * Builder for a {@link RouteStyle}
 */
public class RouteStyleBuilder {

    /**
     * These defaults match DEFAULT_ROUTE_STYLE, so an unchanged builder produces an equal style.
     */
    private Double width = 1.0;
    private Integer fillColor = RouteStyle.defaultFillColor;
    private Integer outlineColor = RouteStyle.defaultOutlineColor;
    /**
     * The shared empty list; build passes it on without copying it.
     */
    private List<DashDescriptor> dashList = RouteStyle.emptyDashList;
    private LineCapType lineCapType = LineCapType.ROUND;
    private LineJoinType lineJoinType = LineJoinType.ROUND;

    private RouteStyleBuilder() {
    }

    /**
     * Set route style width
     * <p>
     * Example 1.0
     *
     * @param width of the route
     */
    public RouteStyleBuilder withWidth(Double width) {
        // Null is accepted here; RouteBuilder.build then uses -1.0 for the width.
        this.width = width;
        return this;
    }

    /**
     * Set the line color
     * <p>
     * 0xAARRGGBB
     *
     * @param fillColor of route
     */
    public RouteStyleBuilder withFillColor(Integer fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    /**
     * Set the outline color
     * <p>
     * 0xAARRGGBB
     *
     * @param outlineColor of the route
     */
    public RouteStyleBuilder withOutlineColor(Integer outlineColor) {
        this.outlineColor = outlineColor;
        return this;
    }

    /**
     * For a dashed-line, sequence of {@link DashDescriptor} to specify the dashed line properties.
     * <p>
     * Every dash descriptor is defined with its own length and gap length.
     * After all the dash elements defined on the list are used, the sequence will be repeated from the beginning.
     * <p>
     * Example: [ {length: 10, gap: 5}, {length: 15, gap: 10} ]
     * it will define a dashed line, where we have a line of length 10 and then a gap of length 5,
     * followed by a dash of length 15 and a gap of 10. And then the dashed sequence will be repeated from the beginning.
     *
     * @param dashList List of dash descriptors
     */
    public RouteStyleBuilder withDashList(List<DashDescriptor> dashList) {
        // Stores the given list without copying it, so later changes to it alter the built style.
        this.dashList = dashList;
        return this;
    }

    /**
     * Set the line cap type
     *
     * @param lineCapType Line cap type
     */
    public RouteStyleBuilder withLineCapType(LineCapType lineCapType) {
        this.lineCapType = lineCapType;
        return this;
    }

    /**
     * Set the line join type
     *
     * @param lineJoinType Line join type
     */
    public RouteStyleBuilder withLineJoinType(LineJoinType lineJoinType) {
        this.lineJoinType = lineJoinType;
        return this;
    }

    /**
     * Factory method of route style builder.
     *
     * @return instance of route style builder.
     */
    public static RouteStyleBuilder create() {
        return new RouteStyleBuilder();
    }

    /**
     * Build route style
     *
     * @return route style
     */
    public RouteStyle build() {
        // Each call makes a new RouteStyle that still shares the same list instance.
        return new RouteStyle(width, fillColor, outlineColor, dashList, lineCapType, lineJoinType);
    }

}
