package com.obsatro.online.sdk.map;

/**
 * Stores the state of a map view across its re-creation.
 */
interface MapDatabase {

    /**
     * States are saved, looked up and deleted by native map handle.
     */
    void insertMapState(MapState mapState);

    MapState getMapStates(long nativeMapHandle);

    void deleteMapStates(long nativeMapHandle);
}
