package com.obsatro.online.sdk.search;

import com.obsatro.online.sdk.search.data.batch.BatchableSearchResponseVisitor;

/**
 * A search response that can be part of a batch; visitors handle its concrete kind.
 */
public interface BatchableSearchResponse {
    /**
     * Each response calls the visit overload for its own type.
     */
    void accept(BatchableSearchResponseVisitor visitor);
}
