/*
 * MapConfiguration is a snapshot of the settings a map is started with: API keys by type, style
 * URL, endpoint config bytes, data, cache and asset directories, initial camera position or focus
 * area, and padding. Builder can be seeded from MapProperties and then given the remaining values
 * through package-private setters. The key setters never overwrite a key that is already present,
 * so keys from MapProperties take precedence. Getters return "" for a missing style URL or key.
 */
package com.obsatro.online.sdk.map;

import static com.obsatro.online.sdk.map.ApiKeyType.MAPS_API_KEY;
import static com.obsatro.online.sdk.map.ApiKeyType.TRAFFIC_API_KEY;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obsatro.online.sdk.common.functional.Maybe;

import java.util.HashMap;
import java.util.Map;

class MapConfiguration {

    /**
     * This is the builder's own map, not a copy, so keys added to the builder after build() also
     * appear here.
     */
    private final Map<ApiKeyType, String> apiKeys;

    private final Maybe<String> styleUrl;

    /**
     * Stays null when the builder's endpointConfig is never called. The array is stored as given.
     */
    private final byte[] endpointConfig;

    private final String applicationDataDir;

    private final String cachePath;

    private final String assetPath;

    private final Maybe<CameraPosition> cameraPosition;

    private final Maybe<CameraFocusArea> cameraFocusArea;

    private final MapPadding padding;

    private MapConfiguration(Builder builder) {
        apiKeys = builder.apiKeys;
        styleUrl = builder.styleUrl;
        applicationDataDir = builder.applicationDataDir;
        endpointConfig = builder.endpointConfig;
        cachePath = builder.cachePath;
        assetPath = builder.assetPath;
        cameraPosition = builder.cameraPosition;
        cameraFocusArea = builder.cameraFocusArea;
        padding = builder.padding;
    }

    @NonNull
    String getStyleUrl() {
        return styleUrl.getOrElse("");
    }

    String getCachePath() {
        return cachePath;
    }

    String getAssetPath() {
        return assetPath;
    }

    String getMapsApiKey() {
        // Returns "" both when the key is absent and when it was stored as null.
        return Maybe.ofNullable(apiKeys.get(MAPS_API_KEY)).getOrElse("");
    }

    String getTrafficApiKey() {
        return Maybe.ofNullable(apiKeys.get(TRAFFIC_API_KEY)).getOrElse("");
    }

    byte[] getEndpointConfig() {
        return endpointConfig;
    }

    String getApplicationDataDir() {
        return applicationDataDir;
    }

    public Maybe<CameraPosition> getCameraPosition() {
        return cameraPosition;
    }

    public Maybe<CameraFocusArea> getCameraFocusArea() {
        return cameraFocusArea;
    }

    public MapPadding getPadding() {
        return padding;
    }

    public static class Builder {

        private byte[] endpointConfig;

        private Map<ApiKeyType, String> apiKeys = new HashMap<>();

        private Maybe<String> styleUrl = Maybe.nothing();

        private String applicationDataDir;

        private String cachePath;

        private String assetPath;

        private Maybe<CameraPosition> cameraPosition = Maybe.nothing();

        private Maybe<CameraFocusArea> cameraFocusArea = Maybe.nothing();

        /**
         * The default padding, used when no MapProperties are given. A non-null MapProperties
         * replaces it with its own.
         */
        private MapPadding padding = new MapPadding();

        Builder applicationDataDir(@Nullable String applicationDataDir) {
            this.applicationDataDir = applicationDataDir;
            return this;
        }

        Builder endpointConfig(byte[] endpointConfigFile) {
            this.endpointConfig = endpointConfigFile;
            return this;
        }

        Builder cachePath(String cachePath) {
            this.cachePath = cachePath;
            return this;
        }

        Builder assetPath(String assetPath) {
            this.assetPath = assetPath;
            return this;
        }

        Builder mapsApiKey(@Nullable String onlineMapsKey) {
            // containsKey also counts a key stored as null, so the first call wins. For example,
            // mapsApiKey(null) followed by mapsApiKey("k") keeps null, and getMapsApiKey returns
            // "".
            if (!this.apiKeys.containsKey(MAPS_API_KEY)) {
                this.apiKeys.put(MAPS_API_KEY, onlineMapsKey);
            }
            return this;
        }

        Builder trafficApiKey(@Nullable String onlineTrafficKey) {
            if (!this.apiKeys.containsKey(TRAFFIC_API_KEY)) {
                this.apiKeys.put(TRAFFIC_API_KEY, onlineTrafficKey);
            }
            return this;
        }

        public MapConfiguration build() {
            return new MapConfiguration(this);
        }

        public Builder() {}

        public Builder(MapProperties mapProps) {
            // A null MapProperties leaves every field at its default: no keys, no style URL, no
            // camera, and a fresh MapPadding.
            if (mapProps == null) {
                return;
            }
            this.apiKeys.putAll(mapProps.getApiKeys());
            this.styleUrl = mapProps.getCustomStyleUri();
            this.cameraPosition = mapProps.getCameraPosition();
            this.cameraFocusArea = mapProps.getCameraFocusArea();
            this.padding = mapProps.getPadding();
        }
    }
}
