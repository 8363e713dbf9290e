package com.obsatro.online.sdk.search.data.common;

import com.obsatro.online.sdk.common.location.LatLng;

import java.io.Serializable;

import lombok.ToString;

/**
 * Metadata for a search page.
 */
@ToString
public class Summary implements Serializable {

    private static final long serialVersionUID = 3528070428637183694L;

    /**
     * Search query that was interpreted by the API
     */
    protected String query;

    /**
     * Type of the query.
     */
    protected String queryType;

    /**
     * Time the query execution took to complete in milliseconds.
     */
    protected int queryTime;

    /**
     * Number of results returned in this response.
     */
    protected int numResults;

    /**
     * Offset applied to this response. Useful for paginating large result sets.
     */
    protected int offset;

    /**
     * Number of total results for this search.
     */
    protected int totalResults;

    /**
     * Actual value of fuzziness applied to the response.
     */
    protected int fuzzyLevel;

    /**
     * Position used to bias the search.
     */
    protected LatLng geoBias;

    public String getQuery() {
        return query;
    }

    public String getQueryType() {
        return queryType;
    }

    public int getQueryTime() {
        return queryTime;
    }

    public int getNumResults() {
        return numResults;
    }

    public int getOffset() {
        return offset;
    }

    public int getTotalResults() {
        return totalResults;
    }

    public int getFuzzyLevel() {
        return fuzzyLevel;
    }

    public LatLng getGeoBias() {
        return geoBias;
    }
}
