/*
 * Holds four int arrays of resource IDs, covering styleable attributes, background, style URL and
 * padding. The arrays are stored and returned as the same references, with no copy.
 */
package com.obsatro.online.sdk.map;

import androidx.annotation.NonNull;

/**
 * Any caller that changes an array it got from a getter also changes what later callers see.
 */
class MapResourceIds {

    private final int[] styleableIds;
    private final int[] backgroundIds;
    private final int[] styleUrlIds;
    private final int[] paddingIds;

    MapResourceIds(int[] styleableResourceIds, int[] mapBackgroundResourceIds, int[] styleUrlResourceIds, int[] mapPaddingResourceIds) {
        styleableIds = styleableResourceIds;
        backgroundIds = mapBackgroundResourceIds;
        styleUrlIds = styleUrlResourceIds;
        paddingIds = mapPaddingResourceIds;
    }

    @NonNull
    int[] getStyleableIds() {
        return styleableIds;
    }

    @NonNull
    int[] getBackgroundIds() {
        return backgroundIds;
    }

    @NonNull
    int[] getStyleUrlIds() {
        return styleUrlIds;
    }

    @NonNull
    int[] getPaddingIds() {
        return paddingIds;
    }
}
