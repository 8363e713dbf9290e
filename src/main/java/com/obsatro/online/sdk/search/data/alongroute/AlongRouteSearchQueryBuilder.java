/*
 * Collects along-route search options through chained setters and passes them to
 * AlongRouteSearchQuery in build. The term, route and detour time come from the constructor or
 * from create. Every other option starts unset (null, or false for detour offset) and is
 * overwritten by its with-call, so a later call wins. Nothing is validated until build.
 */
package com.obsatro.online.sdk.search.data.alongroute;

import com.obsatro.online.sdk.common.location.LatLng;

import java.util.List;

public class AlongRouteSearchQueryBuilder implements IAlongRouteSearchQuery {

    private String term;

    private List<LatLng> route;

    private Integer maxDetourTime;

    private Integer limit;

    private String geopoliticalView;

    private String EVConnectorSetFilter;

    private String brandSet;

    private boolean detourOffset;

    private SortBy sortBy;

    private SpreadingMode spreadingMode;

    public AlongRouteSearchQueryBuilder(String term, List<LatLng> route, Integer maxDetourTime) {
        this.term = term;
        this.route = route;
        this.maxDetourTime = maxDetourTime;
    }

    @Override
    public AlongRouteSearchQueryBuilder withLimit(Integer limit) {
        this.limit = limit;
        return this;
    }

    /**
     * Not declared in IAlongRouteSearchQuery, so it can be called only through the builder type.
     */
    public AlongRouteSearchQueryBuilder withGeopoliticalView(String outsideView) {
        this.geopoliticalView = outsideView;
        return this;
    }

    @Override
    public AlongRouteSearchQueryBuilder withEVConnectorSetFilter(String EVConnectorSetFilter) {
        this.EVConnectorSetFilter = EVConnectorSetFilter;
        return this;
    }

    @Override
    public AlongRouteSearchQueryBuilder withBrandSet(String brandSet) {
        this.brandSet = brandSet;
        return this;
    }

    @Override
    public AlongRouteSearchQueryBuilder withDetourOffset() {
        // Sets the flag only; no method turns detour offset back off.
        this.detourOffset = true;
        return this;
    }

    @Override
    public AlongRouteSearchQueryBuilder withSortBy(SortBy sortBy) {
        this.sortBy = sortBy;
        return this;
    }

    @Override
    public AlongRouteSearchQueryBuilder withSpreadingMode(SpreadingMode spreadingMode) {
        this.spreadingMode = spreadingMode;
        return this;
    }

    public static AlongRouteSearchQueryBuilder create(String term, List<LatLng> route, Integer maxDetourTime) {
        return new AlongRouteSearchQueryBuilder(term, route, maxDetourTime);
    }

    /**
     * Each call creates a new query from the current fields, so the route-size check and its
     * IllegalArgumentException happen here; the route list is passed by reference, not copied.
     */
    public AlongRouteSearchQuery build() {
        return new AlongRouteSearchQuery(term, route, maxDetourTime, limit, geopoliticalView, EVConnectorSetFilter,
                brandSet, detourOffset, sortBy, spreadingMode);
    }

}
