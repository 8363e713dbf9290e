package com.obsatro.online.sdk.map;

/**
 * Holds one traffic settings instance fixed at construction.
 */
class TrafficSettingsHolderC {


    private final TrafficSettings trafficSettings;


    TrafficSettingsHolderC(TrafficSettings trafficSettings) {

        this.trafficSettings = trafficSettings;
    }

}
