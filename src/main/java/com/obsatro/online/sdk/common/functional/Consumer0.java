package com.obsatro.online.sdk.common.functional;

/**
 * A functional interface representing an action that accepts no arguments and returns no result.
 */
@FunctionalInterface
public interface Consumer0 {

    /**
     * Performs this action.
     */
    void accept();
}
