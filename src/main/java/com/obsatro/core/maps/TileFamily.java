package com.obsatro.core.maps;

/*
* This enum maps the core enumeration values to the (default) MapView
* enum used.
*/
public enum TileFamily {
    /**
     * NONE is 0, so a zero from core maps to no tile family.
     */
    NONE(0),
    RASTER(1),
    VECTOR(2);

    private final int value;

    TileFamily(final int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Same lookup as TileContent. Values outside 0..2 throw IllegalArgumentException.
     */
    public static TileFamily fromInt(int value) {
        for (TileFamily tileProviderType : TileFamily.values()) {
            if (tileProviderType.getValue() == value) {
                return tileProviderType;
            }
        }
        throw new IllegalArgumentException("Unsupported " + TileFamily.class.getSimpleName() + " value: " + value);
    }
}
