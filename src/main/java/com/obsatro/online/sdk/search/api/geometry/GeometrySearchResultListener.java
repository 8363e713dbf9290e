package com.obsatro.online.sdk.search.api.geometry;

import com.obsatro.online.sdk.search.api.SearchError;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchResponse;

/**
 * Receives the result of a search, or its error.
 */
public interface GeometrySearchResultListener {

    void onSearchResult(GeometrySearchResponse response);

    /**
     * getCause() on the error holds the underlying exception when there is one.
     */
    void onSearchError(SearchError error);
}
