package com.obsatro.online.sdk.common.callbacks;

import com.obsatro.online.sdk.common.func.Block;

/**
 * Holds registered callbacks and runs an action on each of them.
 *
 * @param <T> the type of the callbacks
 */
public interface CallbackContainer<T> {

    /**
     * Null and duplicate handling are left to implementations; ListCallbackContainer ignores null
     * and keeps duplicates.
     */
    void addCallback(T callback);

    void removeCallback(T callback);

    void removeAllCallbacks();

    /**
     * Runs the action on every callback registered at the moment of the call.
     */
    void doOnEachCallback(Block<? super T> action);
}
