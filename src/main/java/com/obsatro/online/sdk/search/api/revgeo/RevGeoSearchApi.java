package com.obsatro.online.sdk.search.api.revgeo;

import com.obsatro.online.sdk.common.rx.RxContext;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchQuery;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchResponse;

import io.reactivex.Single;

/**
 * Reverse Geo gets addresses based on latitude and longitude.
 * Reverse geo queries are specified using the {@link ReverseGeocoderSearchQuery} class, and results
 * are returned within the {@link ReverseGeocoderSearchResponse} class.
 * Both Rx-based and callbacks based methods are used.
 * Both return the {@link SearchError} object in case of an error.
 */
public interface RevGeoSearchApi extends RxContext {

    /**
     * Used to access reverse geocoding through RxJava.
     * Returns {@link Single}, which can be subscribed to, from which
     * {@link ReverseGeocoderSearchResponse} object containing Reverse Geocoding search results can be obtained.
     *
     * @return {@link ReverseGeocoderSearchResponse} RxJava single object.
     */
    Single<ReverseGeocoderSearchResponse> reverseGeocoding(ReverseGeocoderSearchQuery reverseGeocoderQuery);

    /**
     * Used to access reverse geocoding through callbacks.
     * Results are delivered to a {@link RevGeoSearchResultListener} object which can then extract them
     * or handle failure, using the available callbacks.
     *
     * @param reverseGeocoderQuery            query built using {@link ReverseGeocoderSearchQuery}.
     * @param reverseGeocoderResultsListener reverse geocoder results listener with callbacks for handling
     *                                       search results.
     */
    void reverseGeocoding(ReverseGeocoderSearchQuery reverseGeocoderQuery, RevGeoSearchResultListener
            reverseGeocoderResultsListener);

    /**
     * Tries to cancel the currently running Reverse Geocoding search.
     */
    void cancelSearchIfRunning();
}
