/*
 * Runs Additional Data queries through a native search object built once from the service
 * configuration, and offers the result either as an Rx Single or through a listener callback. The
 * listener overload subscribes to the Single overload, so both share the same threading: the
 * native query is subscribed on a new thread and its result or error arrives on the Android main
 * thread. Cancelling goes through the native object, because the subscription itself is never
 * kept.
 */
package com.obsatro.online.sdk.search.api.adp;

import com.obsatro.online.sdk.search.NativeAdditionalDataSearch;
import com.obsatro.online.sdk.search.OnlineSearchServiceConfiguration;
import com.obsatro.online.sdk.search.api.SearchError;
import com.obsatro.online.sdk.search.data.additionaldata.AdditionalDataSearchQuery;
import com.obsatro.online.sdk.search.data.additionaldata.AdditionalDataSearchResponse;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Implementation of Additional Data API for search operations.
 */
public class AdditionalDataSearchApiImpl implements AdditionalDataSearchApi {

    /**
     * Built once in the constructor and shared by every query and by cancelSearchIfRunning, so a
     * cancel reaches whichever request this object is running.
     */
    private final NativeAdditionalDataSearch nativeSearch;

    public AdditionalDataSearchApiImpl(final OnlineSearchServiceConfiguration configuration) {
        nativeSearch = createAdditionalDataSearch(configuration);
    }

    @Override
    public Scheduler getWorkingScheduler() {
        // Schedulers.newThread starts a separate thread for each subscription, so concurrent
        // queries do not wait behind each other.
        return Schedulers.newThread();
    }

    @Override
    public Scheduler getResultScheduler() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * Package-private and called from the constructor, so a subclass override runs before that
     * subclass's own fields are initialized.
     */
    NativeAdditionalDataSearch createAdditionalDataSearch(final OnlineSearchServiceConfiguration configuration) {
        Timber.v("createAdditionalDataSearch(config = %s)", configuration);
        return NativeAdditionalDataSearch.builder()
                .apiKey(configuration.apiKey)
                .apiVersion(configuration.apiVersion)
                .server(configuration.endpoint)
                .applicationClientId(configuration.applicationClientId)
                .applicationClientVer(configuration.applicationClientVer)
                .build();
    }

    @Override
    public void additionalDataSearch(final AdditionalDataSearchQuery query, final AdditionalDataSearchResultListener listener) {
        // The observer is not stored or returned, so the caller cannot dispose this call. The
        // listener callbacks already run on the main thread because the Single below applies
        // observeOn.
        additionalDataSearch(query)
                .subscribe(new DisposableSingleObserver<AdditionalDataSearchResponse>() {
                    @Override
                    public void onSuccess(AdditionalDataSearchResponse additionalDataSearchResponse) {
                        notifySuccess(additionalDataSearchResponse);
                    }

                    public void notifySuccess(AdditionalDataSearchResponse searchResponse) {
                        Timber.i("Additional data search was successful\n%s", searchResponse);
                        listener.onSearchResult(searchResponse);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Timber.e(throwable, "Additional data search failed");
                        // Wraps the throwable so listeners always receive a SearchError rather
                        // than a raw exception.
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
    public Single<AdditionalDataSearchResponse> additionalDataSearch(AdditionalDataSearchQuery query) {
        Timber.v("additionalDataSearch(query = %s)", query);
        // The Rx callers and the listener overload both get their scheduling from here: work runs
        // off the caller's thread and results arrive on the main thread.
        return nativeSearch
                .query(query)
                .subscribeOn(getWorkingScheduler())
                .observeOn(getResultScheduler());
    }
}
