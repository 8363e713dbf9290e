package com.obsatro.online.sdk.common.functional;

import com.obsatro.online.sdk.common.util.Preconditions;

import java.io.Serializable;

/**
 * A functional interface representing a function that accepts one argument and produces a result.
 * This is a functional interface whose functional method is apply(Object).
 *
 * @param <A> the type of argument
 * @param <R> the type of result
 */
@FunctionalInterface
public interface Function1<A, R> extends Serializable {

    /**
     * Applies this function to the given argument
     *
     * @param value the function argument
     * @return the function result
     */
    R apply(final A value);

    /**
     * Returns a composed function that first applies this function to its input,
     * and then applies the {@code after} function to the result.
     *
     * @param after the function applied after this one
     *
     * @param <R2> the type of result of {@code after}
     *
     * @return a composed function
     *
     * @throws com.obsatro.online.sdk.common.exception.PreconditionViolationException
     *     if {@code after} is {@code null}
     */
    default <R2> Function1<A, R2> andThen(final Function1<? super R, ? extends R2> after) {
        // Checked eagerly so a null argument fails at composition time rather than on the first
        // apply.
        Preconditions.checkNotNull(after, "after");
        // This function runs first, then after receives its result; for f(x)=x+1 and after(y)=y*2,
        // input 3 gives 8.
        return (A value) -> after.apply(apply(value));
    }

    /**
     * Returns a composed function that first applies the {@code before}
     * function to its input, and then applies this function to the result.
     *
     * @param before the function applied before this one
     *
     * @param <A2> the type of the argument of {@code before} function
     *
     * @return a composed function
     *
     * @throws com.obsatro.online.sdk.common.exception.PreconditionViolationException
     *      if {@code before} is {@code null}
     */
    default <A2> Function1<A2, R> compose(final Function1<? super A2, ? extends A> before) {
        // Checked eagerly so a null argument fails at composition time rather than on the first
        // apply.
        Preconditions.checkNotNull(before, "before");
        // Before runs first; for f(x)=x+1 and before(y)=y*2, input 3 gives 7, the reverse of
        // andThen.
        return (A2 value) -> apply(before.apply(value));
    }


    /**
     * Returns a function which always returns its input data.
     *
     * @param <T> the type of value
     *
     * @return a function that always returns its input data
     */
    static <T> Function1<T, T> identity() {
        return t -> t;
    }

    /**
     * Returns a function, which takes any argument and returns its constant value.
     *
     * @param constantValue the constant value that must be returned by function
     *
     * @param <T1> the type of argument
     * @param <R> the type of the constant value
     *
     * @return a function, which takes any argument and returns its constant value
     */
    static <T1, R> Function1<T1, R> constant(final R constantValue) {
        // The same instance is returned on every call, so a mutable constant is shared between all
        // callers.
        return t -> constantValue;
    }

    /**
     * Returns a function that lifts exception handling into categorical Try
     *
     * @param <L> the type of input argument
     * @param <R> the type of output value
     *
     * @param partial partial function that does not guarantee output on every input
     *
     * @return function that returns Try instead of raw data.
     *
     * @throws com.obsatro.online.sdk.common.exception.PreconditionViolationException
     *      if {@code partial} is {@code null}
     */
    static <L, R> Function1<L, Try<R>> liftTry(final Function1<? super L, ? extends R> partial) {
        // Only the function is checked here; exceptions from partial are caught per call by Try.of
        // instead of escaping.
        Preconditions.checkNotNull(partial, "partial");
        return input -> Try.of(() -> partial.apply(input));
    }
}
