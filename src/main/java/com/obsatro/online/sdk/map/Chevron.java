package com.obsatro.online.sdk.map;

import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.location.LocationUpdateListener;

/**
 * Position indicator that follows location updates and can change its animation options.
 */
public interface Chevron extends LocationUpdateListener, PositionIndicator {
    /**
     * Location of this chevron.
     *
     * @return LatLng representing the location.
     */
    LatLng getLocation();

    /**
     * Update chevron animation options.
     *
     * @param options animation options to be used
     */
    void updateAnimationOptions(AnimationOptions options);

    /**
     * Class responsible for describing how animations related to {@link Chevron} are
     * done.
     */
    class AnimationOptions {

        /**
         * arrows corners are rounded during rotation
         */
        private boolean cornerRoundingEnabled;

        /**
         * Setup Builder of AnimationOptions.
         * On creation all values are not set, if any value is not set then during creation of
         * {@link AnimationOptions} defaults will be taken.
         *
         * @return AnimationOptionsBuilder that will allow to user setting values
         */
        public static AnimationOptionsBuilder builder() {
            return new AnimationOptionsBuilder();
        }

        /**
         * The no-argument constructor leaves cornerRoundingEnabled false. The builder instead
         * defaults it to true when the value is not set.
         */
        public AnimationOptions() {
        }

        /**
         * Bypasses the builder's default and takes the given value as it is.
         */
        public AnimationOptions(final boolean cornerRoundingEnabled) {
            this.cornerRoundingEnabled = cornerRoundingEnabled;
        }

        /**
         * Check if rounding of corners of the arrow is on or off.
         *
         * @return true if rounding of corners is on else false
         */
        public boolean isCornerRoundingEnabled() {
            return this.cornerRoundingEnabled;
        }

        /**
         * Indicate if corners will be rounded on indicator rotation.
         * Default value is: true
         *
         * @return true if indicator corners will be rounded
         */
        private static boolean defaultCornerRoundingEnabled() {
            // Used only by the builder, when cornerRoundingEnabled was never called.
            return true;
        }

        /**
         * Builder for creating AnimationOptions object.
         * Please see {@link AnimationOptions#builder()}
         */
        public static class AnimationOptionsBuilder {

            private boolean cornerRoundingEnabled;
            /**
             * Separates an explicit false from "never set", so that only an unset value falls back
             * to the default of true.
             */
            private boolean cornerRoundingEnabledSet;

            /**
             * Constructor intended to be used only via {@link AnimationOptions#builder()}
             */
            AnimationOptionsBuilder() {
            }

            /**
             * Creates object of {@link AnimationOptions}. All unset values will be set as default
             *
             * @return object of {@link AnimationOptions}
             */
            public AnimationOptions build() {
                return new AnimationOptions(
                        this.cornerRoundingEnabledSet ?
                                this.cornerRoundingEnabled :
                                AnimationOptions.defaultCornerRoundingEnabled()
                );
            }

            /**
             * Indicate if corners will be rounded on indicator rotation. Default value is: true
             *
             * @param cornerRoundingEnabled true if indicator corners should be rounded on rotation
             * @return AnimationOptionsBuilder that will allow to user setting values
             */
            public AnimationOptionsBuilder cornerRoundingEnabled(final boolean cornerRoundingEnabled) {
                this.cornerRoundingEnabled = cornerRoundingEnabled;
                this.cornerRoundingEnabledSet = true;
                return this;
            }

            /**
             * Provide string representation of {@link AnimationOptionsBuilder}
             *
             * @return string representation of {@link AnimationOptionsBuilder}
             */
            @Override
            public String toString() {
                // Shows the raw field, so an unset builder prints false even though build would
                // produce true.
                return "Chevron.AnimationOptions.AnimationOptionsBuilder(" +
                        "cornerRoundingEnabled=" +
                        this.cornerRoundingEnabled
                        + ")";
            }
        }
    }
}
