package com.obsatro.core.maps;

/*
* This enum maps the core enumeration values to the (default) MapView
* enum used.
*/
public enum TileContent {
    /**
     * These numbers must match the core enumeration values; fromInt looks them up, not the
     * ordinal.
     */
    MAP(0),
    TRAFFIC_FLOW(1),
    TRAFFIC_INCIDENT(2);

    private final int value;

    TileContent(final int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Linear scan over three constants. Any unknown number throws IllegalArgumentException and
     * never returns null.
     */
    public static TileContent fromInt(int value) {
        for (TileContent tileContent : TileContent.values()) {
            if (tileContent.getValue() == value) {
                return tileContent;
            }
        }
        throw new IllegalArgumentException("Unsupported " + TileContent.class.getSimpleName() + " value: " + value);
    }
}
