/*
 * Chainable setters for optional along-route search settings; each one returns a query so that
 * calls can be strung together.
 */
package com.obsatro.online.sdk.search.data.alongroute;

public interface IAlongRouteSearchQuery {
    IAlongRouteSearchQuery withLimit(Integer limit);

    IAlongRouteSearchQuery withEVConnectorSetFilter(String EVConnectorSetFilter);

    IAlongRouteSearchQuery withBrandSet(String brandSet);

    IAlongRouteSearchQuery withDetourOffset();

    IAlongRouteSearchQuery withSortBy(SortBy sortBy);

    IAlongRouteSearchQuery withSpreadingMode(SpreadingMode spreadingMode);
}
