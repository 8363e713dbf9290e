package com.obsatro.online.sdk.common.func;

/**
 * A block of code run with one input.
 *
 * @param <T> the type of the input
 */
public interface Block<T> {
    /**
     * Returns nothing and is run for its side effects on callbacks or elements.
     */
    void apply(T input);
}
