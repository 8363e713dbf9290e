/*
 * Holds the settings a map starts with: API keys per ApiKeyType, an optional custom style URI, a
 * background colour, an optional camera position or focus area, and padding. MapProperties can
 * only be made through its Builder. The Builder's constructor sets every default, so build() never
 * sees an unset field. The package-private copy constructor seeds a new Builder from an existing
 * instance, so a caller can change a few values and build again. Code in the package reads values
 * through package-private getters, and absent options come back as Maybe.nothing() rather than
 * null.
 */
package com.obsatro.online.sdk.map;

import android.graphics.Color;

import com.obsatro.online.sdk.common.functional.Maybe;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MapProperties {

    /**
     * Neither side copies this map, so it is shared by reference with the Builder that built it
     * and with any map passed to Builder.keys.
     */
    private final Map<ApiKeyType, String> apiKeys;

    private final Maybe<String> customStyleUri;
    private final int backgroundColor;
    private final Maybe<CameraPosition> cameraPosition;
    private final Maybe<CameraFocusArea> cameraFocusArea;
    private final MapPadding padding;

    private MapProperties(final Builder builder) {
        this.apiKeys = builder.keys;

        this.customStyleUri = builder.customStyleUri;
        this.backgroundColor = builder.backgroundColor;
        this.cameraPosition = builder.cameraPosition;
        this.cameraFocusArea = builder.cameraFocusArea;
        this.padding = builder.padding;
    }

    /**
     * Wraps the stored map in a read-only view on each call; writes through the view throw
     * UnsupportedOperationException, but changes made to the underlying map by whoever passed it
     * in still show through.
     */
    Map<ApiKeyType, String> getApiKeys() {
        return Collections.unmodifiableMap(apiKeys);
    }

    Maybe<String> getCustomStyleUri() {
        return customStyleUri;
    }

    int getBackgroundColor() {
        return backgroundColor;
    }

    Maybe<CameraPosition> getCameraPosition() {
        return cameraPosition;
    }

    Maybe<CameraFocusArea> getCameraFocusArea() {
        return cameraFocusArea;
    }

    MapPadding getPadding() {
        return padding;
    }

    public static class Builder {

        private Map<ApiKeyType, String> keys;

        private Maybe<String> customStyleUri;
        private int backgroundColor;
        private Maybe<CameraPosition> cameraPosition;
        private Maybe<CameraFocusArea> cameraFocusArea;
        private MapPadding padding;

        public Builder() {
            keys = new HashMap<>();

            customStyleUri = Maybe.nothing();
            backgroundColor = Color.TRANSPARENT;
            cameraPosition = Maybe.nothing();
            cameraFocusArea = Maybe.nothing();
            padding = new MapPadding();
        }

        /**
         * Starts from the defaults, then takes over mapConfig's values by reference when mapConfig
         * is not null; a null mapConfig leaves a plain default Builder.
         */
        Builder(MapProperties mapConfig) {
            this();
            if (mapConfig != null) {
                keys = mapConfig.apiKeys;
                customStyleUri = mapConfig.customStyleUri;
                backgroundColor = mapConfig.backgroundColor;
                cameraPosition = mapConfig.cameraPosition;
                cameraFocusArea = mapConfig.cameraFocusArea;
                padding = mapConfig.padding;
            }
        }

        public Builder keys(Map<ApiKeyType, String> keys) {
            // A null map is replaced with a new empty HashMap, so this setter never leaves the key
            // map null.
            this.keys = Maybe.ofNullable(keys).getOrElse(new HashMap<ApiKeyType, String>());

            return this;
        }

        public Builder customStyleUri(final String customStyleUri) {
            this.customStyleUri = Maybe.ofNullable(customStyleUri);
            return this;
        }

        public Builder backgroundColor(final int backgroundColor) {
            this.backgroundColor = backgroundColor;

            return this;
        }

        public Builder cameraPosition(final CameraPosition cameraPosition) {
            this.cameraPosition = Maybe.ofNullable(cameraPosition);

            return this;
        }

        public Builder cameraFocusArea(final CameraFocusArea cameraFocusArea) {
            this.cameraFocusArea = Maybe.ofNullable(cameraFocusArea);

            return this;
        }

        public Builder padding(final MapPadding padding) {
            this.padding = padding;

            return this;
        }

        public MapProperties build() {
            return new MapProperties(this);
        }
    }
}
