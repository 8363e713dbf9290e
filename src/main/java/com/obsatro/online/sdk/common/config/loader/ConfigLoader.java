package com.obsatro.online.sdk.common.config.loader;

import java.util.Map;

/**
 * A source of configuration values, e.g. API keys.
 */
public interface ConfigLoader {

    /**
     * Values are keyed by name; getDescription tells which loader supplied them.
     */
    Map<String, String> loadConfig();

    /**
     * Where the values come from, kept with each value.
     */
    String getDescription();
}
