/*
 * A checked exception that carries either a plain message or a wrapped cause from a failed search
 * call.
 */
package com.obsatro.online.sdk.search.api;

/**
 * Why a search failed.
 */
public class SearchError extends Exception {

    private static final long serialVersionUID = -2430616409263930413L;

    public SearchError(final String message) {
        super(message);
    }

    public SearchError(final Throwable cause) {
        super(cause);
    }
}
