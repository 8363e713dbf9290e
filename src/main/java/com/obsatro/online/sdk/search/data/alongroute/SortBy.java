/*
 * Sort orders; each constant's ordinal is the integer sent to native code.
 */
package com.obsatro.online.sdk.search.data.alongroute;

public enum SortBy {
    DETOUR_TIME,
    DETOUR_DISTANCE,
    DETOUR_OFFSET,
}
