/*
 * Declares setter and getter pairs for map tile type and map layer type. Both getters are marked
 * never to return null.
 */
package com.obsatro.online.sdk.map;

import androidx.annotation.NonNull;

import com.obsatro.online.sdk.map.model.MapLayersType;
import com.obsatro.online.sdk.map.model.MapTilesType;

interface MapLayersService {

    void setMapTilesType(MapTilesType mapTilesType);

    @NonNull
    MapTilesType getMapTilesType();

    void setMapLayersType(MapLayersType mapLayersType);

    @NonNull
    MapLayersType getMapLayersType();


}
