package com.obsatro.online.sdk.search.data.additionaldata;

import com.obsatro.online.sdk.search.data.additionaldata.result.GeometryResult;

/**
 * Handles each kind of additional data result.
 */
public interface AdditionalDataSearchResultVisitor {
    /**
     * A new kind of result needs its own overload here.
     */
    void visit(GeometryResult result);
}
