package com.obsatro.online.sdk.map;

/**
 * Which point of a marker's icon sits on the marker's position. The offsets give the icon's
 * corner relative to that point, in icon widths and heights.
 */
public enum MarkerAnchor {
    /** The bottom centre of the icon: the icon stands above the position. */
    Bottom(0f, -1f);

    /**
     * Multiplied by the icon size: for a 40 by 60 icon, Bottom gives offsets of 0 and -60.
     */
    final float xIconOffset;
    final float yIconOffset;

    MarkerAnchor(final float xIconOffset, final float yIconOffset) {
        this.xIconOffset = xIconOffset;
        this.yIconOffset = yIconOffset;
    }
}
