/*
 * Holds a fuzzy search summary and its result array, and lets a batch visitor handle it as a fuzzy
 * response.
 */
package com.obsatro.online.sdk.search.data.fuzzy;

import com.google.common.collect.ImmutableList;
import com.obsatro.online.sdk.common.service.ServiceBaseResponse;
import com.obsatro.online.sdk.search.BatchableSearchResponse;
import com.obsatro.online.sdk.search.data.batch.BatchableSearchResponseVisitor;
import com.obsatro.online.sdk.search.data.common.Summary;

import java.io.Serializable;

public class FuzzySearchResponse extends ServiceBaseResponse implements Serializable, BatchableSearchResponse {

    private static final long serialVersionUID = -1656606735618946150L;

    protected Summary summary;
    protected FuzzySearchResult[] results;

    @Override
    public String toString() {
        return "FuzzySearchResponse" +
                "(summary=" + getSummary() +
                ", results=" + getResults() +
                ")";
    }

    public Summary getSummary() {
        return summary;
    }

    /**
     * Replaces a null array with an empty one, so callers always get a list, then returns a new
     * immutable copy on each call; a null element would make copyOf throw.
     */
    public ImmutableList<FuzzySearchResult> getResults() {
        if (results == null) {
            results = new FuzzySearchResult[0];
        }
        return ImmutableList.copyOf(results);
    }

    @Override
    public void accept(BatchableSearchResponseVisitor visitor) {
        visitor.visit(this);
    }

}
