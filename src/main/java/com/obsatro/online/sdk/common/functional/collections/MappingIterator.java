package com.obsatro.online.sdk.common.functional.collections;

import com.obsatro.online.sdk.common.functional.Function1;

import java.util.Iterator;

/**
 * Iterates another iterator, mapping each element when it is reached.
 *
 * @param <A> the type of the source elements
 * @param <B> the type of the mapped elements
 */
class MappingIterator<A, B> implements Iterator<B> {

    /**
     * remove is not overridden, so the Iterator default throws UnsupportedOperationException.
     */
    private final Iterator<A> source;
    private final Function1<? super A, ? extends B> mapper;

    MappingIterator(final Iterator<A> source, final Function1<? super A, ? extends B> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public B next() {
        // The mapper runs once per next call and never ahead. Exceptions from the source or the
        // mapper reach the caller.
        return mapper.apply(source.next());
    }
}
