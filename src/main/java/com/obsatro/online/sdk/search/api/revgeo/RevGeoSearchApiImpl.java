/*
 * Adapts a native reverse geocoder, built once from the configuration, to RevGeoSearchApi. The Rx
 * method logs the query and returns the geocoder's Single unchanged, leaving subscription and
 * threading to the caller. The callback method subscribes on a new thread, switches to the Android
 * main thread, logs the outcome, and passes either the response or a SearchError wrapping the
 * throwable to the listener. Cancellation is delegated to the same geocoder.
 */
package com.obsatro.online.sdk.search.api.revgeo;

import com.obsatro.online.sdk.search.NativeReverseGeocoder;
import com.obsatro.online.sdk.search.OnlineSearchServiceConfiguration;
import com.obsatro.online.sdk.search.api.SearchError;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchQuery;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchResponse;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Reverse Geocoder implementation for RxJava and for callbacks.
 */
public class RevGeoSearchApiImpl implements RevGeoSearchApi {

    /**
     * Created in the constructor and never replaced; both query methods and cancel share it.
     */
    private final NativeReverseGeocoder nativeGeocoder;

    public RevGeoSearchApiImpl(OnlineSearchServiceConfiguration configuration) {
        nativeGeocoder = createReverseGeocoder(configuration);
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
     * Sets the key, API version, endpoint, client id and client version, but no SDK version,
     * unlike the fuzzy client. Being package-private, it can be overridden only by subclasses in
     * this package.
     */
    NativeReverseGeocoder createReverseGeocoder(OnlineSearchServiceConfiguration configuration) {
        Timber.v("createReverseGeocoder(config = " + configuration + ")");
        return NativeReverseGeocoder.builder()
                .apiKey(configuration.apiKey)
                .apiVersion(configuration.apiVersion)
                .server(configuration.endpoint)
                .applicationClientId(configuration.applicationClientId)
                .applicationClientVer(configuration.applicationClientVer)
                .build();
    }

    @Override
    public Single<ReverseGeocoderSearchResponse> reverseGeocoding(ReverseGeocoderSearchQuery query) {
        Timber.v("reverseGeocoding(query = " + query + ")");
        // The schedulers from getWorkingScheduler and getResultScheduler are not applied here. A
        // caller who wants the callback variant's threading must add subscribeOn and observeOn
        // itself.
        return nativeGeocoder.query(query);
    }

    @Override
    public void reverseGeocoding(ReverseGeocoderSearchQuery query, final RevGeoSearchResultListener listener) {

        nativeGeocoder.query(query)
                .subscribeOn(getWorkingScheduler())
                .observeOn(getResultScheduler())
                .subscribe(
                        result -> onReverseGeocodingSuccess(listener, result),
                        error -> onReverseGeocodingFailure(listener, error));
    }

    private static void onReverseGeocodingSuccess(final RevGeoSearchResultListener listener,
        ReverseGeocoderSearchResponse reverseGeocoderResult) throws Exception {
        Timber.i("ReverseGeocoding was successful\n" + reverseGeocoderResult.getSummary());
        listener.onSearchResult(reverseGeocoderResult);
    }

    private static void onReverseGeocodingFailure(final RevGeoSearchResultListener listener,
            Throwable throwable) throws Exception {
        Timber.e(throwable, "Reverse geocoding failed");
        listener.onSearchError(new SearchError(throwable));
    }

    @Override
    public void cancelSearchIfRunning() {
        Timber.v("cancelSearchIfRunning()");
        nativeGeocoder.cancel();
    }
}
