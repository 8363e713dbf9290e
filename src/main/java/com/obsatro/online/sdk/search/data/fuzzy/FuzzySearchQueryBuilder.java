/*
 * Collects fuzzy search parameters one at a time and produces a FuzzySearchQuery. Every
 * with-method stores its argument, overwriting any earlier value, and returns the same builder so
 * calls chain. Passing null returns a parameter to unset. build() copies the current values into a
 * new query, so one builder can produce several queries, and reassigning a parameter later does
 * not affect queries already built.
 */
package com.obsatro.online.sdk.search.data.fuzzy;

import com.obsatro.online.sdk.common.location.BoundingBox;
import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.common.location.LatLngAcc;

public class FuzzySearchQueryBuilder implements IFuzzySearchQuery {

    /**
     * Only the term is given at construction; all other parameters stay null, meaning unset, until
     * a with-method sets them.
     */
    private String term;
    private Integer limit;
    private Integer offset;
    private LatLng position;
    private LatLngAcc preciseness;
    private String country;
    private String extendedPostalCodes;
    private String idx;
    private BoundingBox boundingBox;
    private Boolean typeAhead;
    private Boolean category;
    private String brandSet;
    private String language;
    private String EVConnectorSetFilter;
    private Integer minFuzzyLevel;
    private Integer maxFuzzyLevel;
    private String geopoliticalView;

    public FuzzySearchQueryBuilder(String term) {
        this.term = term;
    }


    /**
     * A null limit is skipped in prepare(); any other value is unboxed and sent to native code.
     */
    @Override
    public FuzzySearchQueryBuilder withLimit(Integer limit) {
        this.limit = limit;
        return this;
    }

    @Override
    public FuzzySearchQueryBuilder withOffset(Integer offset) {
        this.offset = offset;
        return this;
    }

    @Override
    public FuzzySearchQueryBuilder withPosition(LatLng position) {
        this.position = position;
        return this;
    }

    /**
     * Independent of withPosition; setting both sends both to the native query, position first.
     */
    @Override
    public FuzzySearchQueryBuilder withPreciseness(LatLngAcc preciseness) {
        this.preciseness = preciseness;
        return this;
    }

    @Override
    public FuzzySearchQueryBuilder withCountry(String country) {
        this.country = country;
        return this;
    }

    @Override
    public FuzzySearchQueryBuilder withExtendedPostalCodes(String extendedPostalCodes) {
        this.extendedPostalCodes = extendedPostalCodes;
        return this;
    }

    @Override
    public FuzzySearchQueryBuilder withIdx(String idx) {
        this.idx = idx;
        return this;
    }

    @Override
    public FuzzySearchQueryBuilder withBoundingBox(BoundingBox boundingBox) {
        this.boundingBox = boundingBox;
        return this;
    }

    @Override
    public FuzzySearchQueryBuilder withTypeAhead(Boolean typeAhead) {
        this.typeAhead = typeAhead;
        return this;
    }

    @Override
    public FuzzySearchQueryBuilder withCategory(Boolean category) {
        this.category = category;
        return this;
    }

    @Override
    public FuzzySearchQueryBuilder withBrandSet(String brandSet) {
        this.brandSet = brandSet;
        return this;
    }

    @Override
    public FuzzySearchQueryBuilder withLanguage(String language) {
        this.language = language;
        return this;
    }

    @Override
    public FuzzySearchQueryBuilder withEVConnectorSetFilter(String evConnectorFilterSet) {
        EVConnectorSetFilter = evConnectorFilterSet;
        return this;
    }

    @Override
    public FuzzySearchQueryBuilder withMinFuzzyLevel(Integer minFuzzyLevel) {
        this.minFuzzyLevel = minFuzzyLevel;
        return this;
    }

    @Override
    public FuzzySearchQueryBuilder withMaxFuzzyLevel(Integer maxFuzzyLevel) {
        this.maxFuzzyLevel = maxFuzzyLevel;
        return this;
    }

    public FuzzySearchQueryBuilder withGeopoliticalView(String geopoliticalView) {
        this.geopoliticalView = geopoliticalView;
        return this;
    }

    /**
     * Static shorthand for the constructor, letting a chain start with create(term).
     */
    public static FuzzySearchQueryBuilder create(String term) {
        return new FuzzySearchQueryBuilder(term);
    }

    /**
     * Arguments must follow the FuzzySearchQuery constructor order. Many share the types String,
     * Integer or Boolean, so a swap would still compile and silently send values to the wrong
     * parameters.
     */
    public FuzzySearchQuery build() {
        return new FuzzySearchQuery(term, limit, offset, position, preciseness, country,
                extendedPostalCodes, idx, boundingBox, typeAhead, category, brandSet, language,
                EVConnectorSetFilter, minFuzzyLevel, maxFuzzyLevel, geopoliticalView);
    }
}
