package com.obsatro.online.sdk.map;

/**
 * Takes its state back from a saved map state.
 */
interface Persistable {
    /**
     * Called with the state saved before the map view was re-created.
     */
    void onViewStateRestored(MapState savedState);
}
