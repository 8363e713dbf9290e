package com.obsatro.online.sdk.map;

import android.location.Location;

import com.obsatro.online.sdk.common.jni.NativeObject;
import com.obsatro.online.sdk.common.location.LatLng;

import java.io.Serializable;

/**
 * Abstract parent of GPS position indicator classes.
 */
public interface PositionIndicator extends NativeObject, Serializable {

    /**
     * Set location.
     *
     * @param location location of indicator
     */
    void setLocation(LatLng location, double bearing, double accuracy, long age);

    /**
     * Set location.
     *
     * @param location location of indicator
     */
    void setLocation(Location location);

    /**
     * Set bearing.
     *
     * @param bearing the facing direction
     */
    void setBearing(double bearing);

    /**
     * Show indicator.
     */
    void show();

    /**
     * Hide indicator.
     */
    void hide();

    /**
     * If the indicator is in dimmed mode.
     *
     * @return true if the indicator is in dimmed mode
     */
    boolean isDimmed();

    /**
     * Set the dimmed or non-dimmed mode of indicator.
     *
     * @param isDimmed true if the indicator is dimmed mode
     */
    void setDimmed(boolean isDimmed);

}
