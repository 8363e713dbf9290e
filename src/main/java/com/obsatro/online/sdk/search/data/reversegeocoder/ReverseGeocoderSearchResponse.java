package com.obsatro.online.sdk.search.data.reversegeocoder;

import com.google.common.collect.ImmutableList;
import com.obsatro.online.sdk.common.service.ServiceBaseResponse;
import com.obsatro.online.sdk.search.BatchableSearchResponse;
import com.obsatro.online.sdk.search.data.batch.BatchableSearchResponseVisitor;
import com.obsatro.online.sdk.search.data.common.Summary;

import java.io.Serializable;

/**
 * Represents response returned by service.
 *
 * @see ReverseGeocoderFullAddress
 */
public class ReverseGeocoderSearchResponse extends ServiceBaseResponse implements Serializable, BatchableSearchResponse {

    private static final long serialVersionUID = 875678962756627404L;

    String version;
    Summary summary;
    protected ReverseGeocoderFullAddress[] addresses;

    @Override
    public String toString() {
        return "ReverseGeocoderSearchResponse(" +
                "version=" + getVersion() +
                ", summary=" + getSummary() +
                ", addresses=" + getAddresses() + ")";
    }

    /**
     * Version of search service
     *
     * @return string of search service version
     */
    public String getVersion() {
        return version;
    }

    /**
     * Summary represents a statistical summary of reverse geocoding results.
     *
     * @return a summary info.
     */
    public Summary getSummary() {
        return summary;
    }

    /**
     * List of reverse geocoder search location items.
     * <p>
     * Note: Even when no results has been found this method will return empty list.
     *
     * @return list of reverse geocoder search location items. Empty list if no results has been found.
     */
    public ImmutableList<ReverseGeocoderFullAddress> getAddresses() {
        // Both a null array and an empty array give an empty list, so callers never receive null.
        if (hasResults()) {
            // Copies into an immutable list, so callers cannot change the stored array. Copying
            // fails if any element is null.
            return ImmutableList.copyOf(addresses);
        } else {
            return ImmutableList.of();
        }
    }

    /**
     * Checks if any location was found.
     *
     * @return true if one or more results has been found, false otherwise
     */
    public boolean hasResults() {
        // Null is checked first because the array stays null when the service returned no
        // addresses field.
        return addresses != null && addresses.length > 0;
    }

    @Override
    public void accept(BatchableSearchResponseVisitor visitor) {
        visitor.visit(this);
    }
}
