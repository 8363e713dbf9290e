package com.obsatro.online.sdk.location;

import android.location.Location;

/**
 * Told about every new location a location source reports.
 */
public interface LocationUpdateListener {
    /**
     * Called on the source's thread; for the fused source, the main thread.
     */
    void onLocationChanged(Location location);
}
