/*
 * MapLayers maps four named layer choices onto UiSettings.setMapLayersType and logs each call.
 * Nothing is kept apart from the UiSettings it writes to.
 */
package com.obsatro.online.sdk.map;

import com.obsatro.online.sdk.map.model.MapLayersType;

import timber.log.Timber;

public class MapLayers {

    private final UiSettings uiSettings;

    public MapLayers(UiSettings uiSettings) {
        this.uiSettings = uiSettings;
    }

    public void turnOff() {
        Timber.v("turnOff()");
        // NONE turns every layer off.
        uiSettings.setMapLayersType(MapLayersType.NONE);
    }

    public void turnOnHybrid() {
        Timber.v("turnOnHybrid()");
        uiSettings.setMapLayersType(MapLayersType.HYBRID);

    }

    public void turnOnBasic() {
        Timber.v("turnOnBasic()");
        uiSettings.setMapLayersType(MapLayersType.BASIC);
    }

    public void turnOnLabels() {
        Timber.v("turnOnLabels()");
        uiSettings.setMapLayersType(MapLayersType.LABELS);

    }
}
