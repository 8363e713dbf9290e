package com.obsatro.online.sdk.common.config.provider;

import android.content.Context;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.obsatro.online.sdk.common.config.ConfigValue;
import com.obsatro.online.sdk.common.config.Configuration;
import com.obsatro.online.sdk.common.config.loader.ConfigLoader;
import com.obsatro.online.sdk.common.config.loader.DynamicConfigLoader;
import com.obsatro.online.sdk.common.config.loader.ManifestConfigLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Provide the keys/values. Use the last loader as the first source and there is a fallback to
 * consequent loaders down the list.
 *
 */
public class PriorityConfigProvider implements ConfigProvider {

    List<ConfigLoader> loaders;

    public PriorityConfigProvider(ConfigLoader... configLoaders) {
        loaders = new ArrayList<>();
        Collections.addAll(loaders, configLoaders);
    }

    /**
     * Generate provider with ManifestConfigLoader as first and only keys loaded by this class
     * @return PriorityConfigProvider
     */
    public static PriorityConfigProvider createProviderManifestFirst(Context context) {
        return new PriorityConfigProvider(new ManifestConfigLoader(context));
    }

    /**
     * Generate provider with DynamicConfigLoader as first and ManifestConfigLoader as consequent.
     * @return PriorityConfigProvider
     */
    public static PriorityConfigProvider createProviderDynamicFirst(Context context, Map<String, String> config) {
        // The last loader has the highest priority, so dynamic values win over manifest values for
        // the same key.
        return new PriorityConfigProvider(new ManifestConfigLoader(context), new DynamicConfigLoader(context, config));
    }

    /**
     * Check if values for keys is proper.
     *
     * @param keys Keys to check
     */
    private void checkConfig(final Map<String, ConfigValue> keys) {
        // Every loaded value must be non-null, non-empty and exactly 24 or 32 characters long;
        // otherwise an exception is thrown naming the key.
        for (Map.Entry<String, ConfigValue> entry : keys.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue().getValue();
            Preconditions.checkNotNull(value, key + " is null");
            Preconditions.checkArgument(!value.equals(""), key + " is empty");

            boolean correctLength = value.length() == 32 || value.length() == 24;
            Preconditions.checkArgument(correctLength, key + " length not correct");
        }

    }

    /**
     * Build configuration for specified loaders.
     *
     * @return configuration
     */
    private Configuration buildConfiguration() {
        //Reversed order to ensure that the first will win.
        final ImmutableList<ConfigLoader> reverse = ImmutableList.copyOf(loaders).reverse();
        // Walking loaders from last to first and skipping keys already present means the last
        // constructor argument wins, and each value records which loader supplied it.
        Configuration result = new Configuration();
        for (ConfigLoader configLoader : reverse) {
            for (Map.Entry<String, String> entry : configLoader.loadConfig().entrySet()) {
                // Keys no loader supplies are left out and later read as empty through
                // Configuration.get.
                if (!result.containsKey(entry.getKey())) {
                    result.put(entry.getKey(), new ConfigValue(entry.getValue(), configLoader.getDescription()));
                }
            }
        }
        return result;
    }

    @Override
    public Configuration provideConfiguration() {
        Configuration configuration = buildConfiguration();
        // Validation runs on every call, so an invalid value fails here rather than at first use.
        checkConfig(configuration);
        return configuration;
    }

}
