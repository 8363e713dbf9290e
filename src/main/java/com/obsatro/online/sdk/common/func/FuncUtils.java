package com.obsatro.online.sdk.common.func;

import com.google.common.base.Optional;

import java.util.List;

/**
 * Helpers that run blocks over optional values and collections.
 */
public final class FuncUtils {

    private FuncUtils() {
    }

    /**
     * Runs the block with the value when it is present.
     */
    public static <T> void apply(final Optional<T> optional, final Block<? super T> ifPresent) {
        // Guava's Optional cannot hold null, so the block is never called with null.
        if (optional.isPresent()) {
            ifPresent.apply(optional.get());
        }
    }

    /**
     * Runs the block with the value when it is present, otherwise runs {@code ifAbsent}.
     */
    public static <T> void apply(final Optional<T> optional, final Block<? super T> ifPresent,
                                 final Runnable ifAbsent) {
        if (optional.isPresent()) {
            ifPresent.apply(optional.get());
        } else {
            // Exactly one of the two runs, never both.
            ifAbsent.run();
        }
    }

    /**
     * Runs the block with the object when it is an instance of {@code type}.
     */
    public static <T> void apply(final Object object, final Class<T> type, final Block<? super T> block) {
        // A null object is never an instance, so the block is skipped. The cast gives the block a
        // correctly typed argument.
        if (type.isInstance(object)) {
            block.apply(type.cast(object));
        }
    }

    /**
     * Runs the block for every element, in iteration order.
     */
    public static <T> void forEach(final Iterable<T> iterable, final Block<? super T> block) {
        // An exception from the block stops the loop at that element.
        for (T element : iterable) {
            block.apply(element);
        }
    }

    /**
     * The first element of the list, absent when the list is {@code null} or empty.
     */
    public static <T> Optional<T> first(final List<T> list) {
        if (list == null || list.isEmpty()) {
            return Optional.absent();
        }
        // A null first element also gives absent, so the result cannot tell an empty list from one
        // that starts with null.
        return Optional.fromNullable(list.get(0));
    }
}
