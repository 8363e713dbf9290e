package com.obsatro.online.sdk.map;

import com.obsatro.online.sdk.common.location.LatLng;

/**
 * Factory class for new instances of {@link Chevron}.
 */
public class ChevronBuilder {
    /**
     * The location is optional; build passes null if location was never called.
     */
    private LatLng location;
    private Icon dimmedIcon;
    private Icon icon;

    /**
     * Private so that instances are made only through create.
     */
    private ChevronBuilder(final Icon icon, final Icon dimmedIcon) {
        this.icon = icon;
        this.dimmedIcon = dimmedIcon;
    }

    /**
     * Updates location of future chevron.
     *
     * @param location LatLng in future chevron should be placed
     * @return updated builder
     */
    public ChevronBuilder location(LatLng location) {
        this.location = location;
        return this;
    }

    /**
     * Creates builder for new instance of {@link Chevron} indicator with default settings.
     *
     * @param icon         icon used in normal state
     * @param dimmedIcon   icon used in dimmed state
     * @return builder instance of {@link Chevron}
     */
    public static ChevronBuilder create(Icon icon, Icon dimmedIcon) {
        return new ChevronBuilder(icon, dimmedIcon);
    }

    /**
     * @return new instance of {@link Chevron}
     */
    public Chevron build() {
        // Each call builds a new chevron from the current builder values.
        return new NativeChevron(icon, dimmedIcon, location);
    }
}
