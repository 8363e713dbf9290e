package com.obsatro.online.sdk.map.ui;

/**
 * A map control that reports its clicks to a callback.
 */
public interface ClickableMapComponent {

    /**
     * @param callback told about clicks, or {@code null} to stop telling
     */
    void setOnMapComponentClickCallback(MapComponentClickCallback callback);

    /**
     * The callback gets no argument, so each component needs its own callback to tell them apart.
     */
    interface MapComponentClickCallback {
        void onMapComponentClicked();
    }
}
