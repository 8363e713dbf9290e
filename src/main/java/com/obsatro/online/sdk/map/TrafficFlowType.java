package com.obsatro.online.sdk.map;

/**
 * Is used for styling Traffic flow tile layer.
 * Different implementations of this interface might be used for vector and raster maps.
 */
public interface TrafficFlowType {

    String getTrafficStyle();

    /**
     * The raster version of {@link TrafficFlowType}
     */
    interface RasterTrafficFlowType extends TrafficFlowType {

        /**
         * Maps a style name to a raster style; the raster side also accepts "reduced-sensitivity".
         */
        class Factory {
            /**
             * Returns one of {@link AbsoluteTrafficFlowStyle} or {@link RelativeTrafficFlowStyle}
             * or {@link RelativeDelayTrafficFlowStyle} or {@link ReducedSensitivityTrafficFlowStyle}
             * @param style 'relative' or 'relative-delay' or 'absolute' or 'reduced-sensitivity'
             * @return {@link RasterTrafficFlowType} for given style
             */
            public static RasterTrafficFlowType create(String style) {
                // Names must match exactly, case included; a null style matches nothing and ends
                // in the exception below.
                if (AbsoluteTrafficFlowStyle.STYLE.equals(style)) {
                    return new AbsoluteTrafficFlowStyle();
                } else if (RelativeTrafficFlowStyle.STYLE.equals(style)) {
                    return new RelativeTrafficFlowStyle();
                } else if (RelativeDelayTrafficFlowStyle.STYLE.equals(style)) {
                    return new RelativeDelayTrafficFlowStyle();
                } else if (ReducedSensitivityTrafficFlowStyle.STYLE.equals(style)) {
                    return new ReducedSensitivityTrafficFlowStyle();
                }
                throw new UnsupportedOperationException("Wrong style is set");
            }
        }

    }

    /**
     * The vector version of {@link TrafficFlowType}
     */
    interface VectorTrafficFlowType extends TrafficFlowType {

        /**
         * Maps a style name to a vector style; "reduced-sensitivity" is rejected here because that
         * style is raster-only.
         */
        class Factory {
            /**
             * Returns one of {@link AbsoluteTrafficFlowStyle} or {@link RelativeTrafficFlowStyle}
             * or {@link RelativeDelayTrafficFlowStyle}
             * @param style 'relative' or 'relative-delay' or 'absolute'
             * @return {@link VectorTrafficFlowType} for given style
             */
            public static VectorTrafficFlowType create(String style) {
                if (AbsoluteTrafficFlowStyle.STYLE.equals(style)) {
                    return new AbsoluteTrafficFlowStyle();
                } else if (RelativeTrafficFlowStyle.STYLE.equals(style)) {
                    return new RelativeTrafficFlowStyle();
                } else if (RelativeDelayTrafficFlowStyle.STYLE.equals(style)) {
                    return new RelativeDelayTrafficFlowStyle();
                }
                throw new UnsupportedOperationException("Wrong style is set");
            }
        }

    }

    /**
     * Implements both raster and vector types, so each factory can return the same class.
     */
    class AbsoluteTrafficFlowStyle extends
            BaseTrafficFlowStyle implements RasterTrafficFlowType, VectorTrafficFlowType {

        public static final String STYLE = "absolute";

        public AbsoluteTrafficFlowStyle() {
            super(STYLE);
        }

    }

    class RelativeTrafficFlowStyle extends BaseTrafficFlowStyle implements RasterTrafficFlowType, VectorTrafficFlowType {

        public static final String STYLE = "relative";

        public RelativeTrafficFlowStyle() {
            super(STYLE);
        }

    }

    class RelativeDelayTrafficFlowStyle extends BaseTrafficFlowStyle implements RasterTrafficFlowType, VectorTrafficFlowType {

        public static final String STYLE = "relative-delay";

        public RelativeDelayTrafficFlowStyle() {
            super(STYLE);
        }

    }

    /**
     * Implements only the raster type, which is why the vector factory cannot produce it.
     */
    class ReducedSensitivityTrafficFlowStyle extends BaseTrafficFlowStyle implements RasterTrafficFlowType {

        public static final String STYLE = "reduced-sensitivity";

        public ReducedSensitivityTrafficFlowStyle() {
            super(STYLE);
        }

    }

    class BaseTrafficFlowStyle implements TrafficFlowType {

        /**
         * The no-argument constructor keeps the "relative" style.
         */
        private String style = "relative";

        public BaseTrafficFlowStyle() {

        }

        public BaseTrafficFlowStyle(String s) {
            style = s;
        }

        @Override
        public String getTrafficStyle() {
            return style;
        }

        /**
         * Returns the bare style name, so string concatenation gives the value used by the tile
         * request.
         */
        @Override
        public String toString() {
            return style;
        }
    }

}
