/*
 * Holds the visual parameters of a drawn route: width, fill and outline colours, dash pattern, and
 * line cap and join types. Instances are built only inside this package, through RouteStyleBuilder
 * or the two preset constants, and are then read through getters. RouteBuilder replaces any null
 * value with a fallback when it builds a route.
 */
package com.obsatro.online.sdk.map;

import android.graphics.Color;

import com.obsatro.online.sdk.map.model.LineCapType;
import com.obsatro.online.sdk.map.model.LineJoinType;

import java.util.ArrayList;
import java.util.List;

/**
 * Class representing route style.
 */
public class RouteStyle {

    /**
     * Color.rgb sets alpha to 0xFF, so these colours are fully opaque; RouteStyleBuilder starts
     * from the two default colours.
     */
    static final int defaultFillColor = Color.rgb(0x1a, 0xcb, 0xcf);
    static final int defaultOutlineColor = Color.rgb(0x0d, 0x65, 0x67);
    static final int inactiveFillColor = Color.rgb(0x65, 0x65, 0x67);
    static final int inactiveOutlineColor = Color.rgb(0x0d, 0x0d, 0x0d);
    /**
     * One shared list backs both presets and every builder default, and getDashList returns it as
     * is, so adding to it would change the dash pattern of all those styles.
     */
    static final List<DashDescriptor> emptyDashList = new ArrayList<>();
    public static final RouteStyle DEFAULT_ROUTE_STYLE = new RouteStyle(1.0, defaultFillColor, defaultOutlineColor, emptyDashList, LineCapType.ROUND, LineJoinType.ROUND);
    public static final RouteStyle DEFAULT_INACTIVE_ROUTE_STYLE = new RouteStyle(1.0, inactiveFillColor, inactiveOutlineColor, emptyDashList, LineCapType.ROUND, LineJoinType.ROUND);


    public Double getWidth() {
        return width;
    }

    public Integer getFillColor() {
        return fillColor;
    }

    public Integer getOutlineColor() {
        return outlineColor;
    }

    public List<DashDescriptor> getDashList() {
        return dashList;
    }

    public LineCapType getLineCapType() {
        return lineCapType;
    }

    public LineJoinType getLineJoinType() {
        return lineJoinType;
    }

    /**
     * Boxed types allow null, which RouteBuilder.build maps to -1.0 for width, -1 for either
     * colour, an empty dash list, and ROUND for cap and join.
     */
    private Double width;
    private Integer fillColor;
    private Integer outlineColor;
    private List<DashDescriptor> dashList;
    private LineCapType lineCapType;
    private LineJoinType lineJoinType;

    RouteStyle(Double width, Integer fillColor, Integer outlineColor, List<DashDescriptor> dashList,
               LineCapType lineCapType, LineJoinType lineJoinType) {
        this.width = width;
        this.fillColor = fillColor;
        this.outlineColor = outlineColor;
        this.dashList = dashList;
        this.lineCapType = lineCapType;
        this.lineJoinType = lineJoinType;
    }
}
