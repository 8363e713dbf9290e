package com.obsatro.online.sdk.common.functional;

/**
 * A functional interface representing a supplier of results.
 *
 * @param <T> the type of the supplied value
 */
@FunctionalInterface
public interface Supplier<T> {

    /**
     * Gets a result.
     *
     * @return a result
     */
    T get();
}
