package com.obsatro.online.sdk.search.api.fuzzy;

import com.obsatro.online.sdk.search.api.SearchError;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchResponse;

/**
 * Fuzzy search result listener listens for a response to an attempted search query.
 * Returns {@link FuzzySearchResponse} object if the search results are successfully extracted
 * from search response or {@link SearchError} if it failed.
 */
public interface FuzzySearchResultListener {

    /**
     * Called if the fuzzy search results are successfully extracted from the search response.
     *
     * @param searchSearchResponse response containing the search results.
     */
    void onSearchResult(FuzzySearchResponse searchSearchResponse);

    /**
     * Called when an attempt to send or extract the search response has failed.
     *
     * @param searchError the object containing the error message.
     */
    void onSearchError(final SearchError searchError);
}
