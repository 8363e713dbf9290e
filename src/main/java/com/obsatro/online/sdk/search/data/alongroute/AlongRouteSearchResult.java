package com.obsatro.online.sdk.search.data.alongroute;

import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchResult;

/**
 * A place found along a route.
 */
public class AlongRouteSearchResult extends FuzzySearchResult {
    /**
     * Adds no fields; it carries all of FuzzySearchResult's data.
     */
    private static final long serialVersionUID = 4901742355618283637L;
}
