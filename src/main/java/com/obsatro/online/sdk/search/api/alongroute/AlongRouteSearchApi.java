package com.obsatro.online.sdk.search.api.alongroute;

import com.obsatro.online.sdk.common.rx.RxContext;
import com.obsatro.online.sdk.search.data.alongroute.AlongRouteSearchQuery;
import com.obsatro.online.sdk.search.data.alongroute.AlongRouteSearchResponse;

import io.reactivex.Single;

/**
 * Interface for along route search operations.
 */
public interface AlongRouteSearchApi extends RxContext {

    /**
     * Performs search for POIs along route.
     *
     * @param query    Along route search request.
     * @param listener Listener that is notified about search result of reported about problem
     *                 during the process.
     */
    void alongRouteSearch(AlongRouteSearchQuery query, AlongRouteSearchResultListener listener);

    /**
     * Performs search for POIs along route.
     *
     * @param query Along route search request.
     * @return This method returns a Single
     */
    Single<AlongRouteSearchResponse> alongRouteSearch(AlongRouteSearchQuery query);

    /**
     * Cancels search if search query is running.
     */
    void cancelSearchIfRunning();

}
