package com.obsatro.online.sdk.map;

/**
 * Class responsible for description of dash pattern
 */
public class DashDescriptor {

    /**
     * Units are not fixed by this class. Both values are stored as given, without validation.
     */
    private double dashLength;
    private double dashGap;

    /**
     * Constructor of {@link DashDescriptor}
     *
     * @param dashLength length of each dash
     * @param dashGap    length of gap between dashes
     */
    public DashDescriptor(double dashLength, double dashGap) {
        this.dashLength = dashLength;
        this.dashGap = dashGap;
    }

    /**
     * Getter for length of each dash
     *
     * @return length of each dash
     */
    public double getDashLength() {
        return dashLength;
    }

    /**
     * Getter of length of gap between dashes
     *
     * @return length of gap between dashes
     */
    public double getDashGap() {
        return dashGap;
    }
}
