package com.obsatro.online.sdk.search.api.geometry;

import com.obsatro.online.sdk.common.rx.RxContext;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchQuery;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchResponse;

import io.reactivex.Single;

/**
 * Geometry Search sends GeoJson in the query, and gets search results based on the geometric
 * constraints of the query.
 * Geometry search queries are specified using the {@link GeometrySearchQuery} class, and results are
 * returned within the {@link GeometrySearchResponse} class.
 * Both Rx-based and callbacks based methods are provided.
 * Both return the {@link SearchError} object in case of an error.
 */
public interface GeometrySearchApi extends RxContext {

    /**
     * Used to access Geometry Search through RxJava.
     * Returns a {@link Single}, which can be subscribed to,
     * from which a {@link GeometrySearchResponse} object containing the geometric search results
     * can be obtained.
     *
     * @return {@link GeometrySearchResponse} RxJava single object.
     */
    Single<GeometrySearchResponse> geometrySearch(GeometrySearchQuery query);

    /**
     * Used to access Geometry Search through callbacks.
     * Results are delivered to the {@link GeometrySearchResultListener} object which can then
     * extract them
     * or handle failure,by using the available callback.
     *
     * @param query            query built using {@link GeometrySearchQuery}.
     * @param resultsListener geometry search results listener with callbacks for handling search
     *                         results.
     */
    void geometrySearch(GeometrySearchQuery query, GeometrySearchResultListener resultsListener);

    /**
     * Tries to cancel the currently running Geometry search.
     */
    void cancelSearchIfRunning();
}
