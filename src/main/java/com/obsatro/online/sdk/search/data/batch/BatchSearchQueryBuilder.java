/*
 * Collects fuzzy, geometry and reverse-geocoder queries and hands them to a new BatchSearchQuery.
 * Each single-query method creates its list on first use and appends to it. Each list method
 * replaces the field with the caller's list, dropping earlier appends. build passes the lists
 * without copying, and a category never set stays null, which BatchSearchQuery.prepare skips.
 */
package com.obsatro.online.sdk.search.data.batch;

import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchQuery;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchQuery;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchQuery;

import java.util.ArrayList;
import java.util.List;

public class BatchSearchQueryBuilder implements IBatchSearchQuery {

    private List<FuzzySearchQuery> fuzzySearchQuerys;
    private List<GeometrySearchQuery> geometrySearchQuerys;
    private List<ReverseGeocoderSearchQuery> reverseGeocoderSearchQuerys;

    @Override
    public BatchSearchQueryBuilder withFuzzySearchQuery(FuzzySearchQuery fuzzySearchQuery) {
        // The list is made lazily, so a category with no queries stays null rather than empty.
        if (this.fuzzySearchQuerys == null) {
            this.fuzzySearchQuerys = new ArrayList<>();
        }
        this.fuzzySearchQuerys.add(fuzzySearchQuery);
        return this;
    }

    public BatchSearchQueryBuilder withFuzzySearchQuerys(List<FuzzySearchQuery> fuzzySearchQuerys) {
        // Stores the caller's list object itself, so later withFuzzySearchQuery calls append to
        // that same list.
        this.fuzzySearchQuerys = fuzzySearchQuerys;
        return this;
    }

    @Override
    public BatchSearchQueryBuilder withGeometrySearchQuery(GeometrySearchQuery geometrySearchQuery) {
        if (this.geometrySearchQuerys == null) {
            this.geometrySearchQuerys = new ArrayList<>();
        }
        this.geometrySearchQuerys.add(geometrySearchQuery);
        return this;
    }

    public BatchSearchQueryBuilder withGeometrySearchQuerys(List<GeometrySearchQuery> geometrySearchQuerys) {
        this.geometrySearchQuerys = geometrySearchQuerys;
        return this;
    }

    @Override
    public BatchSearchQueryBuilder withReverseGeocoderSearchQuery(ReverseGeocoderSearchQuery reverseGeocoderSearchQuery) {
        if (this.reverseGeocoderSearchQuerys == null) {
            this.reverseGeocoderSearchQuerys = new ArrayList<>();
        }
        this.reverseGeocoderSearchQuerys.add(reverseGeocoderSearchQuery);
        return this;
    }

    public BatchSearchQueryBuilder withReverseGeocoderSearchQuerys(List<ReverseGeocoderSearchQuery> reverseGeocoderSearchQuerys) {
        this.reverseGeocoderSearchQuerys = reverseGeocoderSearchQuerys;
        return this;
    }

    public static BatchSearchQueryBuilder create() {
        return new BatchSearchQueryBuilder();
    }

    /**
     * The built query shares these lists, so with calls made after build also change what its
     * prepare sees.
     */
    public BatchSearchQuery build() {
        return new BatchSearchQuery(fuzzySearchQuerys, geometrySearchQuerys, reverseGeocoderSearchQuerys);
    }
}
