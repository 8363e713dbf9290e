package com.obsatro.online.sdk.common.functional;

import java.util.NoSuchElementException;

/**
 * The result of a computation that either succeeded with a value or failed with a cause.
 *
 * @param <T> the type of the value
 */
public final class Try<T> {

    private final T value;
    /**
     * A success has a null cause. success(null) is allowed, so a null value alone does not mean
     * failure.
     */
    private final Throwable cause;

    private Try(final T value, final Throwable cause) {
        this.value = value;
        this.cause = cause;
    }

    /**
     * Runs the supplier and captures either its value or the exception it throws.
     */
    public static <T> Try<T> of(final Supplier<? extends T> supplier) {
        try {
            return success(supplier.get());
        } catch (Exception e) {
            return failure(e);
        }
    }

    /**
     * A success holding the value, or a failure when the value is {@code null}.
     */
    public static <T> Try<T> ofNullable(final T value) {
        // Unlike success, a null here becomes a failure holding a NoSuchElementException.
        return value != null
                ? success(value)
                : failure(new NoSuchElementException("No value present"));
    }

    public static <T> Try<T> success(final T value) {
        return new Try<>(value, null);
    }

    public static <T> Try<T> failure(final Throwable cause) {
        return new Try<>(null, cause);
    }
}
