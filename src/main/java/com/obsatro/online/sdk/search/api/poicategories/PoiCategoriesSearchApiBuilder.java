/*
 * Holds the search configuration passed in. Each build call creates a new PoiCategoriesSearchImpl
 * from that configuration and returns it as a PoiCategoriesSearchApi; the builder keeps no other
 * state.
 */
package com.obsatro.online.sdk.search.api.poicategories;

import com.obsatro.online.sdk.search.OnlineSearchServiceConfiguration;
import com.obsatro.online.sdk.search.extensions.internal.PoiCategoriesSearchImpl;

/**
 * Builder for the {@link PoiCategoriesSearchApi}
 */
public class PoiCategoriesSearchApiBuilder {

    private final OnlineSearchServiceConfiguration configuration;

    public PoiCategoriesSearchApiBuilder(OnlineSearchServiceConfiguration configuration) {
        this.configuration = configuration;
    }

    public PoiCategoriesSearchApi build() {
        return new PoiCategoriesSearchImpl(configuration);
    }
}
