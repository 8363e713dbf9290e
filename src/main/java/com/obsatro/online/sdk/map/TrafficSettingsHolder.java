/*
 * Keeps one TrafficSettings instance, which is fixed at construction by the final field.
 */
package com.obsatro.online.sdk.map;

class TrafficSettingsHolder {

    private final TrafficSettings trafficSettings;

    TrafficSettingsHolder(TrafficSettings trafficSettings) {
        this.trafficSettings = trafficSettings;
    }

}
