package com.obsatro.online.sdk.search.api.poicategories;

import com.obsatro.online.sdk.search.api.SearchError;
import com.obsatro.online.sdk.search.data.poicategories.PoiCategoriesResponse;

/**
 * POI Categories search result listener listens for the response to the attempted POI categories
 * search query.
 * Returns {@link PoiCategoriesResponse} object if the search results are successfully extracted
 * from the search response or {@link SearchError} if it failed.
 */
public interface PoiCategoriesSearchResultListener {

    /**
     * Called if the POI categories search results are successfully extracted from the search
     * response.
     *
     * @param poiCategoriesResponse response containing the search results.
     */
    void onSearchResult(PoiCategoriesResponse poiCategoriesResponse);

    /**
     * Called when an attempt to send or extract the search response has failed.
     *
     * @param poiCategoriesResponseSearchError object containing the error message.
     */
    void onSearchError(final SearchError poiCategoriesResponseSearchError);
}
