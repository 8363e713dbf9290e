package com.obsatro.online.sdk.map;

import java.util.List;

/**
 * The chevron shown while driving and the camera tracking it.
 */
public interface DrivingSettings extends Persistable {

    Chevron addChevron(ChevronBuilder chevronBuilder);

    List<Chevron> getChevrons();

    void removeChevron(Chevron chevron);

    void removeChevrons();

    /**
     * Keeps the camera on the given chevron until stopTracking is called.
     */
    void startTracking(Chevron chevron);

    void stopTracking();

    boolean isTracking();

    void enableMapBearingSmoothing(long smoothFactor);

    void disableMapBearingSmoothing();
}
