package com.obsatro.online.sdk.map;

/**
 * Parser for camera position data
 *
 * @param <T> class that should be parsed into a {@link CameraPosition}
 */
interface CameraPositionParser<T> {

    /**
     * Creates a {@link CameraPosition} from given value
     *
     * @param value value that is parsed into a {@link CameraPosition} object
     * @return camera position object
     */
    CameraPosition parse(T value);
}
