/*
 * Collects a geometry search's term, geometries and optional settings through chained setters,
 * then passes all of them to a GeometrySearchQuery. Each with method overwrites one field and
 * returns this same builder, so calls can be chained and the last call for a field wins. Fields
 * that are never set stay null and prepare in the query skips them.
 */
package com.obsatro.online.sdk.search.data.geometry;

import java.util.List;

public class GeometrySearchQueryBuilder implements IGeometrySearchQuery {
    private String term;

    private List<Geometry> geometries;

    private String language;

    private Integer limit;

    private Boolean typeAhead;

    private String extendedPostalCodesFor;

    private String idxSet;

    private String geopoliticalView;

    /**
     * Term and geometries are the two required inputs; every other setting begins as null.
     */
    public GeometrySearchQueryBuilder(String term, List<Geometry> geometries) {
        this.term = term;
        this.geometries = geometries;
    }

    @Override
    public GeometrySearchQueryBuilder withLanguage(String language) {
        this.language = language;
        return this;
    }

    @Override
    public GeometrySearchQueryBuilder withLimit(Integer limit) {
        this.limit = limit;
        return this;
    }

    @Override
    public GeometrySearchQueryBuilder withTypeAhead(Boolean typeAhead) {
        this.typeAhead = typeAhead;
        return this;
    }

    @Override
    public GeometrySearchQueryBuilder withExtendedPostalCodesFor(String extendedPostalCodesFor) {
        this.extendedPostalCodesFor = extendedPostalCodesFor;
        return this;
    }

    @Override
    public GeometrySearchQueryBuilder withIdxSet(String idxSet) {
        this.idxSet = idxSet;
        return this;
    }

    public GeometrySearchQueryBuilder withGeopoliticalView(String geopoliticalView) {
        this.geopoliticalView = geopoliticalView;
        return this;
    }

    public static GeometrySearchQueryBuilder create(String term, List<Geometry> geometries) {
        return new GeometrySearchQueryBuilder(term, geometries);
    }

    /**
     * Each call makes a new query from the current field values, but every query gets the same
     * geometries list reference.
     */
    public GeometrySearchQuery build() {
        return new GeometrySearchQuery(term, geometries, language, limit, typeAhead, extendedPostalCodesFor,
                idxSet, geopoliticalView);
    }

}
