/*
 * Runs searches for points of interest along a route through a native search object built from the
 * service configuration, and exposes both a Single and a listener-based call. The listener call
 * subscribes to the Single call, which applies a new-thread scheduler for the work and the Android
 * main thread for results. Cancelling is done on the native object, not on a subscription.
 */
package com.obsatro.online.sdk.search.api.alongroute;

import com.obsatro.online.sdk.search.NativeSearchAlongRoute;
import com.obsatro.online.sdk.search.OnlineSearchServiceConfiguration;
import com.obsatro.online.sdk.search.api.SearchError;
import com.obsatro.online.sdk.search.data.alongroute.AlongRouteSearchQuery;
import com.obsatro.online.sdk.search.data.alongroute.AlongRouteSearchResponse;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Implementation of along route search operations.
 */
public class AlongRouteSearchApiImpl implements AlongRouteSearchApi {
    /**
     * Created once per instance, so every query and cancelSearchIfRunning act on the same native
     * object.
     */
    private final NativeSearchAlongRoute nativeSearch;

    public AlongRouteSearchApiImpl(final OnlineSearchServiceConfiguration configuration) {
        nativeSearch = createSearchAlongRoute(configuration);
    }

    @Override
    public Scheduler getWorkingScheduler() {
        // A separate thread is started for each subscription, so parallel along-route queries do
        // not block one another.
        return Schedulers.newThread();
    }

    @Override
    public Scheduler getResultScheduler() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * Copies key, API version, endpoint and client identity from the configuration. Because the
     * constructor calls this method, a subclass override cannot rely on its own fields yet.
     */
    NativeSearchAlongRoute createSearchAlongRoute(final OnlineSearchServiceConfiguration configuration) {
        Timber.v("createSearchAlongRoute(config = %s)", configuration);
        return NativeSearchAlongRoute.builder()
                .apiKey(configuration.apiKey)
                .apiVersion(configuration.apiVersion)
                .server(configuration.endpoint)
                .applicationClientId(configuration.applicationClientId)
                .applicationClientVer(configuration.applicationClientVer)
                .build();
    }

    @Override
    public void alongRouteSearch(final AlongRouteSearchQuery query, final AlongRouteSearchResultListener listener) {
        // The anonymous observer is discarded after subscribing, so this request can only be
        // stopped through cancelSearchIfRunning.
        alongRouteSearch(query)
                .subscribe(new DisposableSingleObserver<AlongRouteSearchResponse>() {
                    @Override
                    public void onSuccess(AlongRouteSearchResponse alongRouteSearchResponse) {
                        notifySuccess(alongRouteSearchResponse);
                    }

                    public void notifySuccess(AlongRouteSearchResponse alongRouteSearchResponse) {
                        // Logs only the summary rather than the whole response, and then hands the
                        // full response to the listener on the main thread.
                        Timber.i("Along route search was successful\n%s", alongRouteSearchResponse.getSummary());
                        listener.onSearchResult(alongRouteSearchResponse);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Timber.e(throwable, "Along route search failed");
                        // Any failure reaches the listener wrapped as a SearchError.
                        listener.onSearchError(new SearchError(throwable));
                    }
                });

    }

    @Override
    public void cancelSearchIfRunning() {
        Timber.v("cancelSearchIfRunning()");
        nativeSearch.cancel();
    }

    @Override
    public Single<AlongRouteSearchResponse> alongRouteSearch(AlongRouteSearchQuery query) {
        Timber.v("alongRouteSearch(query = %s)", query);
        // Both callers of this method get the same thread switching, with the query subscribed on
        // a new thread and the result observed on the main thread.
        return nativeSearch
                .query(query)
                .subscribeOn(getWorkingScheduler())
                .observeOn(getResultScheduler());
    }
}
