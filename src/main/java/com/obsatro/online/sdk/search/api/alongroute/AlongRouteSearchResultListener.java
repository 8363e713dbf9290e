package com.obsatro.online.sdk.search.api.alongroute;

import com.obsatro.online.sdk.search.api.SearchError;
import com.obsatro.online.sdk.search.data.alongroute.AlongRouteSearchResponse;

/**
 * Receives the result of a search, or its error.
 */
public interface AlongRouteSearchResultListener {

    void onSearchResult(AlongRouteSearchResponse response);

    /**
     * getCause() on the error holds the underlying exception when there is one.
     */
    void onSearchError(SearchError error);
}
