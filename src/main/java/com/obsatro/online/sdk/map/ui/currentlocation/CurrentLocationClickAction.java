/*
 * Wraps a map component click callback as a current-location view action: it is valid only when a
 * callback was given, and performing it calls the callback, ignoring the passed context.
 */
package com.obsatro.online.sdk.map.ui.currentlocation;

import android.content.Context;

import com.obsatro.online.sdk.map.ui.ClickableMapComponent;

public class CurrentLocationClickAction implements CurrentLocationViewAction {

    private ClickableMapComponent.MapComponentClickCallback callback;

    public CurrentLocationClickAction(ClickableMapComponent.MapComponentClickCallback clickCallback) {
        this.callback = clickCallback;
    }

    @Override
    public boolean isValid() {
        return callback != null;
    }

    @Override
    public void perform(Context actionContext) {
        callback.onMapComponentClicked();
    }
}
