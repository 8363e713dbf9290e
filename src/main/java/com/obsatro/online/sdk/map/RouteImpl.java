/*
 * An immutable record of a route as it was added: its native id, tag, coordinates and the style it
 * was drawn with. Lombok generates getters plus equals and hashCode over these fields, and
 * RouteManager reads the style values back as defaults when a style update leaves some unset.
 */
package com.obsatro.online.sdk.map;

import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.map.model.LineCapType;
import com.obsatro.online.sdk.map.model.LineJoinType;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode
class RouteImpl implements Route {

    private static final long serialVersionUID = -7414486983997370244L;
    private final long id;
    private final Object tag;
    private final List<LatLng> coordinates;
    private final double width;
    private final int fillColor;
    private final int outlineColor;
    private final List<DashDescriptor> dashList;
    private final LineCapType lineCapType;
    private final LineJoinType lineJoinType;

    /**
     * The tag must be Serializable here though it is held as Object; the lists are kept as passed,
     * so later changes to them show through this route.
     */
    RouteImpl(long id, Serializable tag,
              List<LatLng> coordinates,
              double width,
              int fillColor,
              int outlineColor,
              List<DashDescriptor> dashList,
              LineCapType cap,
              LineJoinType join) {
        this.id = id;
        this.tag = tag;
        this.coordinates = coordinates;
        this.width = width;
        this.fillColor = fillColor;
        this.outlineColor = outlineColor;
        this.dashList = dashList;
        this.lineCapType = cap;
        this.lineJoinType = join;
    }
}
