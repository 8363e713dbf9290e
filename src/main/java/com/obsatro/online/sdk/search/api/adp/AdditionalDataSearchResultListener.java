package com.obsatro.online.sdk.search.api.adp;

import com.obsatro.online.sdk.search.api.SearchError;
import com.obsatro.online.sdk.search.data.additionaldata.AdditionalDataSearchResponse;

/**
 * Receives the result of a search, or its error.
 */
public interface AdditionalDataSearchResultListener {

    /**
     * response.getResults() is never null; with no results it is an empty list.
     */
    void onSearchResult(AdditionalDataSearchResponse response);

    /**
     * getCause() on the error holds the underlying exception when there is one.
     */
    void onSearchError(SearchError error);
}
