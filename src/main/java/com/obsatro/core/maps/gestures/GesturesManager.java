/*
 * Subclasses the gestures library's AndroidGesturesManager without adding behaviour; each
 * constructor passes its context, threshold flag and exclusive gesture sets straight to the
 * matching superclass constructor.
 */
package com.obsatro.core.maps.gestures;

import android.content.Context;

import com.mapbox.android.gestures.AndroidGesturesManager;

import java.util.List;
import java.util.Set;

class GesturesManager extends AndroidGesturesManager {
    public GesturesManager(Context context) {
        super(context);
    }

    public GesturesManager(Context context, boolean applyDefaultThresholds) {
        super(context, applyDefaultThresholds);
    }

    public GesturesManager(Context context, Set<Integer>... exclusiveGestures) {
        super(context, exclusiveGestures);
    }

    public GesturesManager(Context context, List<Set<Integer>> exclusiveGestures, boolean applyDefaultThresholds) {
        super(context, exclusiveGestures, applyDefaultThresholds);
    }
}
