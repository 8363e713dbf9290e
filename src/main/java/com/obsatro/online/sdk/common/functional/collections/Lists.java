package com.obsatro.online.sdk.common.functional.collections;

import com.obsatro.online.sdk.common.functional.Function1;
import com.obsatro.online.sdk.common.functional.Predicate;
import com.obsatro.online.sdk.common.functional.Try;
import com.obsatro.online.sdk.common.util.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Utility methods related to {@link java.util.List} instances.
 */
public final class Lists {

    /**
     * Throwing keeps the class a pure holder of static methods, even under reflection.
     */
    private Lists() {
        throw new IllegalStateException("Lists should not be instantiated.");
    }

    /**
     * Maps a list of {@code A} instances, applying {@code mapper} to those elements
     * satisfying a given {@link Predicate}.
     *
     * @param objects       The list of objects
     * @param predicate    The predicate to determine which elements are to be mapped
     * @param mapper The mapping function applied to matching elements
     * @param <A>          The element type
     * @return The new list with matching elements mapped
     */
    public static <A> List<A> conditionalMap(final List<A> objects, final Predicate<A> predicate, final Function1<A, A> mapper) {
        // Pre-sizing works because the output always has exactly one entry per input element.
        final List<A> list = new ArrayList<>(objects.size());

        for (A object : objects) {
            final A a;

            if (predicate.test(object)) {
                a = mapper.apply(object);
            } else {
                a = object;
            }

            list.add(a);
        }

        return list;
    }

    /**
     * Transforms a list of {@link A} into a list of {@link B}.
     *
     * @param objects       The list
     * @param mapper The mapping function that converts {@code A} to {@code B} instances
     * @param <A>          The original type
     * @return The new list transformed into the type required
     */
    public static <A, B> List<B> map(final List<A> objects, final Function1<A, B> mapper) {
        final List<B> bees = new ArrayList<>(objects.size());

        for (final A a : objects) {
            final B b = mapper.apply(a);
            bees.add(b);
        }

        return bees;
    }

    /**
     * Lists have a {@code filter} function that returns matching elements.
     * <p>
     * This function will <em>reject</em> the elements in this list that return true when applied to the
     * predicate source. It is the opposite of the {@link Lists#filter(List, Predicate)} method, which
     * will always return elements that when applied to the predicate, yield true.
     *
     * @param objects       The list
     * @param predicate The predicate
     * @param <A>          The list element type
     * @return The list of elements not matching the predicate
     */
    public static <A> List<A> reject(final List<A> objects, final Predicate<? super A> predicate) {
        return Lists.filter(objects, predicate.not());
    }

    /**
     * Performs a filter operation on a {@link List}. The records that return true if held against a given predicate
     * are returned in the returned {@link List}.
     *
     * @param objects       The source list
     * @param predicate The predicate
     * @param <A>          The element type of the list
     * @return The filtered list
     */
    public static <A> List<A> filter(final List<A> objects, final Predicate<? super A> predicate) {
        return Iterables.filter(objects, ArrayList::new, predicate);
    }

    /**
     * Returns the result of applying the predicate to at least one of the elements in the {@link List}.
     *
     * @param objects       The source list
     * @param predicate The predicate function
     * @param <A>          The element type of the list
     * @return True, if the predicate is true, otherwise false
     */
    public static <A> boolean anyOf(final List<A> objects, final Predicate<? super A> predicate) {
        for (final A a : objects) {
            if (predicate.test(a)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the result of applying the predicate to all of the elements in the {@link List}.
     *
     * @param objects      The source list
     * @param predicate The predicate
     * @param <A>          The element type of the list
     * @return True, if the predicate is true for all elements in the list, otherwise false
     */
    public static <A> boolean allOf(final List<A> objects, final Predicate<? super A> predicate) {
        for (final A a : objects) {
            if (!predicate.test(a)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns the first element in a {@link List} that is satisfies the given predicate.
     * <p>
     * If no elements are found, a failed {@link Try} is returned.
     *
     * @param objects      The source list
     * @param predicate The predicate
     * @param <A>          The list element type
     * @return A {@link Try} wrapping the first matched element
     */
    public static <A> Try<A> findFirst(final List<A> objects, final Predicate<? super A> predicate) {
        for (final A a : objects) {
            if (predicate.test(a)) {
                return Try.success(a);
            }
        }

        return Try.failure(new NoSuchElementException("No element satisfies the given predicate!"));
    }

    /**
     * Takes N first items from the list.
     *
     * @param n The number of elements to take
     */
    public static <A> List<A> limit(final List<A> objects, final int n) {
        // Zero is allowed and yields an empty list; an n larger than the size is clamped below.
        Preconditions.requireTrue(n >= 0, "negative max list size supplied");
        final int len = Math.min(n, objects.size());
        final List<A> list = new ArrayList<>(len);

        for (int i = 0; i < len; i++) {
            list.add(objects.get(i));
        }

        return list;
    }

    /**
     * Reverses a {@link List}.
     *
     * @param objects The list to reverse
     * @param <A> The type of the elements
     * @return The reversed list
     */
    public static <A> List<A> reversed(final List<A> objects) {
        // Each element is inserted at index 0, which shifts the whole list, so reversing n
        // elements costs O(n squared).
        return Iterables.fold(objects, new ArrayList<A>(), Lists::prepend);
    }

    private static ArrayList prepend(final Object a, final ArrayList list) {
        list.add(0, a);
        return list;
    }

    /**
     * Splits into consecutive batches of n; every batch is full except possibly the last, e.g. 5
     * elements with n 2 gives [[a,b],[c,d],[e]].
     */
    public static <A> List<List<A>> partition(final List<A> objects, final int n) {
        if (n < 1) {
            throw new IllegalArgumentException("n must be greater than 0");
        }

        final List<List<A>> list = new ArrayList<>();
        List<A> batch = new ArrayList<>();

        for (int i = 0; i < objects.size(); i++) {
            // The i greater than 0 check stops an empty batch being emitted before the first
            // element.
            if (i > 0 && (i % n) == 0) {
                list.add(batch);
                batch = new ArrayList<>();
            }

            batch.add(objects.get(i));
        }

        // Guards against adding an empty batch when the input is empty; an empty input yields an
        // empty list.
        if (!batch.isEmpty()) {
            list.add(batch);
        }

        return list;
    }

    /**
     * Concatenates the contents of two lists, creating a third in the process.
     *
     * @param first  The first list
     * @param second The second list
     * @param <A>    The object type the list is built of
     * @return The concatenated list of left and right
     */
    public static <A> List<A> concat(final List<A> first, final List<A> second) {
        // The sum of sizes overflows for huge inputs, which would make the capacity negative.
        final List<A> result = new ArrayList<>((first.size() + second.size()));
        result.addAll(first);
        result.addAll(second);
        return result;
    }

    /**
     * Returns a new {@link List} containing only the distinct elements of an existing
     * {@link java.util.List}.
     *
     * @param objects The {@link java.util.List}
     * @return A new {@link java.util.List}
     */
    public static <A> List<A> distinct(final List<A> objects) {
        final List<A> list = new ArrayList<>(objects.size());

        for (final A item : objects) {
            // Uses equals through contains, so the first occurrence wins and order is kept; cost
            // is O(n squared).
            if (!list.contains(item)) {
                list.add(item);
            }
        }

        return list;
    }

    public static <A> List<A> replaceAll(final List<A> elements, final Predicate<A> predicate, final A replacement) {
        // The unchecked cast is sound because replaceIf returns either the replacement or the
        // element, both of type A.
        return Lists.map(elements, x -> (A) replaceIf(predicate, replacement, x));
    }

    // Returns the replacement when the element matches the predicate, otherwise the element itself
    private static Object replaceIf(final Predicate predicate, final Object replacement, final Object element) {
        if (predicate.test(element)) {
            return replacement;
        }
        return element;
    }

    /**
     * Converts an {@link Iterable} of {@link B} into a {@link List} of
     * {@link B}.
     *
     * @param iterable The {@link java.lang.Iterable}
     * @param <B>      The target type
     * @return The {@link java.util.List}
     */
    public static <B> List<B> fromIterable(final Iterable<? extends B> iterable) {
        final List<B> list = new ArrayList<>();
        for (final B o : iterable) {
            list.add(o);
        }
        return list;
    }

    /**
     * Transforms a list of {@link A} into a list of {@link B} using a flatMap operation.
     *
     * @param objects The list
     * @param mapper The mapping function that converts {@code A} to a {@link Iterable} of the {@code B} elements
     * @param <A>          The original type
     * @return The new list transformed into the type required
     */
    public static <A, B> List<B> flatMap(final List<A> objects, final Function1<? super A, ? extends Iterable<? extends B>> mapper) {
        // The capacity is only a hint; the result may be larger or smaller than the input size.
        final List<B> bees = new ArrayList<>(objects.size());

        for (final A a : objects) {
            final Iterable<? extends B> items = mapper.apply(a);

            // collect the flattened elements
            bees.addAll(Lists.fromIterable(items));
        }

        return bees;
    }
}
