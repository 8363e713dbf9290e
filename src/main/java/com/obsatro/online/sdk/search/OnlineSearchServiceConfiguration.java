/*
 * Holds, unchanged, the six settings each search sub-API is built from. The constructor is
 * package-private, so code outside the package creates instances through the nested builder.
 * OnlineSearchApi fills that builder from the manifest key, the endpoint lookup and the
 * application's identity. The resulting public final fields can be read directly.
 */
package com.obsatro.online.sdk.search;

public class OnlineSearchServiceConfiguration {
    /**
     * Every field is public and final but unchecked, so any field whose builder setter was never
     * called is null.
     */
    public final String endpoint;
    public final String apiVersion;
    public final String apiKey;
    public final String sdkVersion;
    public final String applicationClientId;
    public final String applicationClientVer;

    /**
     * Stores each argument as given, with no validation or defaults.
     */
    OnlineSearchServiceConfiguration(final String endpoint, final String apiVersion, final String apiKey, final String sdkVersion, final String applicationClientId, final String applicationClientVer) {
        this.endpoint = endpoint;
        this.apiVersion = apiVersion;
        this.apiKey = apiKey;
        this.sdkVersion = sdkVersion;
        this.applicationClientId = applicationClientId;
        this.applicationClientVer = applicationClientVer;
    }

    public static OnlineSearchServiceConfigurationBuilder builder() {
        return new OnlineSearchServiceConfigurationBuilder();
    }

    // The API key is left out on purpose.
    @Override
    public String toString() {
        // For example, endpoint e, apiVersion 2 and the rest unset give
        // OnlineSearchServiceConfiguration{endpoint='e', apiVersion='2', sdkVersion='null',
        // applicationClientId='null', applicationClientVer='null'}.
        return "OnlineSearchServiceConfiguration{endpoint='" + endpoint + "', apiVersion='" + apiVersion
                + "', sdkVersion='" + sdkVersion + "', applicationClientId='" + applicationClientId
                + "', applicationClientVer='" + applicationClientVer + "'}";
    }

    /**
     * A mutable builder whose setters return this for chaining. Setters can be called in any
     * order, and a later call to the same setter replaces the earlier value.
     */
    public static class OnlineSearchServiceConfigurationBuilder {
        private String endpoint;
        private String apiVersion;
        private String apiKey;
        private String sdkVersion;
        private String applicationClientId;
        private String applicationClientVer;

        OnlineSearchServiceConfigurationBuilder() {
        }

        public OnlineSearchServiceConfigurationBuilder apiKey(final String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public OnlineSearchServiceConfigurationBuilder apiVersion(final String apiVersion) {
            this.apiVersion = apiVersion;
            return this;
        }

        public OnlineSearchServiceConfigurationBuilder applicationClientId(final String applicationClientId) {
            this.applicationClientId = applicationClientId;
            return this;
        }

        public OnlineSearchServiceConfigurationBuilder applicationClientVer(final String applicationClientVer) {
            this.applicationClientVer = applicationClientVer;
            return this;
        }

        /**
         * Copies all six current values into a new configuration. Changing the builder afterwards
         * does not affect a configuration that was already built.
         */
        public OnlineSearchServiceConfiguration build() {
            return new OnlineSearchServiceConfiguration(this.endpoint, this.apiVersion, this.apiKey, this.sdkVersion, this.applicationClientId, this.applicationClientVer);
        }

        public OnlineSearchServiceConfigurationBuilder endpoint(final String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public OnlineSearchServiceConfigurationBuilder sdkVersion(final String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        @Override
        public String toString() {
            return "OnlineSearchServiceConfiguration.OnlineSearchServiceConfigurationBuilder(endpoint=" + this.endpoint + ", apiVersion=" + this.apiVersion + ", apiKey=" + this.apiKey + ", sdkVersion=" + this.sdkVersion + ", applicationClientId=" + this.applicationClientId + ", applicationClientVer=" + this.applicationClientVer + ")";
        }
    }
}
