package com.obsatro.online.sdk.map;

/**
 * Holds one traffic settings instance fixed at construction.
 */
class TrafficSettingsHolderB {

    private final TrafficSettings trafficSettings;

    TrafficSettingsHolderB(TrafficSettings trafficSettings) {
        this.trafficSettings = trafficSettings;
    }

}
