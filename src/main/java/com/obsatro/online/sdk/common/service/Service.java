package com.obsatro.online.sdk.common.service;

import com.obsatro.online.sdk.common.jni.NativeObject;

import io.reactivex.Single;

/**
 * Contract for services that run a native query and emit a single response or error.
 */
public interface Service<ResponseType extends ServiceResponse, QueryType extends NativeObject> {

    /**
     * Queries JNI for a backend response (@link {@link ServiceResponse}.
     *
     * @param query query (see {@link NativeObject}) to be executed by a native library
     * @return single emitting the service response
     */
    Single<ResponseType> query(final QueryType query);

    /**
     * Sends cancel request to native service.
     * Response may or may not be cancelled.
     */
    void cancel();
}
