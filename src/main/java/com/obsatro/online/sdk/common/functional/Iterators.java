/*
 * Factories for small iterators: of yields its value exactly once, even when that value is null,
 * and empty delegates to the JDK's empty iterator. The private constructor throws, so the class
 * cannot be instantiated.
 */
package com.obsatro.online.sdk.common.functional;

import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator factories.
 */
public final class Iterators {

    private Iterators() {
        throw new IllegalStateException("Iterators should not be instantiated!");
    }

    /**
     * An iterator over the single value.
     */
    public static <A> Iterator<A> of(final A value) {
        return new Iterator<A>() {
            private boolean consumed;

            @Override
            public boolean hasNext() {
                return !consumed;
            }

            @Override
            public A next() {
                // A second next, after the value was returned, fails as the Iterator contract
                // requires.
                if (consumed) {
                    throw new NoSuchElementException();
                }
                consumed = true;
                return value;
            }
        };
    }

    public static <A> Iterator<A> empty() {
        return Collections.emptyIterator();
    }
}
