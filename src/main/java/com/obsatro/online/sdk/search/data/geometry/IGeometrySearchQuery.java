package com.obsatro.online.sdk.search.data.geometry;

/**
 * The optional parameters of a GeometrySearchQuery; each returns the builder.
 */
public interface IGeometrySearchQuery {

    IGeometrySearchQuery withLanguage(String language);

    /**
     * Boxed parameters, as in the other query builders, so null is accepted.
     */
    IGeometrySearchQuery withLimit(Integer limit);

    IGeometrySearchQuery withTypeAhead(Boolean typeAhead);

    IGeometrySearchQuery withExtendedPostalCodesFor(String extendedPostalCodesFor);

    IGeometrySearchQuery withIdxSet(String idxSet);
}
