/*
 * Adapts a POI categories client to PoiCategoriesSearchApi. The constructor builds the client from
 * the service configuration; poiCategoriesSearch then either runs the query on a new thread and
 * reports to a listener on the Android main thread, or hands back the query's Single untouched.
 * cancelSearchIfRunning forwards to the same client.
 */
package com.obsatro.online.sdk.search.extensions.internal;

import com.obsatro.online.sdk.search.NativePoiCategories;
import com.obsatro.online.sdk.search.OnlineSearchServiceConfiguration;
import com.obsatro.online.sdk.search.api.SearchError;
import com.obsatro.online.sdk.search.api.poicategories.PoiCategoriesSearchApi;
import com.obsatro.online.sdk.search.api.poicategories.PoiCategoriesSearchResultListener;
import com.obsatro.online.sdk.search.data.poicategories.PoiCategoriesQuery;
import com.obsatro.online.sdk.search.data.poicategories.PoiCategoriesResponse;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class PoiCategoriesSearchImpl implements PoiCategoriesSearchApi {

    private final NativePoiCategories a;

    public PoiCategoriesSearchImpl(final OnlineSearchServiceConfiguration config) {
        // The field is set once from the constructor's configuration and shared by both search
        // forms and cancelSearchIfRunning.
        a = a(config);
    }

    NativePoiCategories a(final OnlineSearchServiceConfiguration config) {
        Timber.v("createPoiCategoriesSearch(config = " + config + ")");

        // Copies the configuration field by field; the endpoint goes in as server.
        return NativePoiCategories.builder()
                .apiKey(config.apiKey)
                .apiVersion(config.apiVersion)
                .applicationClientId(config.applicationClientId)
                .applicationClientVer(config.applicationClientVer)
                .sdkVersion(config.sdkVersion)
                .server(config.endpoint)
                .build();
    }

    @Override
    public void poiCategoriesSearch(final PoiCategoriesQuery query,
                                    final PoiCategoriesSearchResultListener listener) {
        // The overloaded a calls are chosen by argument type: a response reaches the success
        // handler, a Throwable the error handler.
        a
                .query(query)
                .subscribeOn(getWorkingScheduler())
                .observeOn(getResultScheduler())
                .subscribe(
                        response -> a(listener, response),
                        e -> a(listener, e)
                );
    }

    private static void a(
            final PoiCategoriesSearchResultListener listener, PoiCategoriesResponse searchResponse)
            throws Exception {

        Timber.i("POI category search was successful\n%s", searchResponse);
        listener.onSearchResult(searchResponse);
    }

    private static void a(
            final PoiCategoriesSearchResultListener listener, final Throwable throwable)
            throws Exception {

        Timber.e(throwable, "POI category search failed");
        // The Throwable is wrapped as the cause of a SearchError, so the listener sees one error
        // type.
        listener.onSearchError(new SearchError(throwable));
    }

    @Override
    public void cancelSearchIfRunning() {
        Timber.v("cancelSearchIfRunning()");

        a.cancel();
    }

    @Override
    public Single<PoiCategoriesResponse> poiCategoriesSearch(final PoiCategoriesQuery query) {
        Timber.v("poiCategoriesSearch(query = " + query + ")");

        // This form applies neither getWorkingScheduler nor getResultScheduler; the subscriber
        // chooses the threads.
        return a.query(query);
    }

    @Override
    public Scheduler getWorkingScheduler() {
        return Schedulers.newThread();
    }

    @Override
    public Scheduler getResultScheduler() {
        // Listener callbacks from the callback form therefore run on the Android main thread.
        return AndroidSchedulers.mainThread();
    }
}
