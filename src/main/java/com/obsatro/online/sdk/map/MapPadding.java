package com.obsatro.online.sdk.map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Insets of the map's viewport in pixels: the camera centres within the area they leave.
 */
@Getter
@EqualsAndHashCode
@ToString
public class MapPadding {

    private final double top;
    private final double left;
    private final double bottom;
    private final double right;

    public MapPadding() {
        this(0, 0, 0, 0);
    }

    /**
     * Argument order is top, left, bottom, right, unlike Android's left, top, right, bottom;
     * mixing them up shifts the camera centre.
     */
    public MapPadding(final double top, final double left, final double bottom, final double right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }
}
