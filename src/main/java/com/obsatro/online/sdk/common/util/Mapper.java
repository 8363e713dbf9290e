package com.obsatro.online.sdk.common.util;

/**
 * Maps a value of one type to another.
 *
 * @param <F> the source type
 * @param <T> the target type
 */
public interface Mapper<F, T> {
    /**
     * Maps one value; null handling is left to each implementation.
     */
    T map(F value);
}
