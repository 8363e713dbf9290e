package com.obsatro.online.sdk.common.functional.collections;

import com.obsatro.online.sdk.common.functional.Consumer1;
import com.obsatro.online.sdk.common.functional.Function1;
import com.obsatro.online.sdk.common.functional.Function2;
import com.obsatro.online.sdk.common.functional.Predicate;
import com.obsatro.online.sdk.common.functional.Predicates;
import com.obsatro.online.sdk.common.functional.Supplier;
import com.obsatro.online.sdk.common.functional.Try;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Static utility methods related to {@link Iterable} instances.
 */
public final class Iterables {

    /**
     * Throwing here keeps even reflective instantiation from producing an instance, so the class
     * stays a pure holder of static methods.
     */
    private Iterables() {
        throw new IllegalStateException("Iterables should not be instantiated!");
    }

    /**
     * Calls a {@link Consumer1} for each element within an {@link Iterable}.
     *
     * @param iterable The iterable to perform the action on
     * @param action   The action to be performed on each element in the {@code iterable}
     * @param <A>      The type of element
     */
    public static <A> void forEach(final Iterable<A> iterable, final Consumer1<A> action) {
        // Delegates with a predicate that accepts everything, so every element reaches the action
        // in iteration order.
        forEach(iterable, Predicates.alwaysTrue(), action);
    }

    /**
     * Calls a {@link Consumer1} for each element within an array.
     *
     * @param array   The array to perform the action on
     * @param action  The action to be performed on each element in the {@code array}
     * @param <A>     The type of element
     */
    public static <A> void forEach(final A[] array, final Consumer1<A> action) {
        for (A a : array) {
            action.accept(a);
        }
    }

    /**
     * Calls a {@link Consumer1} for each element within an {@link Iterable} for which a {@link Predicate}
     * holds.
     *
     * @param iterable  The iterable to perform the action on
     * @param predicate Elements must satisfy this predicate to be acted upon
     * @param action    The action to be performed on each element in the {@code iterable}
     * @param <A>       The type of element
     */
    public static <A> void forEach(final Iterable<A> iterable, final Predicate<A> predicate, final Consumer1<A> action) {
        for (A a : iterable) {
            if (predicate.test(a)) {
                action.accept(a);
            }
        }
    }

    /**
     * Gets the final element in an iterable in a safe manner.
     *
     * @param iterable The iterable
     * @param <T>      The type of element
     * @return The last element in the {@link Iterable}, or a failure if not found
     */
    public static <T> Try<T> getLast(final Iterable<T> iterable) {
        // A null element in last position is indistinguishable from an empty iterable, since both
        // leave last as null and Try.ofNullable yields a failure.
        T last = null;
        Iterator<T> iter = iterable.iterator();

        // Walks the whole iterable, so this is linear in its length and never ends on an unbounded
        // iterable.
        while (iter.hasNext()) {
            last = iter.next();
        }

        return Try.ofNullable(last);
    }

    /**
     * Gets the last element satisfying a predicate.
     * <p>Copies the elements into a list and searches it in reverse order.
     *
     * @param iterable  The iterable
     * @param predicate The predicate
     * @param <T>       The type of element
     * @return The last element in the {@link Iterable} satisfying the predicate, otherwise a failure is
     * returned
     */
    public static <T> Try<T> getLast(final Iterable<T> iterable, final Predicate<T> predicate) {
        // Copying first means the source is iterated exactly once and is never reordered; the
        // reverse only touches the copy.
        final List<T> copy = Lists.fromIterable(iterable);
        Collections.reverse(copy);

        // After reversal the first match found is the last match in the original order, e.g. [1,
        // 4, 6, 3] with "even" yields 6.
        for (final T t : copy) {
            if (predicate.test(t)) {
                return Try.success(t);
            }
        }

        return Try.failure(new NoSuchElementException("No matching elements found!"));
    }

    /**
     * Returns the first element in a iterable in a safe manner.
     *
     * @param iterable The iterable
     * @param <T>      The type of element
     * @return The first element in the {@link Iterable}, otherwise a failure is returned
     */
    public static <T> Try<T> getFirst(final Iterable<T> iterable) {
        // Delegates with an always-true predicate, so an empty iterable is the only way to get a
        // failure.
        return getFirst(iterable, Predicates.alwaysTrue());
    }

    /**
     * Gets the first element satisfying a predicate in a iterable.
     *
     * @param iterable  The iterable
     * @param predicate The predicate
     * @param <T>       The type of element
     * @return The first element satisfying the predicate, otherwise a failure is returned
     */
    public static <T> Try<T> getFirst(final Iterable<T> iterable, final Predicate<T> predicate) {
        // Stops at the first match, so the predicate is not applied to any later element.
        for (final T t : iterable) {
            if (predicate.test(t)) {
                return Try.success(t);
            }
        }

        return Try.failure(new NoSuchElementException("No matching elements found!"));
    }

    /**
     * Folds a {@link Iterable} to produce a result by applying an {@link Function2} individually to each
     * element in the list.
     *
     * @param iterable The list
     * @param initial  The initial accumulator value
     * @param operator Reduction operator, accepting an element, current accumulator, and returning the accumulator
     * @param <A>      The type of the list element
     * @param <B>      The type of the result accumulator
     * @return The final accumulator value
     */
    public static <A, B> B fold(final Iterable<A> iterable, final B initial, final Function2<A, B, B> operator) {
        // On an empty iterable the loop never runs and initial is returned unchanged.
        B result = initial;
        for (A element : iterable) {
            // The element comes first and the accumulator second, the opposite of many fold
            // signatures; operators must follow this order.
            result = operator.apply(element, result);
        }
        return result;
    }

    /**
     * Reduces and produces a value, given a {@link Iterable} and a reduction function.
     *
     * @param iterable The list
     * @param operator Reduction operator, accepting the current element of the list and the accumulated value,
     *                 returning the accumulated value
     * @param <A>      The list element type
     * @return The reduced accumulator value
     */
    public static <A> A reduce(final Iterable<A> iterable, final Function2<A, A, A> operator) {
        final Iterator<A> iterator = iterable.iterator();

        // Unlike fold there is no seed value, so an empty input has no result and is rejected.
        if (!iterator.hasNext()) {
            throw new IllegalArgumentException("Cannot reduce an empty Iterable!");
        }

        // The first element becomes the seed; a single-element iterable returns it without ever
        // calling the operator.
        A left = iterator.next();
        if (!iterator.hasNext()) {
            return left;
        }

        while (iterator.hasNext()) {
            final A right = iterator.next();
            // The new element is passed first and the running value second, so for [a, b, c] the
            // result is op(c, op(b, a)); this matters for non-commutative operators.
            left = operator.apply(right, left);
        }

        return left;
    }

    /**
     * Applies a transforming function to all elements of an {@link Iterable} and returns the results in a new
     * collection.
     *
     * @param mapper   The {@link Function1} to map the elements of the list
     * @param iterable The list
     * @param <A>      The type of the elements
     * @return The mapped result
     */
    public static <A, B> Iterable<B> map(final Iterable<A> iterable, final Function1<A, B> mapper) {
        return map(iterable, ArrayList::new, mapper);
    }

    /**
     * Applies a transforming function to each value in the underlying collection.
     *
     * @param supplier A supplier producing a new collection C
     * @param iterable The {@link Iterable} of type A
     * @param mapper   The {@link Function1} mapping of each element of the {@link Iterable}
     * @param <A>      The source type
     * @param <B>      The destination type
     * @param <C>      The new collection type collecting the elements
     * @return The new collection containing elements of destination type B
     */
    public static <A, B, C extends Collection<B>> C map(final Iterable<A> iterable, final Supplier<? extends C> supplier, final Function1<A, B> mapper) {
        // The supplier must return a fresh, mutable collection, because results are added to it
        // and the same instance is returned.
        final C collection = supplier.get();

        for (final A a : iterable) {
            // The result follows the collection's own add rules, so a Set supplier drops mapped
            // duplicates.
            collection.add(mapper.apply(a));
        }

        return collection;
    }

    /**
     * Raw types are used here; the generic typing is restored by lazyMap's signature.
     */
    private static Iterator mapIterator(final Function1 mapper, final Iterable iterable) {
        return new MappingIterator(iterable.iterator(), mapper);
    }

    /**
     * Lazily maps the elements of an {@link Iterable}.
     *
     * @param iterable The source iterable
     * @param mapper   The mapping function
     * @param <A>      Source type
     * @param <B>      Target type
     * @return {@link Iterable} of target type
     */
    public static <A, B> Iterable<B> lazyMap(final Iterable<A> iterable, final Function1<A, B> mapper) {
        // Each call to iterator() starts a new pass over the source, so the mapper runs again on
        // every iteration and sees later changes to the source.
        return () -> mapIterator(mapper, iterable);
    }

    /**
     * Select elements by predicate in {@link java.util.ArrayList}.
     *
     * @param iterable  The {@link Iterable} to be filtered
     * @param predicate The predicate
     * @param <A>       The object type the list is built of
     * @return The filtered {@link List}
     */
    public static <A> Iterable<A> filter(final Iterable<A> iterable, final Predicate<? super A> predicate) {
        return filter(iterable, ArrayList::new, predicate);
    }

    /**
     * Select elements by predicate.
     *
     * @param iterable  The list of elements
     * @param predicate The predicate
     * @param supplier  A supplier producing a new collection C
     * @param <A>       The object type the list is built of
     * @param <C>       The new collection type collecting the elements
     * @return The filtered {@link Collection}
     */
    public static <A, C extends Collection<A>> C filter(final Iterable<A> iterable, final Supplier<? extends C> supplier, final Predicate<? super A> predicate) {
        // The supplier must return a fresh, mutable collection; matching elements keep their
        // source order within it.
        final C collection = supplier.get();

        for (final A a : iterable) {
            if (predicate.test(a)) {
                collection.add(a);
            }
        }

        return collection;
    }

    /**
     * Maps each element of an {@link Iterable} into an {@link Iterable} and collects all resulting elements
     * into a single flat collection.
     *
     * @param iterable The iterable
     * @param mapper   Function mapping each element into a new {@link Iterable}
     * @param <A>      The type of the elements of the source {@link Iterable}
     * @param <B>      The type of the newly mapped {@link Iterable} elements
     * @return The collected mapped elements
     */
    public static <A, B> Iterable<B> flatMap(final Iterable<A> iterable, final Function1<A, Iterable<B>> mapper) {
        return flatMap(iterable, ArrayList::new, mapper);
    }

    /**
     * Maps each element of an {@link Iterable} into an {@link Iterable} and collects all resulting elements
     * into a single flat collection supplied by {@code supplier}.
     *
     * @param iterable The iterable
     * @param supplier Supplier producing new instances of C.
     * @param mapper Function mapping each element into a new {@link Iterable}
     * @param <A> The type of the elements of the source {@link Iterable}
     * @param <B> The type of the newly mapped elements
     * @param <C> The new {@link Collection} type collecting all mapped elements
     * @return The collection of all mapped elements
     */
    public static <A, B, C extends Collection<B>> C flatMap(final Iterable<A> iterable, final Supplier<? extends C> supplier, final Function1<A, Iterable<B>> mapper) {
        final C collection = supplier.get();

        // Each mapped iterable is drained fully before the next source element is mapped, so
        // output order follows source order and then inner order.
        final Iterator<A> it = iterable.iterator();
        while (it.hasNext()) {
            // apply the function
            final Iterable<B> i = mapper.apply(it.next());
            // collect the mapped elements
            for (final B b : i) {
                collection.add(b);
            }
        }

        return collection;
    }


    /**
     * Predicate check for all elements of an {@link Iterable} object.
     *
     * @param predicate the predicate
     * @param iterable  the list of elements
     * @param <A>       the object type the list is built of
     * @return True if all elements comply with the predicate, otherwise false
     */
    public static <A> boolean allOf(final Iterable<A> iterable, final Predicate<? super A> predicate) {
        // Vacuously true on an empty iterable; stops at the first element that fails.
        for (final A a : iterable) {
            if (!predicate.test(a)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Predicate check for any element of an {@link Iterable} object.
     *
     * @param predicate the predicate
     * @param iterable  the list of elements
     * @param <A>       the object type the list is built of
     * @return True if any element complies with the predicate, otherwise false
     */
    public static <A> boolean anyOf(final Iterable<A> iterable, final Predicate<? super A> predicate) {
        // False on an empty iterable; stops at the first element that passes.
        for (final A a : iterable) {
            if (predicate.test(a)) {
                return true;
            }
        }

        return false;
    }
}
