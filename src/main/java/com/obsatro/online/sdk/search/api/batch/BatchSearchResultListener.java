package com.obsatro.online.sdk.search.api.batch;

import com.obsatro.online.sdk.search.api.SearchError;
import com.obsatro.online.sdk.search.data.batch.BatchSearchResponse;

/**
 * Receives the result of a search, or its error.
 */
public interface BatchSearchResultListener {

    void onSearchResult(BatchSearchResponse response);

    /**
     * getCause() holds the underlying exception, when there is one.
     */
    void onSearchError(SearchError error);
}
