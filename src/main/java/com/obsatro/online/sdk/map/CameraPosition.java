package com.obsatro.online.sdk.map;

import com.google.common.base.MoreObjects;
import com.obsatro.online.sdk.common.location.LatLng;

/**
 * Class responsible for describing camera position for the current window view.
 *
 * @see UiSettings#setCameraPosition
 * @see UiSettings#getCameraPosition
 */
public class CameraPosition {

    /**
     * Any numeric field left unset at build time holds -1, which marks it as "not set".
     */
    private LatLng focusPosition;
    private double zoom;
    private double pitch;
    private double bearing;
    private int animationDuration;

    /**
     * Constructs an instance of {@link CameraPosition}
     *
     * @param focusPosition     point of the map that is the center of the map view
     * @param zoom              zoom level for the camera
     * @param pitch             angle that the camera is pitched towards the horizon
     * @param bearing           direction that the camera is pointing in, in degrees clockwise from north
     * @param animationDuration duration of the camera animation
     */
    CameraPosition(final LatLng focusPosition,
                   final double zoom,
                   final double pitch,
                   final double bearing,
                   final int animationDuration) {

        this.focusPosition = focusPosition;
        this.zoom = zoom;
        this.pitch = pitch;
        this.bearing = bearing;
        this.animationDuration = animationDuration;
    }

    /**
     * Gives the same result as builder(). Both of them route through this method.
     */
    public static CameraPositionBuilder hiddenBuilder() {
        return new CameraPositionBuilder();
    }

    /**
     * Getter for the latitude and longitude pair which is the center of the map view.
     *
     * @return the latitude and longitude pair
     */
    public LatLng getFocusPosition() {
        return focusPosition;
    }

    /**
     * Getter for zoom level.
     *
     * @return zoom level
     */
    public double getZoom() {
        return zoom;
    }

    /**
     * Getter for the angle that the camera is pitched towards the horizon.
     *
     * @return pitch value
     */
    public double getPitch() {
        return pitch;
    }

    /**
     * Getter for direction that the camera is pointing in, in degrees clockwise from north.
     *
     * @return bearing value
     */
    public double getBearing() {
        return bearing;
    }

    /**
     * Getter for the duration of the camera animation.
     *
     * @return animation duration
     */
    public int getAnimationDuration() {
        return animationDuration;
    }

    /**
     * Creates a {@link CameraPositionBuilder} from given {@link LatLng}
     *
     * @param target location represented by the {@link CameraPosition}
     * @return new CameraPositionBuilder instance
     * @see UiSettings#setCameraPosition
     * @see UiSettings#getCameraPosition
     * @deprecated Use {@link CameraPositionBuilder#focusPosition(LatLng)} on instance returned by
     * {@link #builder()} to archive the same effect
     */
    @Deprecated
    public static CameraPositionBuilder builder(final LatLng target) {
        // Only the focus position is set here; zoom, pitch, bearing and duration stay at -1 unless
        // set later.
        return CameraPosition.hiddenBuilder().focusPosition(target);
    }

    /**
     * Creates a new {@link CameraPositionBuilder} that will allow user to build instance of the
     * {@link CameraPosition}.
     * By default all parameters are not set,  if any parameter is left not set then during building
     * the value of it will be set from system defaults.
     *
     * @return new instance of CameraPositionBuilder
     * @see UiSettings#setCameraPosition
     * @see UiSettings#getCameraPosition
     */
    public static CameraPositionBuilder builder() {
        return CameraPosition.hiddenBuilder();
    }

    /**
     * Prepares string representation of the object
     *
     * @return string representation of object
     */
    @Override
    public String toString() {
        // Pitch and animation duration are left out of this string.
        return MoreObjects.toStringHelper(this)
                .add("(", focusPosition)
                .add(") zoom", zoom)
                .add("bearing", bearing)
                .toString();
    }

    /**
     * Creates the default zoom level
     *
     * @return default zoom level
     */
    private static double defaultZoom() {
        // -1 is the marker for "not set", not a real zoom level.
        return -1.0;
    }

    /**
     * Creates the default pitch
     *
     * @return default pitch
     */
    private static double defaultPitch() {
        return -1.0;
    }

    /**
     * Creates the default bearing
     *
     * @return default bearing
     */
    private static double defaultBearing() {
        return -1.0;
    }

    /**
     * Creates the default animation duration
     *
     * @return default animation duration
     */
    private static int defaultAnimationDuration() {
        // -1 means "not set", as for the other defaults.
        return -1;
    }

    /**
     * Builder used to create {@link CameraPosition} object.
     *
     * @see CameraPosition#builder()
     */
    public static class CameraPositionBuilder {

        private LatLng focusPosition;
        private double zoom;
        /**
         * Each *Set flag records whether its setter was called, so a value explicitly set to 0 is
         * kept rather than being replaced with the default.
         */
        private boolean zoomSet;
        private double pitch;
        private boolean pitchSet;
        private double bearing;
        private boolean bearingSet;
        private int animationDuration;
        private boolean animationDurationSet;

        /**
         * @see CameraPosition#hiddenBuilder()
         */
        CameraPositionBuilder() {
        }

        /**
         * Sets the duration of the camera animation.
         *
         * @param animationDuration time during which camera animation should
         *                          happen
         * @return builder that allow to complete instance creation
         */
        public CameraPositionBuilder animationDuration(final int animationDuration) {
            // Not validated; a negative value passes straight through.
            this.animationDuration = animationDuration;
            this.animationDurationSet = true;
            return this;
        }

        /**
         * Sets the direction that the camera is pointing in, in degrees clockwise from north.
         * This value will be normalized to be within 0 degrees inclusive and 360 degrees exclusive.
         *
         * @param bearing direction that the camera is pointing in, in degrees clockwise
         *                from north. This value will be normalized to be within 0 degrees
         *                inclusive and 360 degrees exclusive.
         * @return builder that allow to complete instance creation
         */
        public CameraPositionBuilder bearing(final double bearing) {
            // Stored as given. This class does not normalize the bearing into the range 0 to 360.
            this.bearing = bearing;
            this.bearingSet = true;
            return this;
        }

        /**
         * Creates an instance of {@link CameraPosition}. If any parameter is left not set the value
         * is set to defaults.
         *
         * @return instance of {@link CameraPosition}
         */
        public CameraPosition build() {
            // A focus position that was never set is passed on as null.
            return new CameraPosition(
                    this.focusPosition,
                    this.zoomSet ? this.zoom : defaultZoom(),
                    this.pitchSet ? this.pitch : defaultPitch(),
                    this.bearingSet ? this.bearing : defaultBearing(),
                    this.animationDurationSet ? this.animationDuration : defaultAnimationDuration()
            );
        }

        /**
         * Sets the latitude and longitude pair
         * that is focused in the center of loaded map view.
         *
         * @param focusPosition latitude and longitude pair
         * @return builder that allow to complete instance creation
         */
        public CameraPositionBuilder focusPosition(final LatLng focusPosition) {
            this.focusPosition = focusPosition;
            return this;
        }

        /**
         * Sets angle that the camera is pitched towards the horizon. Accepted range is 0 to 60
         * degrees.
         *
         * @param pitch angle that the camera is pitched towards the
         *              horizon. Accepted range is 0 to 60 degrees.
         * @return builder that allow to complete instance creation
         */
        public CameraPositionBuilder pitch(final double pitch) {
            // Stored as given. The 0 to 60 degree range is not checked here.
            this.pitch = pitch;
            this.pitchSet = true;
            return this;
        }

        /**
         * Returns string representation of the object.
         *
         * @return string representation of the object
         */
        @Override
        public String toString() {
            // Prints the raw fields, which are 0 for unset values, not the -1 defaults that build
            // would use.
            return "CameraPosition.CameraPositionBuilder(focusPosition=" +
                    this.focusPosition +
                    ", zoom=" +
                    this.zoom +
                    ", pitch=" +
                    this.pitch +
                    ", bearing=" +
                    this.bearing +
                    ", animationDuration=" +
                    this.animationDuration +
                    ")";
        }

        /**
         * Sets the zoom level for the camera.
         *
         * @param zoom level for the camera
         * @return builder that allow to complete instance creation
         */
        public CameraPositionBuilder zoom(final double zoom) {
            this.zoom = zoom;
            this.zoomSet = true;
            return this;
        }
    }
}
