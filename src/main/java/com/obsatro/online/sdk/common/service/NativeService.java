package com.obsatro.online.sdk.common.service;

import com.obsatro.online.sdk.common.jni.JniDataModel;
import com.obsatro.online.sdk.common.jni.NativeObject;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import lombok.Getter;

/**
 * Base service class. The {@link ResponseType} generic is ensuring (in compile time) that
 * {@link ServiceResponse} type will be returned. It is also holding following parameters:
 * <ul>
 * <li>server url to backend tomtom service</li>
 * <li>API key used for creating http calls</li>
 * <li>SDK version used in Analytics</li>
 * <li>TomTom application Id used in Analytics</li>
 * <li>TomTom application version used in Analytics</li>
 * <ul/>
 * <p>
 * This parameters are used in {@link #query(NativeObject)} method.
 * Following jni methods are used:
 * <ul>
 * <li>long construct(final String serverApi, final String apiVersion, final String apiKey);</li>
 * <li>T requestSync(final long service, long nativeHandle);</li>
 * <li>void initializeAnalytics(final long service, final String sdkName,
 * final String applicationId, final String applicationVersion);</li>
 * <li>void cancel(final long service);</li>
 * <li>void destruct(final long service);</li>
 * <ul/>
 * <p>
 * Each service must override {@link #requestSync(long, long)} and {@link #cancel(long)}
 */
public abstract class NativeService<ResponseType extends ServiceResponse, QueryType extends NativeObject> implements Service<ResponseType, QueryType> {

    @Getter
    protected final String server;

    @Getter
    protected final String apiKey;

    @Getter
    protected final String apiVersion;

    @Getter
    protected final String sdkVersion;

    @Getter
    protected final String applicationClientId;

    @Getter
    protected final String applicationClientVersion;

    public NativeService(
            String server,
            String apiVersion,
            String apiKey,
            String sdkVersion,
            String applicationClientId,
            String applicationClientVersion) {
        this.server = server;
        this.apiKey = apiKey;
        this.apiVersion = apiVersion;
        this.sdkVersion = sdkVersion;
        this.applicationClientId = applicationClientId;
        this.applicationClientVersion = applicationClientVersion;
    }

    protected abstract long construct(
            final String serverApi,
            final String apiVersion,
            final String apiKey);

    @Override
    public Single<ResponseType> query(final QueryType query) {
        // just in case, cancel any ongoing request before starting the next one
        cancel();

        // A fresh native service is constructed per query; processQuery destructs it once the
        // emitter has been handled, so the handle must not be reused.
        final long service = construct(server, apiVersion, apiKey);

        // Analytics must be initialized on the handle before requestSync runs; construct and
        // initialize happen eagerly here, not on subscription.
        initializeAnalytics(service, sdkVersion, applicationClientId, applicationClientVersion);
        // The request itself only runs when the Single is subscribed, and it runs synchronously on
        // the subscribing thread.
        return Single.create(emitter -> processQuery(query, service, emitter));
    }

    /**
     * If the emitter is already disposed nothing runs, including destruct, so the handle built in
     * query is left as it is.
     */
    private void processQuery(final NativeObject query, final long service, SingleEmitter emitter) throws Exception {
        if (!emitter.isDisposed()) {
            if (query instanceof JniDataModel) {
                ((JniDataModel) query).prepare();
            }

            // Blocks until the native call returns; a null response is reported as an error with a
            // null status.
            ServiceResponse response = (ServiceResponse) requestSync(service, query.getNativeHandle());

            // A subscriber that disposed during the blocking call gets no signal, but the query
            // and service are still released below.
            if (!emitter.isDisposed()) {
                if (response != null && !response.hasError()) {
                    emitter.onSuccess(response);
                } else {
                    final String errorMessage = response != null ? response.getErrorMessage() : "Invalid service response";
                    emitter.onError(new ServiceException(errorMessage,
                            response != null ? response.getResponseStatus() : null));
                }
            }

            // automatically disposes the query if it is set
            if (query.isAutoDisposable()) {
                query.dispose();
            }

            // Runs after the result is emitted, so the native handle outlives the emitter
            // callbacks.
            destruct(service);
        }
    }


    /**
     * Does nothing here; query still calls it first, so overriding it changes what every query
     * does before starting.
     */
    @Override
    public void cancel() {
    }

    /**
     * @param service nativeHandle of a service object
     */
    protected abstract void cancel(final long service);

    /**
     * @param service nativeHandle of a service object
     */
    protected abstract void destruct(final long service);

    /**
     * @param service nativeHandle of a service object
     */
    protected abstract void initializeAnalytics(
            final long service,
            final String sdkVersion,
            final String applicationClientId,
            final String applicationClientVersion);

    /**
     * @param service nativeHandle of a service object
     * @param query   nativeHandle of a query object
     */
    protected abstract <ResponseType> ResponseType requestSync(final long service, final long query);
}
