package com.obsatro.online.sdk.utils.config.loader;

import android.content.Context;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

/**
 * The SDK's service configuration: the endpoints of the online services and the display
 * options. The same configuration is handed to the native map as JSON.
 */
public enum ConfigFileLoader {
    /**
     * Enum singleton: one EndpointConfig per process, shared by every getter and by the JSON
     * export.
     */
    INSTANCE;

    static final String DEFAULT_ENDPOINT = "https://api.obsatro.com";

    private final EndpointConfig endpointConfig = new EndpointConfig();

    public String getSearchEndpoint(final Context context) {
        return endpointConfig.searchEndpoint;
    }

    public String getCopyrightsEndpoint(final Context context) {
        return endpointConfig.copyrightsEndpoint;
    }

    public DisplayConfig getDisplayConfig(final Context context) {
        return endpointConfig.display;
    }

    /**
     * The configuration as UTF-8 JSON, the form the native map reads.
     */
    public static byte[] getConfigFileAsBytes(final Context context) {
        return new Gson().toJson(INSTANCE.endpointConfig).getBytes(StandardCharsets.UTF_8);
    }

    static final class EndpointConfig {
        String searchEndpoint = DEFAULT_ENDPOINT;
        String copyrightsEndpoint = DEFAULT_ENDPOINT;
        DisplayConfig display = new DisplayConfig();
    }

    /**
     * Display options of the map.
     */
    public static final class DisplayConfig {
        /**
         * Serialized under this field name, not the getter's, because Gson reads fields.
         */
        private boolean logoEnabled = true;

        public boolean enableLogo() {
            return logoEnabled;
        }
    }
}
