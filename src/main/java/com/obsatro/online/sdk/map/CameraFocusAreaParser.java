package com.obsatro.online.sdk.map;

/**
 * Parser for camera focus area data
 *
 * @param <T> class that should be parsed into a {@link CameraFocusArea}
 */
interface CameraFocusAreaParser<T> {

    /**
     * Creates a {@link CameraFocusArea} from given value
     * @param value value that is parsed into a {@link CameraFocusArea} object
     * @return camera focus area object
     */
    CameraFocusArea parse(T value);
}
