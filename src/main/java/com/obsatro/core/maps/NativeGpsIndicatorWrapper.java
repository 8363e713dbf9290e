/*
 * Keeps the state of one map position indicator on the Java side. prepare links it to a map object
 * and takes a new handle from a counter shared by every instance; the other setters, show and hide
 * only record values in fields. Each prepare draws the next counter value, even when the same
 * instance is prepared again, so handles differ within one process. dispose drops the map link and
 * clears the visible and prepared flags, but the handle and recorded values stay. The map field is
 * transient, so a deserialized copy has no map reference until prepare is called again.
 */
package com.obsatro.core.maps;

import android.location.Location;

import com.obsatro.online.sdk.common.jni.NativeObject;
import com.obsatro.online.sdk.common.location.LatLng;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A position indicator (GPS dot or chevron) drawn by the map: its icons, location, bearing,
 * accuracy and look.
 */
public class NativeGpsIndicatorWrapper implements NativeObject, Serializable {

    private static final long serialVersionUID = 6511325340278915004L;
    /**
     * The counter starts at 1, so the first prepare gives handle 1 and the next gives 2; an
     * instance made with the empty constructor and never prepared reports 0.
     */
    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);

    private long nativeHandle;
    private transient NativeObject map;
    private String iconName;
    private String dimmedIconName;
    private boolean chevron;
    private boolean prepared;
    private boolean visible;
    private boolean dimmed;
    private boolean cornerRoundingEnabled;
    private int gpsRadiusAreaColor;
    private LatLng location;
    private double bearing;
    private double accuracy;
    private long timestamp;

    public NativeGpsIndicatorWrapper() {
    }

    public NativeGpsIndicatorWrapper(final NativeObject map, final String iconName,
                                     final String dimmedIconName, final boolean chevron) {
        prepare(map, iconName, dimmedIconName, chevron);
    }

    /**
     * Binds the indicator to the map, with the names of its icons added to the map before.
     */
    public void prepare(final NativeObject map, final String iconName, final String dimmedIconName,
                        final boolean chevron) {
        this.map = map;
        this.iconName = iconName;
        this.dimmedIconName = dimmedIconName;
        this.chevron = chevron;
        this.nativeHandle = NEXT_HANDLE.getAndIncrement();
        this.prepared = true;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void show() {
        visible = true;
    }

    public void hide() {
        visible = false;
    }

    public boolean isDimmed() {
        return dimmed;
    }

    public void setDimmed(final boolean dimmed) {
        this.dimmed = dimmed;
    }

    public void setBearing(final double bearing) {
        this.bearing = bearing;
    }

    public void setLocation(final Location location) {
        // Bearing and accuracy are floats in Location and are widened here; getTime is the fix
        // time in UTC milliseconds, and a fix without a bearing passes 0.
        setLocation(new LatLng(location), location.getBearing(), location.getAccuracy(), location.getTime());
    }

    public void setLocation(final LatLng location, final double bearing, final double accuracy,
                            final long timestamp) {
        this.location = location;
        this.bearing = bearing;
        this.accuracy = accuracy;
        this.timestamp = timestamp;
    }

    public void setGpsRadiusAreaColor(final int color) {
        this.gpsRadiusAreaColor = color;
    }

    public void setCornerRoundingEnabled(final boolean enabled) {
        this.cornerRoundingEnabled = enabled;
    }

    @Override
    public long getNativeHandle() {
        return nativeHandle;
    }

    /**
     * Detaches the indicator from its map.
     */
    @Override
    public void dispose() {
        visible = false;
        prepared = false;
        map = null;
    }

    @Override
    public boolean isAutoDisposable() {
        return false;
    }
}
