package com.obsatro.online.sdk.utils.exceptions;

import com.google.common.base.Joiner;

/**
 * Unchecked, so callers need not declare it; messages get a fixed prefix.
 */
public class MalformedDataException extends RuntimeException {

    /**
     * Creates a {@code MalformedDataException}.
     */
    public MalformedDataException() {
    }

    /**
     * Creates a {@code MalformedDataException}.
     *
     * @param message    a message describing when the data is malformed.
     * @param cause      the cause of the exception.
     */
    public MalformedDataException(final String message, final Throwable cause) {
        super(a(message), cause);
    }

    /**
     * Creates a {@code MalformedDataException}.
     *
     * @param message a message describing when the data is malformed.
     */
    public MalformedDataException(final String message) {
        super(a(message));
    }

    /**
     * Creates a {@code MalformedDataException}.
     *
     * @param cause the cause of the exception.
     */
    public MalformedDataException(final Throwable cause) {
        super(cause);
    }

    /**
     * Prefixes the text with one space, e.g. "bad id" becomes "Provided data is malformed. bad
     * id". Guava's Joiner throws NullPointerException on a null description.
     */
    private static String a(final String description) {
        return Joiner.on(" ").join("Provided data is malformed.", description);
    }
}
