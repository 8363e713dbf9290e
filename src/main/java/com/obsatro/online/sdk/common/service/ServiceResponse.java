package com.obsatro.online.sdk.common.service;

/**
 * A service's answer: either a result or an error with its status.
 */
public interface ServiceResponse {

    boolean hasError();

    /**
     * May be null even when hasError is true, since a failing status alone is an error.
     */
    String getErrorMessage();

    ResponseStatus getResponseStatus();
}
