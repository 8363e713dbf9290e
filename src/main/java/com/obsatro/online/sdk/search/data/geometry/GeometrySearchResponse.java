/*
 * Carries the reply to a geometry search as a summary plus an array of results. It can also
 * dispatch itself to a batch visitor.
 */
package com.obsatro.online.sdk.search.data.geometry;

import com.google.common.collect.ImmutableList;
import com.obsatro.online.sdk.common.service.ServiceBaseResponse;
import com.obsatro.online.sdk.search.BatchableSearchResponse;
import com.obsatro.online.sdk.search.data.batch.BatchableSearchResponseVisitor;
import com.obsatro.online.sdk.search.data.common.Summary;

import java.io.Serializable;

public class GeometrySearchResponse extends ServiceBaseResponse implements Serializable, BatchableSearchResponse {

    private static final long serialVersionUID = 679720644655215359L;

    protected Summary summary;

    protected GeometrySearchResult[] results;

    @Override
    public String toString() {
        return "GeometrySearchResponse(summary=" + this.getSummary() + ", results=" + this
                .getResults() + ")";
    }

    public Summary getSummary() {
        return summary;
    }

    /**
     * Returns an immutable copy, so callers cannot change the array; a null or zero-length array
     * gives an empty list rather than null.
     */
    public ImmutableList<GeometrySearchResult> getResults() {
        if (hasResults()) {
            return ImmutableList.copyOf(results);
        } else {
            return ImmutableList.of();
        }
    }

    public boolean hasResults() {
        return results != null && results.length > 0;
    }

    @Override
    public void accept(BatchableSearchResponseVisitor visitor) {
        // Double dispatch: the visitor's visit overload for GeometrySearchResponse is the one that
        // runs.
        visitor.visit(this);

    }
}
