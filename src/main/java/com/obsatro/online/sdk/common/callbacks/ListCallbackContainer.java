package com.obsatro.online.sdk.common.callbacks;

import com.obsatro.online.sdk.common.func.Block;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Callback container backed by a list, in registration order. Duplicates are kept; a callback may
 * add or remove callbacks while it is being notified.
 *
 * @param <T> the type of the callbacks
 */
public class ListCallbackContainer<T> implements CallbackContainer<T> {

    /**
     * Copy-on-write: a notification round walks a snapshot, so callbacks may add or remove without
     * ConcurrentModificationException. Callbacks added during a round are first notified in the
     * next one.
     */
    private final List<T> callbacks = new CopyOnWriteArrayList<>();

    @Override
    public void addCallback(final T callback) {
        // A null callback is ignored rather than stored.
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    @Override
    public void removeCallback(final T callback) {
        // For a duplicate registration, only the first occurrence is removed.
        callbacks.remove(callback);
    }

    @Override
    public void removeAllCallbacks() {
        callbacks.clear();
    }

    @Override
    public void doOnEachCallback(final Block<? super T> action) {
        for (T callback : callbacks) {
            // An exception from one callback ends the loop, and the later callbacks are not
            // notified.
            action.apply(callback);
        }
    }
}
