/*
 * Supplies configuration values passed in by the caller instead of reading them from the manifest.
 * getDescription labels where each value came from when PriorityConfigProvider wraps the values in
 * ConfigValue.
 */
package com.obsatro.online.sdk.common.config.loader;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class DynamicConfigLoader implements ConfigLoader {
    private final Map<String, String> config;
    private final Context context;

    /**
     * Load tomtom configuration from dynamic way, passed as class arguments
     */
    public DynamicConfigLoader(final Context context, Map<String, String> apiKeys) {
        this.context = context;
        config = new HashMap<>();
        // Copies the entries, so later changes to the caller's map are not seen. A null map throws
        // a NullPointerException here.
        config.putAll(apiKeys);
    }

    @Override
    public Map<String, String> loadConfig() {
        // Returns the same internal map on every call, not a copy.
        return config;
    }

    @Override
    public String getDescription() {
        return "from Dynamic settings";
    }
}
