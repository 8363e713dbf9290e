package com.obsatro.online.sdk.search.data.common;

import com.obsatro.online.sdk.common.location.LatLng;

import java.io.Serializable;

import lombok.ToString;

/**
 * Address ranges as strings for each side of the street, plus the segment's end points. Any field
 * may be null.
 */
@ToString
public class AddressRanges implements Serializable {

    private static final long serialVersionUID = 7941612159972194746L;

    /**
     * Address range on the left side of the street.
     */
    protected String rangeLeft;

    /**
     * Address range on the right side of the street.
     */
    protected String rangeRight;

    /**
     * Starting point of the street segment.
     */
    protected LatLng from;

    /**
     * Ending point of the street segment.
     */
    protected LatLng to;

    /**
     * Kept as a string, so any range format is passed through unchanged.
     */
    public String getRangeLeft() {
        return rangeLeft;
    }

    public String getRangeRight() {
        return rangeRight;
    }

    public LatLng getFrom() {
        return from;
    }

    public LatLng getTo() {
        return to;
    }
}
