package com.obsatro.online.sdk.map;

import com.obsatro.online.sdk.map.model.MapTilesType;

import timber.log.Timber;

/**
 * Contains methods used to switch the map tiles type: none, Vector and Raster.
 */
public class MapTiles {

    /**
     * Switches the tile type by passing it to UiSettings. This class holds no state of its own.
     */
    private final UiSettings uiSettings;

    public MapTiles(final UiSettings uiSettings) {
        this.uiSettings = uiSettings;
    }

    /**
     * Turns off map tiles
     */
    public void turnOff() {
        Timber.v("turnOff()");
        uiSettings.setMapTilesType(MapTilesType.NONE);
    }

    /**
     * Turns on Raster tiles
     */
    public void turnOnRaster() {
        Timber.v("turnOnRaster()");
        uiSettings.setMapTilesType(MapTilesType.RASTER);
    }

    /**
     * Turns on Vector tiles
     */
    public void turnOnVector() {
        Timber.v("turnOnVector()");
        uiSettings.setMapTilesType(MapTilesType.VECTOR);
    }
}
