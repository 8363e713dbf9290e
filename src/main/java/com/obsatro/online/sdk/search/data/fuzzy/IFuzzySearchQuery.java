/*
 * Chainable setters for a fuzzy search: each returns the interface, so calls can be strung
 * together in any order.
 */
package com.obsatro.online.sdk.search.data.fuzzy;

import com.obsatro.online.sdk.common.location.BoundingBox;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.common.location.LatLngAcc;

/**
 * The optional parameters of a FuzzySearchQuery; each returns the builder.
 */
public interface IFuzzySearchQuery {

    /**
     * Numeric and flag parameters take boxed Integer and Boolean, so null can be passed; what null
     * means is left to the implementation.
     */
    IFuzzySearchQuery withLimit(Integer limit);

    IFuzzySearchQuery withOffset(Integer offset);

    IFuzzySearchQuery withPosition(LatLng position);

    IFuzzySearchQuery withPreciseness(LatLngAcc preciseness);

    IFuzzySearchQuery withCountry(String country);

    IFuzzySearchQuery withExtendedPostalCodes(String extendedPostalCodes);

    IFuzzySearchQuery withIdx(String idx);

    IFuzzySearchQuery withBoundingBox(BoundingBox boundingBox);

    IFuzzySearchQuery withTypeAhead(Boolean typeAhead);

    IFuzzySearchQuery withCategory(Boolean category);

    IFuzzySearchQuery withBrandSet(String brandSet);

    IFuzzySearchQuery withLanguage(String language);

    IFuzzySearchQuery withEVConnectorSetFilter(String evConnectorFilterSet);

    /**
     * Minimum and maximum fuzzy level are set by separate calls, and this interface does not
     * relate the two.
     */
    IFuzzySearchQuery withMinFuzzyLevel(Integer minFuzzyLevel);

    IFuzzySearchQuery withMaxFuzzyLevel(Integer maxFuzzyLevel);
}
