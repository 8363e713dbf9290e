/*
 * A chevron, or GPS indicator, whose runtime state lives in a native indicator wrapper. The icons
 * and starting location are held in Java from construction. bindNativeObject must be called with
 * the map's native object before show, hide, setDimmed, setBearing, setLocation or the other
 * delegated calls, because they all use the wrapper. Every setLocation call also updates the
 * Java-side location, so getLocation answers without asking the native side.
 */
package com.obsatro.online.sdk.map;

import android.location.Location;

import com.obsatro.core.maps.NativeGpsIndicatorWrapper;
import com.obsatro.online.sdk.common.jni.NativeObject;
import com.obsatro.online.sdk.common.location.LatLng;

import timber.log.Timber;

class NativeChevron extends MapNativeObject {

    private static final long serialVersionUID = -5708486972297272046L;
    /**
     * Stays null until bindNativeObject runs.
     */
    private NativeGpsIndicatorWrapper nativeIndicator;
    private Icon icon;
    private Icon dimmedIcon;
    /**
     * The last location set from Java; getLocation returns this value rather than querying the
     * native indicator.
     */
    private LatLng location;

    public Icon getIcon() {
        return icon;
    }

    public Icon getDimmedIcon() {
        return dimmedIcon;
    }

    @Override
    public LatLng getLocation() {
        return location;
    }

    public NativeChevron(Icon icon, Icon dimmedIcon, LatLng location) {
        this.icon = icon;
        this.dimmedIcon = dimmedIcon;
        this.location = location;
    }

    @Override
    public void show() {
        Timber.v("show()");
        nativeIndicator.show();
    }

    @Override
    public void hide() {
        Timber.v("hide()");
        nativeIndicator.hide();
    }

    @Override
    public void setDimmed(boolean dimmed) {
        Timber.v("setDimmed()");
        nativeIndicator.setDimmed(dimmed);
    }

    @Override
    public void setBearing(double bearingInDegrees) {
        Timber.v("setBearing(bearingInDegrees = " + bearingInDegrees + ")");
        nativeIndicator.setBearing(bearingInDegrees);
    }

    @Override
    public void setLocation(Location location) {
        Timber.v("setLocation(location = " + location + ")");
        // Only latitude and longitude are kept locally; the whole Location object is passed on to
        // the native indicator.
        this.location = new LatLng(location.getLatitude(), location.getLongitude());
        nativeIndicator.setLocation(location);
    }

    @Override
    public void setLocation(LatLng latLng, double bearingInDegrees, double accuracyInMeters, long timeInMillis) {
        Timber.v("setLocation(latLng = " + latLng + ", bearingInDegrees = " + bearingInDegrees + ", accuracyInMeters = " + accuracyInMeters + ", timeInMillis = " + timeInMillis + ")");
        // The given LatLng is cached as is, and bearing, accuracy and time go only to the native
        // indicator.
        this.location = latLng;
        nativeIndicator.setLocation(latLng, bearingInDegrees, accuracyInMeters, timeInMillis);
    }

    @Override
    public boolean isDimmed() {
        return nativeIndicator.isDimmed();
    }

    @Override
    public long getNativeHandle() {
        return nativeIndicator.getNativeHandle();
    }

    @Override
    public void dispose() {
        nativeIndicator.dispose();
    }

    @Override
    public boolean isAutoDisposable() {
        return nativeIndicator.isAutoDisposable();
    }

    @Override
    public void onLocationChanged(Location location){
        // Location updates from a listener go through setLocation, so they update both the cached
        // position and the native indicator.
        setLocation(location);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NativeChevron that = (NativeChevron) o;
        // Two chevrons are equal when their native wrappers are equal; icons and location are not
        // compared.
        return nativeIndicator.equals(that.nativeIndicator);
    }

    @Override
    public int hashCode() {
        // A chevron that has not been bound yet falls back to the superclass hash.
        return nativeIndicator == null ? super.hashCode() : nativeIndicator.hashCode();
    }

    @Override
    void bindNativeObject(NativeObject mapView) {
        Timber.v("createNative(" + mapView);
        // Both icons must be non-null here because their names are read. DrivingSettingsImpl
        // registers the icons on the map after this binding.
        this.nativeIndicator = new NativeGpsIndicatorWrapper(mapView, icon.getName(), dimmedIcon.getName(), true);
        // Corner rounding is switched on right after the wrapper is created.
        updateAnimationOptions(Chevron.AnimationOptions.builder().cornerRoundingEnabled(true).build());
        Timber.v("Native gps indicator wrapper created");
    }

    @Override
    public void updateAnimationOptions(Chevron.AnimationOptions animationOptions) {
        // Only the corner-rounding flag is taken from the options, and the native wrapper must
        // already exist.
        this.nativeIndicator.setCornerRoundingEnabled(animationOptions.isCornerRoundingEnabled());
    }
}
