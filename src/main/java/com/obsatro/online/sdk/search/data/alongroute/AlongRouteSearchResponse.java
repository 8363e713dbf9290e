/*
 * Along-route search response that holds a summary and a result array and exposes the results as a
 * list.
 */
package com.obsatro.online.sdk.search.data.alongroute;

import com.google.common.collect.ImmutableList;
import com.obsatro.online.sdk.common.service.ServiceBaseResponse;
import com.obsatro.online.sdk.search.data.common.Summary;

import java.io.Serializable;

public class AlongRouteSearchResponse extends ServiceBaseResponse implements Serializable {
    private static final long serialVersionUID = -4036463980784549910L;
    protected Summary summary;
    protected AlongRouteSearchResult[] results;

    @Override
    public String toString() {
        return "AlongRouteSearchResponse(" +
                "summary=" + getSummary() +
                ", results=" + getResults() +
                ')';
    }

    public Summary getSummary() {
        return summary;
    }

    /**
     * Copies the array into an immutable list on every call, or returns an empty list when results
     * is null, so callers cannot change the stored array.
     */
    public ImmutableList<AlongRouteSearchResult> getResults() {
        if (results == null) {
            return ImmutableList.of();
        } else {
            return ImmutableList.copyOf(results);
        }
    }
}
