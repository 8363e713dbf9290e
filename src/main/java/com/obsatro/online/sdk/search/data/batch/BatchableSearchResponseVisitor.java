/*
 * One visit overload per batchable response kind; a response's accept calls the overload for its
 * own type, so the visitor learns the concrete kind without casts.
 */
package com.obsatro.online.sdk.search.data.batch;

import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchResponse;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchResponse;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchResponse;

/**
 * Handles each kind of response in a batch.
 */
public interface BatchableSearchResponseVisitor {

    void visit(FuzzySearchResponse fuzzySearchResponse);

    void visit(GeometrySearchResponse geometrySearchResponse);

    void visit(ReverseGeocoderSearchResponse reverseGeocoderSearchResponse);
}
