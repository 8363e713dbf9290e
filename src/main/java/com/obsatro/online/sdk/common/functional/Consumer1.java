package com.obsatro.online.sdk.common.functional;

/**
 * A functional interface representing an action that accepts one argument and returns no result.
 *
 * @param <T> the type of the argument
 */
@FunctionalInterface
public interface Consumer1<T> {

    /**
     * Performs this action on the given argument.
     *
     * @param value the argument
     */
    void accept(T value);
}
