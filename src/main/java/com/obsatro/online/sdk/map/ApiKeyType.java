package com.obsatro.online.sdk.map;

/**
 * Enumeration is presenting all required API keys.
 * In case of your API key for maps also works with other service, like routing api, just pass
 * single API key for all.
 */
public enum ApiKeyType {
    /**
     * API key for maps service.
     */
    MAPS_API_KEY("OnlineMaps.Key"),
    /**
     * API key for routing service.
     */
    ROUTING_API_KEY("OnlineRouting.Key"),
    /**
     * API key for search service.
     */
    SEARCH_API_KEY("OnlineSearch.Key"),
    /**
     * API key for traffic service.
     */
    TRAFFIC_API_KEY("OnlineTraffic.Key"),
    /**
     * API key for geo-fencing service.
     */
    GEOFENCING_API_KEY("GeofencingApi.Key");

    /**
     * The key name each constant maps to, matched exactly and case-sensitively by fromValue.
     */
    private String value;

    ApiKeyType(String value) {
        this.value = value;
    }

    String getValue() {
        return value;
    }

    /**
     * Reverse lookup by key name. Throws IllegalArgumentException for an unknown name, and also
     * for null, since equals never matches null.
     */
    static ApiKeyType fromValue(final String value) {
        for (ApiKeyType apiKeyType : values()) {
            if (apiKeyType.value.equals(value)) {
                return apiKeyType;
            }
        }
        throw new IllegalArgumentException("No value found for " + value);
    }
}
