/*
 * Serializable, read-only pair of an entry point's type and position. There are no setters, so the
 * fields are filled only by subclasses, same-package code or deserialization.
 */
package com.obsatro.online.sdk.search.data.common;

import com.obsatro.online.sdk.common.location.LatLng;

import java.io.Serializable;

import lombok.ToString;

@ToString
public class EntryPoint implements Serializable {

    private static final long serialVersionUID = -2984895827476251452L;

    /**
     * Entry point type.
     */
    protected String type;

    /**
     * Entry point position.
     */
    protected LatLng position;

    public String getType() {
        return type;
    }

    public LatLng getPosition() {
        return position;
    }
}
