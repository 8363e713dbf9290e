package com.obsatro.online.sdk.common.config;

import java.util.HashMap;

import lombok.NoArgsConstructor;
import timber.log.Timber;

@NoArgsConstructor
/**
 * Representing map filled by {@link ConfigValue} data.
 */
public class Configuration extends HashMap<String, ConfigValue> {

    private static final long serialVersionUID = -4790836659125264608L;

    /**
     * Overriding default method and return a ConfigValue with empty value if key not found.
     */
    @Override
    public ConfigValue get(final Object key) {
        // A missing key never yields null; it returns a ConfigValue with an empty value and the
        // key as its description.
        ConfigValue configValue = super.get(key);
        if (configValue == null) {
            Timber.w("Value for the key " + key + " is null, " +
                    "replacing to empty, add key in AndroidManifest.xml a " +
                    "<meta-data            android:name=\"" + key + "\"            " +
                    "android:value=\"your_key\" />");
            // Callers can read getValue() without a null check, but must treat an empty string as
            // absent.
            configValue = new ConfigValue("", (String) key);
        }
        return configValue;
    }
}
