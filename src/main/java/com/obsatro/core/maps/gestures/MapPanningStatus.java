/*
 * Panning phases that MoveGestureListener stores and replays on viewport changes.
 */
package com.obsatro.core.maps.gestures;

enum MapPanningStatus {
    NONE,
    STARTED,
    ONGOING,
    ENDING
}
