/*
 * No-op BatchableSearchResponseVisitor in which all three visit methods do nothing, so a subclass
 * overrides only the response types it handles and the others are silently ignored.
 */
package com.obsatro.online.sdk.search.data.batch;

import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchResponse;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchResponse;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchResponse;

public class BatchableSearchResponseVisitorAdapter implements BatchableSearchResponseVisitor {

    @Override
    public void visit(FuzzySearchResponse fuzzySearchResponse) {

    }

    @Override
    public void visit(GeometrySearchResponse geometrySearchResponse) {

    }

    @Override
    public void visit(ReverseGeocoderSearchResponse reverseGeocoderSearchResponse) {

    }
}
