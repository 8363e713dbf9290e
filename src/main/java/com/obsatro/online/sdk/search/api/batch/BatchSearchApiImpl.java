/*
 * Sends batch queries through a native batch search built from the service configuration; unlike
 * the other search types, this builder also takes the SDK version. The listener call applies its
 * own schedulers, with work on a new thread and callbacks on the Android main thread, and then
 * routes the outcome to static helpers. The Single call returns the native query without any
 * scheduler switching.
 */
package com.obsatro.online.sdk.search.api.batch;

import com.obsatro.online.sdk.search.NativeBatchSearch;
import com.obsatro.online.sdk.search.OnlineSearchServiceConfiguration;
import com.obsatro.online.sdk.search.api.SearchError;
import com.obsatro.online.sdk.search.data.batch.BatchSearchQuery;
import com.obsatro.online.sdk.search.data.batch.BatchSearchResponse;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Sdk implementation of Batch API for search operations.
 */
public class BatchSearchApiImpl implements BatchSearchApi {

    /** Native implementation of batch search */
    private final NativeBatchSearch nativeSearch;

    /**
     * The native object is created here once, and every batch query and cancel afterwards uses it.
     */
    public BatchSearchApiImpl(final OnlineSearchServiceConfiguration serviceConfiguration) {
        nativeSearch = createBatchSearch(serviceConfiguration);
    }

    @Override
    public Scheduler getWorkingScheduler() {
        return Schedulers.newThread();
    }

    @Override
    public Scheduler getResultScheduler() {
        return AndroidSchedulers.mainThread();
    }

    private NativeBatchSearch createBatchSearch(final OnlineSearchServiceConfiguration serviceConfiguration) {
        Timber.v("createBatchSearch(config = %s)", serviceConfiguration);
        // Also passes sdkVersion, which the other search implementations do not send.
        return NativeBatchSearch.builder()
                .apiKey(serviceConfiguration.apiKey)
                .apiVersion(serviceConfiguration.apiVersion)
                .applicationClientId(serviceConfiguration.applicationClientId)
                .applicationClientVer(serviceConfiguration.applicationClientVer)
                .sdkVersion(serviceConfiguration.sdkVersion)
                .server(serviceConfiguration.endpoint)
                .build();
    }

    @Override
    public void batchSearch(final BatchSearchQuery searchQuery, final BatchSearchResultListener listener) {
        // The Disposable returned by subscribe is dropped, so the caller cannot dispose this
        // request and can only stop it through nativeSearch.cancel.
        nativeSearch
                .query(searchQuery)
                .subscribeOn(getWorkingScheduler())
                .observeOn(getResultScheduler())
                .subscribe(response -> notifySuccess(listener, response),
                        error -> notifyError(listener, error));
    }

    /**
     * Declared to throw Exception so it can be called inside RxJava's Consumer lambdas, whose
     * accept method may throw.
     */
    private static void notifySuccess(final BatchSearchResultListener listener, BatchSearchResponse response) throws Exception {
        Timber.i("Batch search was successful\n%s", response);
        listener.onSearchResult(response);
    }

    private static void notifyError(final BatchSearchResultListener listener, Throwable error) throws Exception {
        Timber.e(error, "Batch search failed");
        // Failures reach the listener as a SearchError wrapping the original throwable.
        listener.onSearchError(new SearchError(error));
    }

    @Override
    public void cancelSearchIfRunning() {
        Timber.v("cancelSearchIfRunning()");
        nativeSearch.cancel();
    }

    @Override
    public Single<BatchSearchResponse> batchSearch(final BatchSearchQuery query) {
        Timber.v("batchSearch(query = %s)", query);
        // No subscribeOn or observeOn is applied here, so Rx callers must add their own schedulers
        // if they need off-thread work or main-thread results.
        return nativeSearch.query(query);
    }
}
