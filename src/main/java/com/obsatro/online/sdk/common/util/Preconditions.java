package com.obsatro.online.sdk.common.util;

import java.util.Collection;
import java.util.Collections;

public final class Preconditions {
    public static boolean isEqual(final Object a1, final Object a2) {
        // True when both are null or the same reference; otherwise delegates to a1.equals.
        return a1 == a2 || a1 != null && a1.equals(a2);
    }

    public static boolean collectionIsEmpty(final Collection<?> col) {
        // A null collection counts as empty.
        return (col == null || col.isEmpty());
    }

    public static int hashCodeOfObject(final Object a) {
        if (a == null) {
            // Null hashes to 0.
            return 0;
        }
        return a.hashCode();
    }

    /**
     * Checks that parameter char character sequence is not null nor empty
     *
     * @param cs character sequence to be checked for null
     * @return true if character sequence has at least one character in it, false otherwise
     */
    public static boolean isNotEmpty(final CharSequence cs) {
        // Whitespace-only text counts as not empty.
        return cs != null && cs.length() > 0;
    }

    public static boolean isEmpty(final CharSequence cs) {
        return cs == null || cs.length() == 0;
    }


    /**
     * Quick and dirty check against null.
     *
     * @param obj     object to be checked for null
     * @param varName variable name to be shown in exception message
     * @throws IllegalArgumentException
     */
    public static void checkNotNull(final Object obj, final String varName) {
        // Throws IllegalArgumentException rather than NullPointerException, unlike the
        // one-argument checkNotNull.
        if (obj == null) {
            throw new IllegalArgumentException(varName + " == null");
        }
    }

    /**
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     *
     * @param reference an object reference
     * @param message   the exception message to use if the check fails
     * @return the non-null reference that was validated
     * @throws IllegalArgumentException
     */
    public static <T> T requireNonNull(final T reference,
                                       final String message) {
        if (reference == null) {
            throw new IllegalArgumentException(message);
        }
        return reference;
    }

    /**
     * Ensures that an object reference passed as a parameter to the calling method is null.
     *
     * @param reference a reference
     * @param message   the exception message to use if the check fails
     * @throws IllegalArgumentException if reference is not null
     */
    public static <T> void requireNull(final T reference,
                                       final String message) {
        if (reference != null) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Ensures that precondition is valid.
     *
     * @param precondition {@code boolean} representing a tested condition
     * @param message      the exception message to use if the check fails
     * @throws IllegalArgumentException if precondition is false
     */
    public static void requireTrue(final boolean precondition, final String message) {
        if (!precondition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Ensures that passed {@link CharSequence} is not null nor empty
     *
     * @param charSequence {@code T} representing any {@link CharSequence}
     * @param message      the exception message to use if the check fails
     * @return {@code T} the non-null reference that was validated
     * @throws IllegalArgumentException if charSequence is null or empty
     */
    public static <T extends CharSequence> T requireNotEmpty(final T charSequence, final String message) {
        if (charSequence == null || charSequence.length() == 0) {
            throw new IllegalArgumentException(message);
        }
        return charSequence;
    }

    /**
     * Throws a bare NullPointerException with no message; use the two-argument form for a named
     * message.
     */
    public static <T> T checkNotNull(final T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkAndGetInstanceOf(final Object object, final Class<T> clazz) {
        checkNotNull(clazz, "clazz");
        // A null object is never an instance, so null always throws here and the message reports
        // "null".
        if (!clazz.isInstance(object)) {
            throw new IllegalArgumentException("Expected type: " + clazz.toString()
                    + " Actual: " + (object != null ? object.getClass() : "null"));
        }
        return clazz.cast(object);
    }

    public static <T> T checkAndGetInstanceOfWithoutException(final Object object, final Class<T> clazz) {
        checkNotNull(clazz, "clazz");
        // Returns null both when object is null and when it has another type, so the two cases
        // cannot be told apart.
        return clazz.isInstance(object) ? clazz.cast(object) : null;
    }


    public static <T> Iterable<T> emptyIfNull(final Iterable<T> iterable) {
        // Lets callers loop without a null check.
        return (iterable != null) ? iterable : Collections.emptyList();
    }

    public static <T> T nonNullOr(final T value, final T or) {
        // The fallback itself must be non-null, even if value is non-null.
        checkNotNull(or);
        return (value == null) ? or : value;
    }

    private Preconditions() {
    }
}
