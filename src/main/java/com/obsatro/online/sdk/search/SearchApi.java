package com.obsatro.online.sdk.search;

import com.obsatro.online.sdk.search.api.adp.AdditionalDataSearchResultListener;
import com.obsatro.online.sdk.search.api.alongroute.AlongRouteSearchResultListener;
import com.obsatro.online.sdk.search.api.batch.BatchSearchResultListener;
import com.obsatro.online.sdk.search.api.fuzzy.FuzzySearchResultListener;
import com.obsatro.online.sdk.search.api.geometry.GeometrySearchResultListener;
import com.obsatro.online.sdk.search.api.poicategories.PoiCategoriesSearchResultListener;
import com.obsatro.online.sdk.search.api.revgeo.RevGeoSearchResultListener;
import com.obsatro.online.sdk.search.data.additionaldata.AdditionalDataSearchQuery;
import com.obsatro.online.sdk.search.data.alongroute.AlongRouteSearchQuery;
import com.obsatro.online.sdk.search.data.batch.BatchSearchQuery;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchQuery;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchQuery;
import com.obsatro.online.sdk.search.data.poicategories.PoiCategoriesQuery;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchQuery;

/**
 * Interface for search operations.
 */
public interface SearchApi extends RxSearchApi {

    /** The version of the search API. */
    String DEFAULT_ONLINE_SEARCH_SERVICE_API_VERSION = "2";

    /** The default search API endpoint. */
    String DEFAULT_ONLINE_SEARCH_ENDPOINT = "https://api.obsatro.com";

    /**
     * Performs fuzzy search async.
     *
     * @param query          Fuzzy search query.
     * @param resultListener Listener that is notified about search result of reported about problem during the process.
     */
    void search(FuzzySearchQuery query, FuzzySearchResultListener resultListener);

    /**
     * Do reverse geocode search.
     *
     * @param request  Reverse geocode request with data needed for performing query.
     * @param listener Listener for search status and result
     */
    void reverseGeocoding(ReverseGeocoderSearchQuery request, RevGeoSearchResultListener listener);

    /**
     * Gets additional information about POI(s) provided by Additional Data API.
     *
     * @param query    Additional data search query parameters
     * @param listener Listener for search status and result
     */
    void additionalDataSearch(AdditionalDataSearchQuery query, AdditionalDataSearchResultListener listener);

    /**
     * Performs search for POIs along route.
     *
     * @param query          Along route search query.
     * @param resultListener Listener that is notified about search result of reported about problem
     *                       during the process.
     */
    void alongRouteSearch(AlongRouteSearchQuery query, AlongRouteSearchResultListener resultListener);

    /**
     * Performs search for geography(geometries) on the map.
     *
     * @param query          Geometry search query.
     * @param resultListener Listener that is notified about search result of reported about problem
     */
    void geometrySearch(GeometrySearchQuery query, GeometrySearchResultListener resultListener);

    /**
     * Performs search for POI(s) categories.
     *
     * @param query          Points of interest search query.
     * @param resultListener Listener that is notified about search result or error during the process.
     */
    void poiCategoriesSearch(PoiCategoriesQuery query, PoiCategoriesSearchResultListener resultListener);

    /**
     * Sends batch request resolving to Geocoder, Reverse Geocode, or Search API, even including all in one request.
     *
     * @param query          Batch search query
     * @param resultListener Listener for batch search status and result
     */
    void batchSearch(BatchSearchQuery query, BatchSearchResultListener resultListener);

    /**
     * Cancels search if search query is running.
     */
    void cancelSearchIfRunning();

    /**
     * Points whether internet is available or not.
     *
     * @return is internet available
     */
    boolean isInternetAvailable();
}
