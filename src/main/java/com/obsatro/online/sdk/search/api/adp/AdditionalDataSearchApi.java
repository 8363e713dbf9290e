package com.obsatro.online.sdk.search.api.adp;

import com.obsatro.online.sdk.common.rx.RxContext;
import com.obsatro.online.sdk.search.data.additionaldata.AdditionalDataSearchQuery;
import com.obsatro.online.sdk.search.data.additionaldata.AdditionalDataSearchResponse;

import io.reactivex.Single;

/**
 * Interface of Additional Data API for search operations.
 */
public interface AdditionalDataSearchApi extends RxContext {

    /**
     * Gets additional information about POI provided by Additional Data API.
     *
     * @param query    Additional data search query parameters
     * @param listener Listener for search status and result
     */
    void additionalDataSearch(AdditionalDataSearchQuery query, AdditionalDataSearchResultListener listener);

    /**
     * Gets additional information about POI provided by Additional Data API.
     *
     * @param query Additional data search query parameters
     * @return Single observable that will emit Additional Data search response containing additional information about POI provided by Additional Data API. or
     * an error if not succeeded.
     */
    Single<AdditionalDataSearchResponse> additionalDataSearch(AdditionalDataSearchQuery query);

    /**
     * Cancels search if search query is running.
     */
    void cancelSearchIfRunning();

}
