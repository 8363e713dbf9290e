/*
 * Holds a map camera position: a focal latitude and longitude, a zoom level, a perspective ratio
 * and a yaw in degrees. Its constructor is package-private, so outside callers get an instance
 * through builder(). Each builder setter stores one value and returns the same builder so calls
 * can be chained. build() then copies the five values into a new MapViewPort. Instances have
 * getters only, so a view port does not change after it is built.
 */
package com.obsatro.online.sdk.map.model;

public class MapViewPort {

    private float focalLatitude;
    private float focalLongitude;
    private double zoomLevel;
    private float perspectiveRatio;
    private float yawDegrees;

    /**
     * Package-private so that code outside this package must go through MapViewPortBuilder.
     */
    MapViewPort(final float focalLatitude, final float focalLongitude, final double zoomLevel, final float perspectiveRatio, final float yawDegrees) {
        this.focalLatitude = focalLatitude;
        this.focalLongitude = focalLongitude;
        this.zoomLevel = zoomLevel;
        this.perspectiveRatio = perspectiveRatio;
        this.yawDegrees = yawDegrees;
    }

    public static MapViewPortBuilder builder() {
        return new MapViewPortBuilder();
    }

    public float getFocalLatitude() {
        return focalLatitude;
    }

    public float getFocalLongitude() {
        return focalLongitude;
    }

    public double getZoomLevel() {
        return zoomLevel;
    }

    public float getPerspectiveRatio() {
        return perspectiveRatio;
    }

    public float getYawDegrees() {
        return yawDegrees;
    }

    /**
     * Any value that is never set keeps the Java default of zero, so a bare build() gives latitude
     * 0, longitude 0, zoom 0.0, ratio 0 and yaw 0.
     */
    public static class MapViewPortBuilder {

        private float focalLatitude;
        private float focalLongitude;
        private double zoomLevel;
        private float perspectiveRatio;
        private float yawDegrees;

        MapViewPortBuilder() {

        }

        /**
         * Each call reads the builder's current values, so one builder can yield several view
         * ports that differ only in what was changed between calls.
         */
        public MapViewPort build() {
            return new MapViewPort(focalLatitude, focalLongitude, zoomLevel, perspectiveRatio, yawDegrees);
        }

        public MapViewPortBuilder focalLatitude(final float focalLatitude) {
            this.focalLatitude = focalLatitude;
            return this;
        }

        public MapViewPortBuilder focalLongitude(final float focalLongitude) {
            this.focalLongitude = focalLongitude;
            return this;
        }

        public MapViewPortBuilder perspectiveRatio(final float perspectiveRatio) {
            this.perspectiveRatio = perspectiveRatio;
            return this;
        }

        @Override
        public String toString() {
            return "MapViewPort.MapViewPortBuilder(focalLatitude=" + focalLatitude + ", focalLongitude=" + focalLongitude
                    + ", zoomLevel=" + zoomLevel + ", perspectiveRatio=" + perspectiveRatio + ", yawDegrees=" + yawDegrees + ")";
        }

        public MapViewPortBuilder yawDegrees(final float yawDegrees) {
            this.yawDegrees = yawDegrees;
            return this;
        }

        public MapViewPortBuilder zoomLevel(final double zoomLevel) {
            this.zoomLevel = zoomLevel;
            return this;
        }
    }
}
