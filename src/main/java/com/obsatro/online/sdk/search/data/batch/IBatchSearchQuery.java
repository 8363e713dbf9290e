/*
 * Builder setters for the three query kinds a batch can hold: fuzzy, geometry and reverse
 * geocoder. Each returns the interface, so calls chain, e.g.
 * q.withFuzzySearchQuery(f).withReverseGeocoderSearchQuery(r).
 */
package com.obsatro.online.sdk.search.data.batch;

import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchQuery;
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchQuery;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchQuery;

/**
 * The optional parameters of a BatchSearchQuery; each returns the builder.
 */
public interface IBatchSearchQuery {

    IBatchSearchQuery withFuzzySearchQuery(FuzzySearchQuery fuzzySearchQuery);

    IBatchSearchQuery withGeometrySearchQuery(GeometrySearchQuery geometrySearchQuery);

    IBatchSearchQuery withReverseGeocoderSearchQuery(ReverseGeocoderSearchQuery reverseGeocoderSearchQuery);
}
