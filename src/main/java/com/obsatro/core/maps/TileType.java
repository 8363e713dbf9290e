package com.obsatro.core.maps;

/**
 * The layers of map tiles the native map shows; the name is what the native map is given.
 */
enum TileType {
    /**
     * The constant names are passed to the native map, so renaming one changes what the map
     * receives.
     */
    BASIC,
    NONE,
    HYBRID,
    LABELS
}
