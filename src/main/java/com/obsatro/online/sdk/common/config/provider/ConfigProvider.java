/*
 * Declares the manifest key names the SDK reads and the single method that returns the resolved
 * key-to-value Configuration.
 */
package com.obsatro.online.sdk.common.config.provider;

import com.google.common.collect.ImmutableList;
import com.obsatro.online.sdk.common.config.Configuration;

public interface ConfigProvider {
    String GEOFENCING_API_KEY = "GeofencingApi.Key";
    String ONLINE_MAPS_KEY = "OnlineMaps.Key";
    String ONLINE_ROUTING_KEY = "OnlineRouting.Key";
    String ONLINE_SEARCH_KEY = "OnlineSearch.Key";
    String ONLINE_TRAFFIC_KEY = "OnlineTraffic.Key";
    /**
     * The exact list of keys ManifestConfigLoader looks up, so a new key must be added here to be
     * read from the manifest.
     */
    ImmutableList<String> CONFIG_KEYS = ImmutableList.of(
            ONLINE_MAPS_KEY, ONLINE_ROUTING_KEY, ONLINE_SEARCH_KEY, ONLINE_TRAFFIC_KEY, GEOFENCING_API_KEY);

    Configuration provideConfiguration();
}
