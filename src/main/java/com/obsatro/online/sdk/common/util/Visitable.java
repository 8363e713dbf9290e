package com.obsatro.online.sdk.common.util;

/**
 * Accepts a visitor, which then handles the concrete type.
 *
 * @param <V> the type of the visitor
 */
public interface Visitable<V> {
    void accept(V visitor);
}
