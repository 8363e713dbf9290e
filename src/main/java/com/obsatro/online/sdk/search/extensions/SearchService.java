/*
 * An Android Service that exposes the SearchApi interface to local clients by forwarding each
 * call, listener-based or RxJava Single-based, unchanged to a held SearchApi delegate. The
 * delegate is created in onStartCommand from the base context, or is passed in through the
 * package-private constructor. Bound clients reach the service object itself through LocalBinder.
 * Since onBind creates no delegate, the service must receive a start command before its search
 * methods are used. SearchServiceManager does this by calling startService before bindService.
 */
package com.obsatro.online.sdk.search.extensions;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.obsatro.online.sdk.search.OnlineSearchApi;
import com.obsatro.online.sdk.search.SearchApi;
import com.obsatro.online.sdk.search.api.adp.AdditionalDataSearchResultListener;
import com.obsatro.online.sdk.search.api.alongroute.AlongRouteSearchResultListener;
import com.obsatro.online.sdk.search.api.batch.BatchSearchResultListener;
import com.obsatro.online.sdk.search.api.fuzzy.FuzzySearchResultListener;
import com.obsatro.online.sdk.search.api.geometry.GeometrySearchResultListener;
import com.obsatro.online.sdk.search.api.poicategories.PoiCategoriesSearchResultListener;
import com.obsatro.online.sdk.search.api.revgeo.RevGeoSearchResultListener;
import com.obsatro.online.sdk.search.data.additionaldata.AdditionalDataSearchQuery;
import com.obsatro.online.sdk.search.data.additionaldata.AdditionalDataSearchResponse;
import com.obsatro.online.sdk.search.data.alongroute.AlongRouteSearchQuery;
import com.obsatro.online.sdk.search.data.alongroute.AlongRouteSearchResponse;
import com.obsatro.online.sdk.search.data.batch.BatchSearchQuery;
import com.obsatro.online.sdk.search.data.batch.BatchSearchResponse;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchQuery;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchResponse;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchQuery;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchResponse;
import com.obsatro.online.sdk.search.data.poicategories.PoiCategoriesQuery;
import com.obsatro.online.sdk.search.data.poicategories.PoiCategoriesResponse;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchQuery;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchResponse;

import io.reactivex.Single;

import timber.log.Timber;

/**
 * Search service wrapper for {@link OnlineSearchApi}.
 */
public class SearchService extends Service implements SearchApi {

    /**
     * The one delegate that every SearchApi method forwards to. It is null until onStartCommand
     * runs, unless the package-private constructor set it.
     */
    private SearchApi searchApi;

    /**
     * The Binder handed out by onBind. Callers cast the IBinder to LocalBinder and call getService
     * to reach this service instance directly.
     */
    public class LocalBinder extends Binder {
        /**
         * Only code in this package can create a binder, and the field below holds the one each
         * service uses.
         */
        LocalBinder() { }

        public SearchService getService() {
            return SearchService.this;
        }
    }

    /**
     * One binder per service instance, returned for every bind request.
     */
    private final LocalBinder binder = new LocalBinder();

    /**
     * Android creates services through this public no-argument constructor, and the delegate is
     * assigned later in onStartCommand.
     */
    public SearchService() { }

    /**
     * Lets code in this package supply the delegate directly. A later onStartCommand still
     * replaces it with a new OnlineSearchApi.
     */
    SearchService(final SearchApi searchAPI) {
        this.searchApi = searchAPI;
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        Timber.v("onStartCommand(intent = " + intent + ", flags = " + flags + ", startId = " + startId + ")");
        // Every start command creates a new OnlineSearchApi and replaces the previous delegate.
        // Clients that already hold this service use the new delegate on their next call.
        searchApi = OnlineSearchApi.create(getBaseContext());
        // These Android constants are 2 and 3, so the OR yields 3, the same value as
        // START_REDELIVER_INTENT alone. The system restarts a killed service and redelivers the
        // last intent.
        return START_NOT_STICKY | START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns the same binder for any intent.
        return binder;
    }

    @Override
    public void search(FuzzySearchQuery searchQuery, FuzzySearchResultListener searchResultListener) {
        // For the listener-based overloads, the delegate delivers results to the listener, and
        // this service adds nothing to the call.
        searchApi.search(searchQuery, searchResultListener);
    }

    @Override
    public void reverseGeocoding(ReverseGeocoderSearchQuery question, RevGeoSearchResultListener resultListener) {
        searchApi.reverseGeocoding(question, resultListener);
    }

    @Override
    public void geometrySearch(GeometrySearchQuery question, GeometrySearchResultListener resultListener) {
        searchApi.geometrySearch(question, resultListener);
    }

    @Override
    public void alongRouteSearch(AlongRouteSearchQuery query, AlongRouteSearchResultListener searchResultListener) {
        searchApi.alongRouteSearch(query, searchResultListener);
    }

    @Override
    public void additionalDataSearch(AdditionalDataSearchQuery question, AdditionalDataSearchResultListener resultListener) {
        searchApi.additionalDataSearch(question, resultListener);
    }

    @Override
    public void batchSearch(BatchSearchQuery searchQueries, BatchSearchResultListener resultListener) {
        searchApi.batchSearch(searchQueries, resultListener);
    }

    @Override
    public void poiCategoriesSearch(PoiCategoriesQuery question, PoiCategoriesSearchResultListener resultListener) {
        searchApi.poiCategoriesSearch(question, resultListener);
    }

    @Override
    public boolean isInternetAvailable() {
        // The connectivity check is answered by the delegate, not by this service.
        return searchApi.isInternetAvailable();
    }

    @Override
    public void cancelSearchIfRunning() {
        // Cancellation goes to the current delegate, so a search started on a delegate that a
        // later onStartCommand replaced is not reached.
        searchApi.cancelSearchIfRunning();
    }

    @Override
    public Single<FuzzySearchResponse> search(FuzzySearchQuery searchQuery) {
        // The Rx overloads return the delegate's Single as it is, so subscription timing,
        // threading and errors all come from the delegate.
        return searchApi.search(searchQuery);
    }

    @Override
    public Single<ReverseGeocoderSearchResponse> reverseGeocoding(ReverseGeocoderSearchQuery query) {
        return searchApi.reverseGeocoding(query);
    }

    @Override
    public Single<GeometrySearchResponse> geometrySearch(GeometrySearchQuery query) {
        return searchApi.geometrySearch(query);
    }

    @Override
    public Single<AlongRouteSearchResponse> alongRouteSearch(AlongRouteSearchQuery query) {
        return searchApi.alongRouteSearch(query);
    }

    @Override
    public Single<AdditionalDataSearchResponse> additionalDataSearch(AdditionalDataSearchQuery query) {
        return searchApi.additionalDataSearch(query);
    }

    @Override
    public Single<BatchSearchResponse> batchSearch(BatchSearchQuery query) {
        return searchApi.batchSearch(query);
    }

    @Override
    public Single<PoiCategoriesResponse> poiCategoriesSearch(PoiCategoriesQuery query) {
        return searchApi.poiCategoriesSearch(query);
    }

}
