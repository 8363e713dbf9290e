/*
 * Keeps the TrafficSettings passed to its constructor in a final field.
 */
package com.obsatro.online.sdk.map;

class TrafficIncidentsSettingsHolder {


    private final TrafficSettings trafficSettings;


    TrafficIncidentsSettingsHolder(TrafficSettings trafficSettings) {

        this.trafficSettings = trafficSettings;
    }

}
