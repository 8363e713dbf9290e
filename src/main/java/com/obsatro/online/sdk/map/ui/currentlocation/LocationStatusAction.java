package com.obsatro.online.sdk.map.ui.currentlocation;

import android.content.Context;

import timber.log.Timber;

/**
 * While the user's location cannot be shown (my-location off or no fix yet), takes the click so
 * the map is not centred on a location it does not have.
 */
class LocationStatusAction implements CurrentLocationViewAction {

    private final CurrentLocationView.LocationStatusListener listener;

    LocationStatusAction(final Context context, final CurrentLocationView.LocationStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isValid() {
        // Never valid without a listener.
        return listener != null && !listener.isAvailable();
    }

    @Override
    public void perform(final Context actionContext) {
        // Only logs. The action's whole effect is taking the click, not showing anything.
        Timber.d("User location is not available yet");
    }
}
