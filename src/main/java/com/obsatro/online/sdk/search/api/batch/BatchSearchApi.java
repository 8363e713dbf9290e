package com.obsatro.online.sdk.search.api.batch;

import com.obsatro.online.sdk.common.rx.RxContext;
import com.obsatro.online.sdk.search.data.batch.BatchSearchQuery;
import com.obsatro.online.sdk.search.data.batch.BatchSearchResponse;

import io.reactivex.Single;

/**
 * Interface for batch search operations on the server.
 */
public interface BatchSearchApi extends RxContext {

    /**
     * Performs batch search query on the server.
     *
     * @param query    Search query details
     * @param listener Listener for search status and result
     */
    void batchSearch(final BatchSearchQuery query, final BatchSearchResultListener listener);

    /**
     * Performs batch search query on the server.
     *
     * @param query    Search query details
     * @return This method returns Single that will emit Batch Search response, or an error if not succeeded.
     */
    Single<BatchSearchResponse> batchSearch(final BatchSearchQuery query);

    /**
     * Cancels search if search query is running.
     */
    void cancelSearchIfRunning();
}
