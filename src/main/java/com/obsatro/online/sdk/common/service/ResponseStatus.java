/*
 * Immutable HTTP status code and message with Lombok getters and toString; only codes 200 to 299
 * count as success.
 */
package com.obsatro.online.sdk.common.service;

import java.io.Serializable;

import lombok.Getter;
import lombok.ToString;

/**
 * The HTTP status a service answered with.
 */
@Getter
@ToString
public class ResponseStatus implements Serializable {

    private static final long serialVersionUID = 3355372411245356707L;

    private final int code;
    private final String message;

    public ResponseStatus(final int code, final String message) {
        this.code = code;
        this.message = message;
    }

    public boolean isSuccess() {
        // For example, 204 succeeds, while 304 and 404 do not.
        return code >= 200 && code < 300;
    }
}
