/*
 * Declares how marker click and marker drag listeners are added, removed one at a time, or all
 * removed, with each kind managed separately.
 */
package com.obsatro.online.sdk.map;

interface MarkersCallbackExtension {

    void addOnMarkerClickListener(TomtomMapCallback.OnMarkerClickListener listener);

    void addOnMarkerDragListener(TomtomMapCallback.OnMarkerDragListener listener);

    void removeOnMarkerClickListener(TomtomMapCallback.OnMarkerClickListener listener);

    void removeOnMarkerClickListeners();

    void removeOnMarkerDragListener(TomtomMapCallback.OnMarkerDragListener listener);

    void removeOnMarkerDragListeners();
}
