/*
 * Reads the manifest meta-data value of each key listed in ConfigProvider.CONFIG_KEYS into a new
 * map on each loadConfig call. Keys missing from the map are later filled with empty fallbacks by
 * Configuration.get.
 */
package com.obsatro.online.sdk.common.config.loader;

import android.content.Context;

import com.google.common.base.Functions;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;
import com.obsatro.online.sdk.common.config.provider.ConfigProvider;
import com.obsatro.online.sdk.common.util.ResourceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManifestConfigLoader implements ConfigLoader {

    private Context context;
    private List<String> keys = ImmutableList.<String>builder()
            .addAll(ConfigProvider.CONFIG_KEYS)
            .build();

    /**
     * Load tomtom configuration from AndroidManifest.
     */
    public ManifestConfigLoader(final Context context) {
        // Keeps the application context rather than the passed one.
        this.context = context.getApplicationContext();
    }

    @Override
    public Map<String, String> loadConfig() {
        final Map<String, String> config = new HashMap<>();

        for (final String key : keys) {
            // The predicate, wrapped by Functions.forPredicate, is used only for its side effect
            // of storing the value. The transformed result is discarded, so a key is stored only
            // if ResourceUtils passes it a value.
            ResourceUtils.getMetaData(context, key).transform(Functions.forPredicate(new Predicate<String>() {
                @Override
                public boolean apply(String input) {
                    return storeValue(config, key, input);
                }
            }));
        }

        return config;
    }

    /**
     * Always returns true. The Boolean exists only to satisfy the Predicate signature.
     */
    private static boolean storeValue(final Map<String, String> result, final String key, String input) {
        result.put(key, input);
        return true;

    }

    @Override
    public String getDescription() {
        return "from Manifest";
    }

}
