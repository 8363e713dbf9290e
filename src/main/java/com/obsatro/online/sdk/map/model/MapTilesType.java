/*
 * Names the map tile options, each paired with a lowercase string form that fromString turns back
 * into a constant.
 */
package com.obsatro.online.sdk.map.model;

public enum MapTilesType {
    NONE("none"),
    VECTOR("vector"),
    RASTER("raster");
    private final String value;

    MapTilesType(final String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * The input is lowercased and then matched exactly, so "RASTER" gives RASTER. A null input
     * fails in toLowerCase, and an unknown string throws a RuntimeException.
     */
    public static MapTilesType fromString(final String value) {
        for (MapTilesType tilesType : MapTilesType.values()) {
            if (tilesType.getValue().equals(value.toLowerCase())) {
                return tilesType;
            }
        }
        throw new RuntimeException("Cannot restore MapTilesType from: " + value);
    }
}
