package com.obsatro.online.sdk.map;

/**
 * Interface for Gps Position Indicator
 */
public interface GpsIndicator extends PositionIndicator {

    /**
     * Set color of drawn inaccuracy area (circle based on calculated accuracy).
     * <p>
     * Color is parsed as ARGB which allows to use opacity.
     * Default color for opacity is 0x4c meaning 76/255 opacity.
     * Default color is: <code>~00A2BD with opacity 0x4c</code>
     *
     * @param inaccuracyAreaColor Integer color
     */
    void setInaccuracyAreaColor(int inaccuracyAreaColor);

    /**
     * Set color of drawn inaccuracy area when dimmed (circle based on calculated accuracy).
     * <p>
     * Color is parsed as ARGB which allows to use opacity.
     * Default color for opacity is 0x4c meaning 76/255 opacity.
     * Default color is: <code>~808080 with opacity 0x4c</code>
     *
     * @param dimmedInaccuracyAreaColor Integer color
     */
    void setDimmedInaccuracyAreaColor(int dimmedInaccuracyAreaColor);
}
