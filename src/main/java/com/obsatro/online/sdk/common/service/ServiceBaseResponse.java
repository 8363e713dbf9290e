package com.obsatro.online.sdk.common.service;

/**
 * Base of the service responses. The native side fills the status and, on failure, the message.
 */
public abstract class ServiceBaseResponse implements ServiceResponse {

    protected ResponseStatus responseStatus;
    protected String errorMessage;

    @Override
    public boolean hasError() {
        // A message or a non-2xx status marks an error; with neither set, e.g. status still null,
        // the response counts as successful.
        return errorMessage != null
                || (responseStatus != null && !responseStatus.isSuccess());
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }
}
