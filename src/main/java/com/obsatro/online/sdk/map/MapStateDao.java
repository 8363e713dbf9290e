package com.obsatro.online.sdk.map;

/**
 * Access to the saved map states, keyed by the native map handle.
 */
interface MapStateDao {

    /**
     * Saved states are found and deleted by the native map handle.
     */
    void insertMapState(MapState mapState);

    void deleteMapStates(long nativeMapHandle);

    /**
     * The state saved for the handle, or {@code null}.
     */
    MapState getMapStates(long nativeMapHandle);
}
