/*
 * Checked exception pairing a message or cause with an optional ResponseStatus;
 * NativeService.processQuery emits it with the response's error message and status, or with a
 * fixed message and a null status when the native call returned null.
 */
package com.obsatro.online.sdk.common.service;

import lombok.Getter;

@SuppressWarnings("unused")
public class ServiceException extends Exception {

    private static final long serialVersionUID = -1432567052205699070L;

    /**
     * Left null by every constructor without a ResponseStatus argument, so callers must null-check
     * the getter.
     */
    @Getter
    private ResponseStatus responseStatus;

    public ServiceException() {
        super();
    }

    public ServiceException(String message) {
        super(message);
    }

    public ServiceException(String message, ResponseStatus responseStatus) {
        super(message);
        this.responseStatus = responseStatus;
    }

    public ServiceException(String message, Throwable cause) {
        super(message, cause);
    }

    public ServiceException(String message, ResponseStatus responseStatus, Throwable cause) {
        super(message, cause);
        this.responseStatus = responseStatus;
    }

    public ServiceException(Throwable cause) {
        super(cause);
    }

    public ServiceException(ResponseStatus responseStatus, Throwable cause) {
        super(cause);
        this.responseStatus = responseStatus;
    }
}
