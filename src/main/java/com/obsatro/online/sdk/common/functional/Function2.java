package com.obsatro.online.sdk.common.functional;

import com.obsatro.online.sdk.common.util.Preconditions;

import java.io.Serializable;

/**
 * A functional interface representing a function that accepts two arguments and produces a result.
 * This is a functional interface whose functional method is apply(Object,Object)
 *
 * @param <A1> the type of first argument
 * @param <A2> the type of second argument
 * @param <R> the type of result
 */
@FunctionalInterface
public interface Function2<A1, A2, R> extends Serializable {

    /**
     * Applies this function to the given arguments
     *
     * @param value1 the first function argument
     * @param value2 the second function argument
     *
     * @return the function result
     */
    R apply(final A1 value1, final A2 value2);

    /**
     * Returns a composed function that will apply {@code after} on the result of this function.
     *
     * @param after other function that will take the result of this function as argument
     *
     * @param <R2> type of result of after function
     *
     * @return a composed function that maps between two different types
     *
     * @throws com.obsatro.online.sdk.common.exception.PreconditionViolationException
     *      if {@code after} is {@code null}
     */
    default <R2> Function2<A1, A2, R2> andThen(final Function1<? super R, ? extends R2> after) {
        // Checked eagerly so a null argument fails when the composition is built, not on first
        // apply.
        Preconditions.checkNotNull(after, "after");
        // Both arguments go to this function and its single result feeds after; for (a,b)->a+b and
        // after(y)=y*10, inputs 2 and 3 give 50.
        return (A1 value1, A2 value2) -> after.apply(apply(value1, value2));
    }

    /**
     * Returns a composed function that applies first argument on this function.
     *
     * @param value1 first argument to be applied
     *
     * @return function with first argument applied
     */
    default Function1<A2, R> applyFirst(final A1 value1) {
        // The fixed first argument is captured and reused on every call, so a mutable value is
        // shared across calls.
        return value2 -> apply(value1, value2);
    }

    /**
     * Returns a composed function that applies second argument on this function.
     *
     * @param value2 second argument to be applied
     *
     * @return function with second argument applied
     */
    default Function1<A1, R> applySecond(final A2 value2) {
        return value1 -> apply(value1, value2);
    }

    /**
     * Splits function into stack of two functions:
     * - 1st function - function with first argument applied.
     * - 2nd function - function with second argument applied.
     *
     * @return function that will return function with first argument applied,
     *         which will return function with second argument applied
     */
    default Function1<A1, Function1<A2, R>> curried() {
        // For (a,b)->a-b, curried().apply(5).apply(2) gives 3, the same as apply(5, 2).
        return (A1 value1) -> (A2 value2) -> apply(value1, value2);
    }

    /**
     * Returns function that has first and second arguments flipped.
     *
     * @return function with first and second arguments flipped
     */
    default Function2<A2, A1, R> flipped() {
        // Only the parameter order of the returned function changes; for (a,b)->a-b,
        // flipped().apply(2, 5) gives 3.
        return (A2 value2, A1 value1) -> apply(value1, value2);
    }

    /**
     * Returns a function which always returns its {@code constantResult} for any pair of
     * input arguments.
     *
     * @param constantResult value that is returned by a function
     *
     * @param <T1> the type of first argument
     * @param <T2> the type of second argument
     * @param <R> the type of the {@code constantResult}
     *
     * @return a function that always returns {@code constantResult}
     */
    static <T1, T2, R> Function2<T1, T2, R> constant(final R constantResult) {
        return (T1 value1, T2 value2) -> constantResult;
    }

    /**
     * Returns a function that lifts exception handling into categorical Try
     *
     * @param partial partial function that does not guarantee output on every input
     *
     * @param <T1> first argument type
     * @param <T2> second argument type
     * @param <R> the type of output value
     *
     * @return function that does not throw exceptions, instead returns Try
     *
     * @throws com.obsatro.online.sdk.common.exception.PreconditionViolationException
     *      if {@code partial} is {@code null}
     */
    static <T1, T2, R> Function2<T1, T2, Try<R>> liftTry(final Function2<T1, T2, R> partial) {
        // Only the function is checked here; exceptions thrown during apply are captured into the
        // returned Try.
        Preconditions.checkNotNull(partial, "partial");
        // Evaluation is deferred into Try.of so each call yields a success or failure instead of
        // throwing.
        return (T1 value1, T2 value2) -> Try.of(() -> partial.apply(value1, value2));
    }
}
