/*
 * Declares getter and setter pairs for the map's layers type and tiles type, and MapViewController
 * extends it.
 */
package com.obsatro.online.sdk.map;

import com.obsatro.online.sdk.map.model.MapLayersType;
import com.obsatro.online.sdk.map.model.MapTilesType;

interface MapViewLayersController {

    void setMapLayersType(MapLayersType layersType);

    MapLayersType getMapLayersType();

    void setMapTilesType(MapTilesType tilesType);

    MapTilesType getMapTilesType();

}
