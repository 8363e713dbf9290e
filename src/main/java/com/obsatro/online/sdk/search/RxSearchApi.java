/*
 * Declares the seven search operations in RxJava form. Each takes one query object and returns a
 * Single that delivers exactly one response or an error.
 */
package com.obsatro.online.sdk.search;

import com.obsatro.online.sdk.search.data.additionaldata.AdditionalDataSearchQuery;
import com.obsatro.online.sdk.search.data.additionaldata.AdditionalDataSearchResponse;
import com.obsatro.online.sdk.search.data.alongroute.AlongRouteSearchQuery;
import com.obsatro.online.sdk.search.data.alongroute.AlongRouteSearchResponse;
import com.obsatro.online.sdk.search.data.batch.BatchSearchQuery;
import com.obsatro.online.sdk.search.data.batch.BatchSearchResponse;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchQuery;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchResponse;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchQuery;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchResponse;
import com.obsatro.online.sdk.search.data.poicategories.PoiCategoriesQuery;
import com.obsatro.online.sdk.search.data.poicategories.PoiCategoriesResponse;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchQuery;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchResponse;

import io.reactivex.Single;

public interface RxSearchApi {

    /**
     * Fuzzy search pairs a FuzzySearchQuery with a FuzzySearchResponse. Nothing is sent until the
     * returned Single is subscribed, unless the implementation does its work earlier.
     */
    Single<FuzzySearchResponse> search(FuzzySearchQuery searchQuery);

    /**
     * Reverse geocoding uses the query and response types that NativeReverseGeocoder works with.
     */
    Single<ReverseGeocoderSearchResponse> reverseGeocoding(ReverseGeocoderSearchQuery searchQuery);

    Single<GeometrySearchResponse> geometrySearch(GeometrySearchQuery searchQuery);

    /**
     * Uses the query and response types that NativeSearchAlongRoute works with.
     */
    Single<AlongRouteSearchResponse> alongRouteSearch(AlongRouteSearchQuery searchQuery);

    Single<AdditionalDataSearchResponse> additionalDataSearch(AdditionalDataSearchQuery searchQuery);

    /**
     * One BatchSearchQuery gives one Single holding a single BatchSearchResponse, not one Single
     * per contained request.
     */
    Single<BatchSearchResponse> batchSearch(BatchSearchQuery searchQuery);

    Single<PoiCategoriesResponse> poiCategoriesSearch(PoiCategoriesQuery searchQuery);
}
