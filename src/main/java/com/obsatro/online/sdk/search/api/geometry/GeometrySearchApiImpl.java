/*
 * Wraps a native geometry search client that is built once from the API key, API version and
 * endpoint in the configuration. The Rx method returns the client's Single without applying
 * schedulers. The callback method subscribes on a new thread, observes on the Android main thread,
 * logs the outcome and routes either the response or a SearchError to the listener. Cancellation
 * goes to the same client.
 */
package com.obsatro.online.sdk.search.api.geometry;

import com.obsatro.online.sdk.search.NativeGeometrySearch;
import com.obsatro.online.sdk.search.OnlineSearchServiceConfiguration;
import com.obsatro.online.sdk.search.api.SearchError;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchQuery;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchResponse;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Geometry Search implementation for RxJava and for callbacks.
 */
public class GeometrySearchApiImpl implements GeometrySearchApi {

    /**
     * Final and assigned only in the constructor, so every method works through this one client.
     */
    private final NativeGeometrySearch nativeSearch;

    public GeometrySearchApiImpl(OnlineSearchServiceConfiguration configuration) {
        nativeSearch = createGeometrySearch(configuration);
    }

    @Override
    public Scheduler getWorkingScheduler() {
        return Schedulers.newThread();
    }

    @Override
    public Scheduler getResultScheduler() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * Unlike the fuzzy and reverse geocoding builders, this one passes only the key, version and
     * endpoint; no client id, client version or SDK version is set.
     */
    NativeGeometrySearch createGeometrySearch(OnlineSearchServiceConfiguration configuration) {
        Timber.v("createGeometrySearch(config = " + configuration + ")");
        return NativeGeometrySearch.builder()
                .apiKey(configuration.apiKey)
                .apiVersion(configuration.apiVersion)
                .server(configuration.endpoint)
                .build();
    }

    @Override
    public Single<GeometrySearchResponse> geometrySearch(GeometrySearchQuery query) {
        Timber.v("geometrySearch(query = " + query + ")");
        return nativeSearch.query(query);
    }

    @Override
    public void geometrySearch(GeometrySearchQuery query,
            final GeometrySearchResultListener listener) {

        // Each call subscribes separately on a new thread from getWorkingScheduler, and both
        // handlers below run on the main thread because observeOn comes after subscribeOn.
        nativeSearch.query(query)
                .subscribeOn(getWorkingScheduler())
                .observeOn(getResultScheduler())
                .subscribe(
                        geoSearchResult -> onGeometrySearchSuccess(listener, geoSearchResult),
                        error -> onGeometrySearchFailure(listener, error));
    }

    private static void onGeometrySearchSuccess(final GeometrySearchResultListener listener,
                                                GeometrySearchResponse geometrySearchResponse)
            throws Exception {
        Timber.i("GeometrySearch was successful\n" + geometrySearchResponse.getSummary());
        listener.onSearchResult(geometrySearchResponse);
    }

    private static void onGeometrySearchFailure(final GeometrySearchResultListener listener,
                                                Throwable throwable) throws Exception {
        Timber.e(throwable, "Geometry search failed");
        // Failures are not rethrown. The throwable is kept inside a SearchError, so listeners
        // receive one error type whatever the cause.
        listener.onSearchError(new SearchError(throwable));
    }

    @Override
    public void cancelSearchIfRunning() {
        Timber.v("cancelSearchIfRunning()");
        nativeSearch.cancel();
    }
}
