package com.obsatro.online.sdk.search.data.batch;

import com.google.common.collect.ImmutableList;
import com.obsatro.online.sdk.common.service.Batchable;
import com.obsatro.online.sdk.common.service.ServiceBaseResponse;
import com.obsatro.online.sdk.search.BatchableSearchResponse;
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchResponse;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchResponse;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchResponse;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.List;

import lombok.ToString;

/**
 * Holds the batch result. The per-type getters split the mixed responses array by runtime type.
 */
@ToString
public class BatchSearchResponse extends ServiceBaseResponse implements Batchable {

    /**
     * Total number of requests
     */
    protected int totalRequests;

    /**
     * Number of successful responses
     */
    protected int successfulRequests;

    /**
     * Array of responses for requests
     */
    protected BatchableSearchResponse[] responses;

    /**
     * Counts every request sent in the batch, whether it succeeded or not.
     */
    public int getTotalRequests() {
        return totalRequests;
    }

    /**
     * Never more than getTotalRequests(). Subtracting it from that total gives the number of
     * failed requests.
     */
    public int getSuccessfulRequests() {
        return successfulRequests;
    }

    /**
     * Returns all search responses in the order they are held.
     *
     * @return responses
     */
    public ImmutableList<BatchableSearchResponse> getSearchResponses() {
        // Keeps the array order. ImmutableList rejects null elements, and a null array makes
        // Arrays.asList throw.
        return ImmutableList.copyOf(Arrays.asList(responses));
    }

    /**
     * Returns batch fuzzy search responses from the batch search response.
     *
     * @return list of fuzzy responses
     */
    public List<FuzzySearchResponse> getFuzzySearchResponses() {
        // Filtering with instanceof keeps the original relative order and drops responses of other
        // types. A null entry is filtered out here, but a null array makes fromArray throw.
        // blockingGet finishes synchronously because the source is an in-memory array.
        return ImmutableList.copyOf(Observable.fromArray(responses)
                .filter(searchResponse -> searchResponse instanceof FuzzySearchResponse)
                .map(fuzzySearchResponse -> (FuzzySearchResponse) fuzzySearchResponse)
                .toList()
                .blockingGet());
    }

    /**
     * Returns batch geometry search responses from the batch search response.
     *
     * @return list of geometry search responses
     */
    public List<GeometrySearchResponse> getGeometrySearchResponses() {
        // Same type filter as the fuzzy getter, using GeometrySearchResponse.
        return ImmutableList.copyOf(Observable.fromArray(responses)
                .filter(searchResponse -> searchResponse instanceof GeometrySearchResponse)
                .map(geometryResponse -> (GeometrySearchResponse) geometryResponse)
                .toList()
                .blockingGet());
    }

    /**
     * Returns batch reverse geocode search responses from the batch search response.
     *
     * @return list of reverse geocode search responses
     */
    public List<ReverseGeocoderSearchResponse> getReverseGeocoderSearchResponses() {
        // Same type filter as the fuzzy getter, using ReverseGeocoderSearchResponse.
        return ImmutableList.copyOf(Observable.fromArray(responses)
                .filter(searchResponse -> searchResponse instanceof ReverseGeocoderSearchResponse)
                .map(reverseGeocoderSearchResponse -> (ReverseGeocoderSearchResponse) reverseGeocoderSearchResponse)
                .toList()
                .blockingGet());
    }

}
