/*
 * Holds the raw result array and hands it out only as an immutable list.
 */
package com.obsatro.online.sdk.search.data.additionaldata;

import com.google.common.collect.ImmutableList;
import com.obsatro.online.sdk.common.service.ServiceBaseResponse;
import com.obsatro.online.sdk.search.data.additionaldata.result.AdditionalDataSearchResult;

import java.io.Serializable;

/**
 * The additional data (e.g. geometries) found for the requested data sources.
 */
public class AdditionalDataSearchResponse extends ServiceBaseResponse implements Serializable {

    private static final long serialVersionUID = 4373593860209584719L;

    protected AdditionalDataSearchResult[] results;

    public ImmutableList<AdditionalDataSearchResult> getResults() {
        // Each call copies the array into a new list; a null array gives an empty list, and
        // ImmutableList.copyOf rejects null elements.
        return results == null ? ImmutableList.of() : ImmutableList.copyOf(results);
    }

    @Override
    public String toString() {
        // Goes through getResults, so a null array prints as an empty list.
        return "AdditionalDataSearchResponse(results=" + getResults() + ")";
    }
}
