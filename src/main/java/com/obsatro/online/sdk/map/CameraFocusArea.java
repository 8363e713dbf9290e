package com.obsatro.online.sdk.map;

import com.obsatro.online.sdk.common.location.BoundingBox;

/**
 * This class is responsible for describing camera focus area.
 */
public class CameraFocusArea {

    /**
     * Immutable once built.
     */
    private final BoundingBox boundingBox;
    private final MapPadding mapPadding;
    private final double pitch;
    private final double bearing;

    /**
     * Copies the builder's values, so later changes to the builder do not affect this instance.
     */
    private CameraFocusArea(Builder builder) {
        boundingBox = builder.boundingBox;
        mapPadding = builder.mapPadding;
        pitch = builder.pitch;
        bearing = builder.bearing;
    }

    BoundingBox getBoundingBox() {
        return boundingBox;
    }

    MapPadding getMapPadding() {
        return mapPadding;
    }

    double getPitch() {
        return pitch;
    }

    double getBearing() {
        return bearing;
    }

    /**
     * A builder that creates an instance of camera focus area
     */
    public static class Builder {

        private final BoundingBox boundingBox;
        private MapPadding mapPadding;
        /**
         * Pitch and bearing default to 0 when their setters are not called. Unlike CameraPosition,
         * this builder has no "not set" flag.
         */
        private double pitch;
        private double bearing;

        /**
         * Creates a builder that creates an instance of camera focus area
         *
         * @param boundingBox the area that should be visible
         */
        public Builder(BoundingBox boundingBox) {
            // Default padding, used when mapPadding is never called.
            this.mapPadding = new MapPadding();
            this.boundingBox = boundingBox;
        }

        /**
         * Sets the padding to be applied to the bounds when calculating zoom level
         *
         * @param mapPadding the padding to be applied
         * @return builder to allow chaining more calls to build final object
         */
        public Builder mapPadding(MapPadding mapPadding) {
            this.mapPadding = mapPadding;
            return this;
        }

        /**
         * Sets the angle that the camera is pitched towards the horizon. Accepted range is 0 to
         * 60 degrees
         *
         * @param pitch angle that the camera is pitched towards the horizon. Accepted range is 0 to
         * 60 degrees
         * @return builder to allow chaining more calls to build final object
         */
        public Builder pitch(double pitch) {
            // Stored as given. The 0 to 60 degree range is not checked here.
            this.pitch = pitch;
            return this;
        }

        /**
         * Sets the direction that the camera is pointing in, in degrees clockwise from north.
         * This value will be normalized to be within 0 degrees inclusive and 360 degrees
         * exclusive
         *
         * @param bearing direction that the camera is pointing in, in degrees clockwise from the
         * north.This value will be normalized to be within 0 degrees inclusive and 360 degrees
         * exclusive
         * @return builder to allow chaining more calls to build final object
         */
        public Builder bearing(double bearing) {
            // Stored as given. No normalization is done in this class.
            this.bearing = bearing;
            return this;
        }

        /**
         * Creates instance of {@link CameraFocusArea}
         *
         * @return new instance of {@link CameraFocusArea}
         */
        public CameraFocusArea build() {
            return new CameraFocusArea(this);
        }
    }
}
