/*
 * A single entry point for fuzzy, reverse-geocoding, geometry, along-route, additional-data, batch
 * and POI-category searches. Each search is offered both with a result listener and as an RxJava
 * Single. The static create methods build one OnlineSearchServiceConfiguration from the manifest
 * key, the configured endpoint and the app's identity. The constructor hands that one
 * configuration to a separate implementation for each kind of search. Every search method first
 * checks the active network and, when offline, reports a SearchError instead of delegating.
 * Delegation goes through protected getters, so a subclass can replace any sub-API.
 */
package com.obsatro.online.sdk.search;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obsatro.online.sdk.common.config.loader.SingleManifestValueLoader;
import com.obsatro.online.sdk.common.util.ResourceUtils;
import com.obsatro.online.sdk.search.api.SearchError;
import com.obsatro.online.sdk.search.api.adp.AdditionalDataSearchApi;
import com.obsatro.online.sdk.search.api.adp.AdditionalDataSearchApiImpl;
import com.obsatro.online.sdk.search.api.adp.AdditionalDataSearchResultListener;
import com.obsatro.online.sdk.search.api.alongroute.AlongRouteSearchApi;
import com.obsatro.online.sdk.search.api.alongroute.AlongRouteSearchApiImpl;
import com.obsatro.online.sdk.search.api.alongroute.AlongRouteSearchResultListener;
import com.obsatro.online.sdk.search.api.batch.BatchSearchApi;
import com.obsatro.online.sdk.search.api.batch.BatchSearchApiImpl;
import com.obsatro.online.sdk.search.api.batch.BatchSearchResultListener;
import com.obsatro.online.sdk.search.api.fuzzy.FuzzySearchApi;
import com.obsatro.online.sdk.search.api.fuzzy.FuzzySearchApiImpl;
import com.obsatro.online.sdk.search.api.fuzzy.FuzzySearchResultListener;
import com.obsatro.online.sdk.search.api.geometry.GeometrySearchApi;
import com.obsatro.online.sdk.search.api.geometry.GeometrySearchApiImpl;
import com.obsatro.online.sdk.search.api.geometry.GeometrySearchResultListener;
import com.obsatro.online.sdk.search.api.poicategories.PoiCategoriesSearchApi;
import com.obsatro.online.sdk.search.api.poicategories.PoiCategoriesSearchApiBuilder;
import com.obsatro.online.sdk.search.api.poicategories.PoiCategoriesSearchResultListener;
import com.obsatro.online.sdk.search.api.revgeo.RevGeoSearchApi;
import com.obsatro.online.sdk.search.api.revgeo.RevGeoSearchApiImpl;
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
import com.obsatro.online.sdk.utils.config.loader.ConfigFileLoader;

import io.reactivex.Single;

import timber.log.Timber;

public class OnlineSearchApi implements SearchApi {

    /**
     * Looked up from the Context in the constructor, and read only by isInternetAvailable.
     */
    private ConnectivityManager connectivityManager;

    /**
     * All seven sub-API fields below are built from the same configuration in the constructor and
     * never reassigned.
     */
    private final FuzzySearchApi fuzzySearchApi;

    private final RevGeoSearchApi revGeoSearchApi;

    private final GeometrySearchApi geometrySearchApi;

    private final AlongRouteSearchApi alongRouteSearchApi;

    private final AdditionalDataSearchApi additionalDataSearchApi;

    private final BatchSearchApi batchSearchApi;

    private final PoiCategoriesSearchApi poiCategoriesSearchApi;

    /**
     * Reads the key from the manifest entry named OnlineSearch.Key, then takes the same path as
     * create(Context, String).
     */
    public static SearchApi create(Context context) {
        String apiKey = loadApiKey(context);
        return create(context, apiKey);
    }

    /**
     * Fills in the other settings: the endpoint from ConfigFileLoader, service version "2", the
     * application user agent as client id, and the application version as client version.
     */
    public static SearchApi create(Context context, String apiKey) {
        return createSearchApi(context, apiKey,
                ConfigFileLoader.INSTANCE.getSearchEndpoint(context),
                "2",
                ResourceUtils.getApplicationUserAgent(context),
                ResourceUtils.getApplicationVersion(context));
    }

    private static SearchApi createSearchApi(Context context,
                                             final String searchApiKey, final String searchServiceEndpoint,
                                             final String searchServiceVersion, final String applicationClientId,
                                             final String applicationClientVer) {
        // The message includes every setting except the API key, which is not part of the log
        // text.
        Timber.v("create(context = " + context + ", searchServiceEndpoint = " + searchServiceEndpoint
                + ", searchServiceVersion = " + searchServiceVersion + ", applicationClientId = "
                + applicationClientId + ", applicationClientVer = " + applicationClientVer + ")");

        // The SDK version is a fixed string here and is not taken from any argument.
        OnlineSearchServiceConfiguration configuration = OnlineSearchServiceConfiguration.builder()
                .apiVersion(searchServiceVersion)
                .endpoint(searchServiceEndpoint)
                .apiKey(searchApiKey)
                .sdkVersion("2.4.449")
                .applicationClientId(applicationClientId)
                .applicationClientVer(applicationClientVer)
                .build();

        return new OnlineSearchApi(context, configuration);
    }

    private static String loadApiKey(Context context) {
        SingleManifestValueLoader loader = new SingleManifestValueLoader(context, "OnlineSearch.Key");
        return loader.getValue();
    }

    /**
     * Package-private, so code outside the package goes through create. The Context is used only
     * to fetch the connectivity service and is not kept.
     */
    OnlineSearchApi(Context context, OnlineSearchServiceConfiguration config) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        this.fuzzySearchApi = new FuzzySearchApiImpl(config);
        this.revGeoSearchApi = new RevGeoSearchApiImpl(config);
        this.geometrySearchApi = new GeometrySearchApiImpl(config);
        this.alongRouteSearchApi = new AlongRouteSearchApiImpl(config);
        this.additionalDataSearchApi = new AdditionalDataSearchApiImpl(config);
        this.batchSearchApi = new BatchSearchApiImpl(config);
        // The POI categories API is the only one obtained through a builder rather than a
        // constructor.
        this.poiCategoriesSearchApi = new PoiCategoriesSearchApiBuilder(config).build();
    }

    @Override
    public void search(FuzzySearchQuery searchQuery, FuzzySearchResultListener searchListener) {
        // The offline check comes before delegation, so the sub-API is not called without a
        // network. The error goes synchronously to the same listener that would receive results,
        // and the method returns without calling anything else.
        if (!isInternetAvailable()) {
            searchListener.onSearchError(new SearchError("No internet connectivity."));
            return;
        }

        getFuzzySearchApi().fuzzySearch(searchQuery, searchListener);
    }

    @Override
    public void reverseGeocoding(ReverseGeocoderSearchQuery searchQuery, RevGeoSearchResultListener reverseGeocoderSearchResultListener) {
        // Same guard as the fuzzy search. An offline reverse-geocoding call reaches only the
        // listener's onSearchError.
        if (!isInternetAvailable()) {
            reverseGeocoderSearchResultListener.onSearchError(new SearchError("No internet connectivity."));
            return;
        }

        getRevgeoSearchApi().reverseGeocoding(searchQuery, reverseGeocoderSearchResultListener);
    }

    @Override
    public void geometrySearch(GeometrySearchQuery searchQuery, GeometrySearchResultListener geometrySearchResultListener) {
        if (!isInternetAvailable()) {
            geometrySearchResultListener.onSearchError(new SearchError("No internet connectivity."));
            return;
        }

        getGeometrySearchApi().geometrySearch(searchQuery, geometrySearchResultListener);
    }

    @Override
    public void alongRouteSearch(AlongRouteSearchQuery searchQuery, AlongRouteSearchResultListener alongRouteSearchResultListener) {
        if (!isInternetAvailable()) {
            alongRouteSearchResultListener.onSearchError(new SearchError("No internet connectivity."));
            return;
        }

        getAlongRouteSearchApi().alongRouteSearch(searchQuery, alongRouteSearchResultListener);
    }

    @Override
    public void additionalDataSearch(AdditionalDataSearchQuery searchQuery, AdditionalDataSearchResultListener additionalDataSearchResultListener) {
        if (!isInternetAvailable()) {
            additionalDataSearchResultListener.onSearchError(new SearchError("No internet connectivity."));
            return;
        }

        getAdditionalDataSearchApi().additionalDataSearch(searchQuery, additionalDataSearchResultListener);
    }

    @Override
    public void batchSearch(BatchSearchQuery searchQuery, BatchSearchResultListener batchSearchResultListener) {
        // Batch search follows the same pattern: a failed connectivity check goes to the listener,
        // and otherwise the call is handed to the batch sub-API.
        if (!isInternetAvailable()) {
            batchSearchResultListener.onSearchError(new SearchError("No internet connectivity."));
            return;
        }

        getBatchSearchApi().batchSearch(searchQuery, batchSearchResultListener);
    }

    @Override
    public void poiCategoriesSearch(PoiCategoriesQuery searchQuery,
                                    PoiCategoriesSearchResultListener poiCategoriesSearchResultListener) {
        if (!isInternetAvailable()) {
            poiCategoriesSearchResultListener.onSearchError(new SearchError("No internet connectivity."));
            return;
        }

        getPoiCategoriesSearchApi().poiCategoriesSearch(searchQuery, poiCategoriesSearchResultListener);
    }

    @Override
    public Single<FuzzySearchResponse> search(final FuzzySearchQuery searchQuery) {
        // The check runs when this method is called, not when the Single is subscribed. A
        // Single.error created while offline fails for every subscriber. A delegated Single
        // obtained while online is not checked again here at subscription time.
        if (!isInternetAvailable()) {
            return Single.error(new SearchError("No internet connectivity."));
        }

        return getFuzzySearchApi().fuzzySearch(searchQuery);
    }

    @Override
    public Single<ReverseGeocoderSearchResponse> reverseGeocoding(final ReverseGeocoderSearchQuery searchQuery) {
        if (!isInternetAvailable()) {
            return Single.error(new SearchError("No internet connectivity."));
        }

        return getRevgeoSearchApi().reverseGeocoding(searchQuery);
    }

    @Override
    public Single<GeometrySearchResponse> geometrySearch(final GeometrySearchQuery searchQuery) {
        if (!isInternetAvailable()) {
            return Single.error(new SearchError("No internet connectivity."));
        }

        return getGeometrySearchApi().geometrySearch(searchQuery);
    }

    @Override
    public Single<AlongRouteSearchResponse> alongRouteSearch(final AlongRouteSearchQuery searchQuery) {
        if (!isInternetAvailable()) {
            return Single.error(new SearchError("No internet connectivity."));
        }

        return getAlongRouteSearchApi().alongRouteSearch(searchQuery);
    }

    @Override
    public Single<AdditionalDataSearchResponse> additionalDataSearch(AdditionalDataSearchQuery searchQuery) {
        if (!isInternetAvailable()) {
            return Single.error(new SearchError("No internet connectivity."));
        }

        return getAdditionalDataSearchApi().additionalDataSearch(searchQuery);
    }

    @Override
    public Single<BatchSearchResponse> batchSearch(BatchSearchQuery searchQuery) {
        // The error travels inside the returned Single, so nothing is thrown to the caller; it
        // surfaces only when the Single is subscribed.
        if (!isInternetAvailable()) {
            return Single.error(new SearchError("No internet connectivity."));
        }

        return getBatchSearchApi().batchSearch(searchQuery);
    }

    @Override
    public Single<PoiCategoriesResponse> poiCategoriesSearch(PoiCategoriesQuery searchQuery) {
        // Same call-time check as the other Single methods. A POI categories query made offline
        // never reaches the sub-API.
        if (!isInternetAvailable()) {
            return Single.error(new SearchError("No internet connectivity."));
        }

        return getPoiCategoriesSearchApi().poiCategoriesSearch(searchQuery);
    }

    @Override
    public boolean isInternetAvailable() {
        // getActiveNetworkInfo returns null when there is no default network, and null counts as
        // offline. A network that exists but is not connected also gives false.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    @Override
    public void cancelSearchIfRunning() {
        getFuzzySearchApi().cancelSearchIfRunning();
        getGeometrySearchApi().cancelSearchIfRunning();
        getAlongRouteSearchApi().cancelSearchIfRunning();
        getRevgeoSearchApi().cancelSearchIfRunning();
        getAdditionalDataSearchApi().cancelSearchIfRunning();
        getPoiCategoriesSearchApi().cancelSearchIfRunning();
    }

    /**
     * Every search method reaches its sub-API through these getters rather than the fields.
     * Overriding one getter in a subclass therefore redirects both the listener and the Single
     * form of that search.
     */
    protected FuzzySearchApi getFuzzySearchApi() {
        return fuzzySearchApi;
    }

    protected RevGeoSearchApi getRevgeoSearchApi() {
        return revGeoSearchApi;
    }

    protected GeometrySearchApi getGeometrySearchApi() {
        return geometrySearchApi;
    }

    protected AlongRouteSearchApi getAlongRouteSearchApi() {
        return alongRouteSearchApi;
    }

    protected AdditionalDataSearchApi getAdditionalDataSearchApi() {
        return additionalDataSearchApi;
    }

    protected BatchSearchApi getBatchSearchApi() {
        return batchSearchApi;
    }

    protected PoiCategoriesSearchApi getPoiCategoriesSearchApi() {
        return poiCategoriesSearchApi;
    }
}
