package com.obsatro.online.sdk.search.api.revgeo;

import com.obsatro.online.sdk.search.api.SearchError;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchResponse;

/**
 * Receives the result of a search, or its error.
 */
public interface RevGeoSearchResultListener {

    void onSearchResult(ReverseGeocoderSearchResponse response);

    /**
     * getCause() on the error holds the underlying exception when there is one.
     */
    void onSearchError(SearchError error);
}
