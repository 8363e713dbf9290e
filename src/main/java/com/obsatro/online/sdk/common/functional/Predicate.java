package com.obsatro.online.sdk.common.functional;

/**
 * A functional interface representing a predicate of one argument.
 *
 * @param <T> the type of the tested value
 */
@FunctionalInterface
public interface Predicate<T> {

    /**
     * Evaluates this predicate on the given value.
     *
     * @param value the value to test
     * @return {@code true} if the value matches the predicate
     */
    boolean test(T value);

    /**
     * Returns a predicate that is true exactly when this one is false.
     *
     * @return the negated predicate
     */
    default Predicate<T> not() {
        // The negation calls this predicate on every test and stores no result.
        return value -> !test(value);
    }
}
