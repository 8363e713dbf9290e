/*
 * Chainable setters for a reverse geocoder query, each returning the interface. Boxed Integer,
 * Float and Boolean parameters let null be passed, leaving the meaning of null to the
 * implementation.
 */
package com.obsatro.online.sdk.search.data.reversegeocoder;

/**
 * The optional parameters of a ReverseGeocoderSearchQuery; each returns the builder.
 */
public interface IReverseGeocoderSearchQuery {

    IReverseGeocoderSearchQuery withRadius(Integer radius);

    IReverseGeocoderSearchQuery withLanguagePrefix(String languagePrefix);

    IReverseGeocoderSearchQuery withHeading(Float heading);

    IReverseGeocoderSearchQuery withNumber(String number);

    IReverseGeocoderSearchQuery withReturnSpeedLimit(Boolean returnSpeedLimit);

    IReverseGeocoderSearchQuery withReturnRoadUse(Boolean returnRoadUse);

    IReverseGeocoderSearchQuery withRoadUse(String roadUse);
}
