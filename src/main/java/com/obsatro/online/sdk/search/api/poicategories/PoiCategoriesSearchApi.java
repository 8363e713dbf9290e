package com.obsatro.online.sdk.search.api.poicategories;

import com.obsatro.online.sdk.common.rx.RxContext;
import com.obsatro.online.sdk.search.data.poicategories.PoiCategoriesQuery;
import com.obsatro.online.sdk.search.data.poicategories.PoiCategoriesResponse;

import io.reactivex.Single;

/**
 * POI Categories provides access to search within a list of pre-defined categories of POIs.
 * Search query parameters are specified using {@link PoiCategoriesQuery} class.
 * Search results are returned within {@link PoiCategoriesResponse} class.
 * Both the RxJava-based and callbacks based methods are provided.
 * Both return {@link SearchError} object in case of an error.
 */
public interface PoiCategoriesSearchApi extends RxContext {

    /**
     * Used to perform POI categories search.
     * Search results are returned within the {@link PoiCategoriesResponse} class.
     * Returns RxJava Single object, which can be subscribed to.
     *
     * @param poiCategoriesQuery search query built using {@link PoiCategoriesQuery}.
     * @return {@link PoiCategoriesResponse} RxJava single object.
     */
    Single<PoiCategoriesResponse> poiCategoriesSearch(final PoiCategoriesQuery poiCategoriesQuery);

    /**
     * Collect POI categories search results from Online SDK, via callbacks.
     *
     * @param poiCategoriesQuery        search query built using {@link PoiCategoriesQuery}.
     * @param poiCategoriesResultsLink callback for handling search results.
     */
    void poiCategoriesSearch(final PoiCategoriesQuery poiCategoriesQuery,
                             final PoiCategoriesSearchResultListener poiCategoriesResultsLink);

    /**
     * Tries to cancel the currently running POI categories search.
     */
    void cancelSearchIfRunning();
}
