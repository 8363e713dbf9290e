/*
 * Keeps the TrafficSettings it is constructed with in a final field.
 */
package com.obsatro.online.sdk.map;

class TrafficFlowSettingsHolder {

    private final TrafficSettings trafficSettings;

    TrafficFlowSettingsHolder(TrafficSettings trafficSettings) {
        this.trafficSettings = trafficSettings;
    }

}
