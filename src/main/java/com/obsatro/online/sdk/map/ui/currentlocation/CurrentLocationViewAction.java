package com.obsatro.online.sdk.map.ui.currentlocation;

import android.content.Context;

/**
 * Something the current-location button does on click, when it applies.
 */
public interface CurrentLocationViewAction {

    /**
     * When this returns false the action does not apply, and perform should not run.
     */
    boolean isValid();

    void perform(Context actionContext);
}
