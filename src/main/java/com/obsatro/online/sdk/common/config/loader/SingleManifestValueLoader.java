/*
 * Reads one manifest meta-data value by running the full manifest loading and checks through
 * PriorityConfigProvider, then picks out a single key.
 */
package com.obsatro.online.sdk.common.config.loader;

import android.content.Context;

import com.obsatro.online.sdk.common.config.provider.PriorityConfigProvider;
import com.obsatro.online.sdk.common.util.Contextable;

public class SingleManifestValueLoader implements Contextable {

    private final Context context;
    private final String key;

    /**
     * Loads only defined value from AndroidManifest.
     */
    public SingleManifestValueLoader(final Context context, final String key) {
        this.context = context.getApplicationContext();
        this.key = key;
    }

    /**
     * Provides value from AndroidManifest.
     *
     * @return value
     */
    public String getValue() {
        ManifestConfigLoader manifestConfigLoader = new ManifestConfigLoader(getContext());
        // Builds a new loader and provider on every call. checkConfig runs over every loaded key,
        // so an invalid value under any key throws, not only one under this key. A key outside
        // CONFIG_KEYS is never loaded, so it always gets Configuration's empty fallback.
        return new PriorityConfigProvider(manifestConfigLoader).provideConfiguration().get(key).getValue();
    }

    @Override
    public Context getContext() {
        return context;
    }
}
