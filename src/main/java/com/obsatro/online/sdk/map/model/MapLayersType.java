/*
 * Names the map layer options, each paired with a lowercase string form that fromString turns back
 * into a constant.
 */
package com.obsatro.online.sdk.map.model;

public enum MapLayersType {
    NONE("none"),
    BASIC("basic"),
    LABELS("labels"),
    HYBRID("hybrid");
    private final String value;

    MapLayersType(final String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * The input is lowercased and then compared exactly, so "Hybrid" gives HYBRID. A null input
     * fails in toLowerCase, and an unmatched string throws a RuntimeException.
     */
    public static MapLayersType fromString(final String value) {
        for (MapLayersType layersType : MapLayersType.values()) {
            if (layersType.getValue().equals(value.toLowerCase())) {
                return layersType;
            }
        }
        throw new RuntimeException("Cannot restore MapLayersType from: " + value);
    }
}
