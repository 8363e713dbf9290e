/*
 * Connects the fuzzy search interface to a native search client that is built from the service
 * configuration. The Rx method logs the query and returns the client's Single unchanged, so the
 * caller chooses threads and subscribes. The callback method subscribes itself: it runs the query
 * on a new thread, then hands the response, or the error wrapped in a SearchError, to the listener
 * on the Android main thread. Cancellation goes to the same client that both methods use.
 */
package com.obsatro.online.sdk.search.api.fuzzy;

import com.obsatro.online.sdk.search.NativeFuzzySearch;
import com.obsatro.online.sdk.search.OnlineSearchServiceConfiguration;
import com.obsatro.online.sdk.search.api.SearchError;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchQuery;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchResponse;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Basic implementation of {@link FuzzySearchApi}.
 *
 * @see FuzzySearchApi
 */
public class FuzzySearchApiImpl implements FuzzySearchApi {

    /**
     * Shared by both search methods and by cancellation, so it must be set before any of them is
     * called.
     */
    protected NativeFuzzySearch fuzzySearch;

    /**
     * Leaves the client unset, so with this constructor the protected field has to be assigned
     * before any search or cancel call.
     */
    public FuzzySearchApiImpl() {
    }

    public FuzzySearchApiImpl(OnlineSearchServiceConfiguration configuration) {
        fuzzySearch = createFuzzySearch(configuration);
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
     * Copies the key, API version, endpoint, client id, client version and SDK version into the
     * builder. Because the method is protected, a subclass can override it to supply a different
     * client.
     */
    protected NativeFuzzySearch createFuzzySearch(OnlineSearchServiceConfiguration configuration) {
        Timber.v("createFuzzySearch(config = " + configuration + ")");
        return NativeFuzzySearch.builder()
                                .apiKey(configuration.apiKey)
                                .apiVersion(configuration.apiVersion)
                                .server(configuration.endpoint)
                                .applicationClientId(configuration.applicationClientId)
                                .applicationClientVer(configuration.applicationClientVer)
                                .sdkVersion(configuration.sdkVersion)
                                .build();
    }

    /**
     * @see FuzzySearchApi#fuzzySearch(FuzzySearchQuery, FuzzySearchResultListener)
     */
    @Override
    public void fuzzySearch(final FuzzySearchQuery searchQuery,
                            final FuzzySearchResultListener listener) {

        // The order matters: subscribeOn moves the query onto a new working thread, and observeOn
        // makes both handlers run on the main thread.
        fuzzySearch.query(searchQuery)
                   .subscribeOn(getWorkingScheduler())
                   .observeOn(getResultScheduler())
                   .subscribe(fuzzySearchResponse -> onFuzzySearchSuccess(listener,
                                                                          fuzzySearchResponse),
                              error -> onFuzzySearchFailure(listener, error));
    }

    private static void onFuzzySearchSuccess(
            final FuzzySearchResultListener resultListener,
            FuzzySearchResponse fuzzySearchResponse) throws Exception {
        Timber.i("Fuzzy search was successful\n" + fuzzySearchResponse.getSummary());
        resultListener.onSearchResult(fuzzySearchResponse);
    }

    private static void onFuzzySearchFailure(final FuzzySearchResultListener resultListener,
                                             Throwable throwable) throws Exception {
        Timber.e(throwable, "Fuzzy search failed");
        // The throwable is logged with its stack trace and is not rethrown. Whatever went wrong
        // reaches the listener as a single SearchError type.
        resultListener.onSearchError(new SearchError(throwable));
    }

    @Override
    public void cancelSearchIfRunning() {
        Timber.v("cancelSearchIfRunning()");
        fuzzySearch.cancel();
    }

    /**
     * @see FuzzySearchApi#fuzzySearch(FuzzySearchQuery)
     */
    @Override
    public Single<FuzzySearchResponse> fuzzySearch(final FuzzySearchQuery searchQuery) {
        Timber.v("fuzzySearch(searchQuery = " + searchQuery + ")");
        return fuzzySearch.query(searchQuery);
    }

}
